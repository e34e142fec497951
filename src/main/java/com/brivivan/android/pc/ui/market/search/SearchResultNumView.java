/*
 * Row view that shows a formatted count of search results in a TextView. The AndroidAnnotations
 * subclass inflates the layout and binds countView, while activity arrives by Dagger injection
 * through the activity's object graph; both must be in place before the count is formatted.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import javax.inject.Inject;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.searchresult_count_list_item)
public class SearchResultNumView extends LinearLayout {
    public static Logger logger = Logger.getLogger(SearchResultNumView.class.getSimpleName());

    @ViewById
    public TextView countView;

    @Inject
    SearchActivity activity;

    public SearchResultNumView(Context context) {
        super(context);
    }

    /**
     * Asks the given activity's graph to inject this view, which sets the activity field through
     * the inject adapter.
     */
    private void injectDependencies(SearchActivity activity) {
        activity.getObjectGraph().inject(this);
    }

    /**
     * Substitutes the count, for example 12, into the search_result_num format string, so it needs
     * both activity and countView set beforehand.
     */
    private void setCountText(int count) {
        final String text = String.format(activity.getString(R.string.search_result_num), count);
        countView.setText(text);
    }
}
