/*
 * Hosts the article list as a child fragment inside a plain container that the fragment builds
 * itself. onCreateView supplies the container, and onViewCreated adds the list only when the child
 * fragment manager holds none.
 */
package com.brivivan.android.pc.ui.market.information;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.article.ArticleListFragment;
import com.brivivan.android.pc.ui.market.article.ArticleListFragment_;

import org.androidannotations.annotations.EFragment;

/**
 * The information (news) page of InformationActivity: the market's article list of the first
 * (news) category, placed as a child fragment, with its paging and pull-to-refresh.
 */
@EFragment
public class InformationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is built in code rather than inflated; its id is where the child list is
        // placed and later found.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment gets its child list back from the child fragment manager.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, ArticleListFragment_.selectBanner()
                            .withType(ArticleListFragment.CATEGORY_ID_FIRST)
                            .withTitle(getString(R.string.information_notice))
                            .build())
                    .commit();
        }
    }
}
