/*
 * Row view for the recommend list showing a topic title, up to three app cells and a more button.
 * init runs after views are bound: it injects from the MainActivity graph, builds three
 * RecommendAppItem cells and adds them with equal weight to appsContainer. bind fills the title
 * and the first three apps of a data item, hides unused cells and points the more button at the
 * topic's list. showAppItem refreshes one cell's download status by index.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.RecommendEditItemsData;
import com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_;
import com.brivivan.android.pc.ui.market.main.MainActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.fragment_recommend_list_item)
public class RecommendListItem extends FrameLayout {
    @ViewById
    protected TextView titleView;
    @ViewById
    protected TextView moreButton;
    @ViewById
    protected LinearLayout appsContainer;

    /**
     * Most cells bind fills; apps past the third are ignored.
     */
    private static final int maxApps = 3;
    private RecommendAppItem appItem1;
    private RecommendAppItem appItem2;
    private RecommendAppItem appItem3;
    /**
     * Kept from the last bind so the more button reads the current topic id when clicked.
     */
    RecommendEditItemsData editItemsData;
    public MainActivity activity;
    /**
     * Set only when the bound title is non-empty, so a rebind with an empty title keeps both the
     * previous text and this value.
     */
    public String title;
    private int position;

    public RecommendListItem(Context context) {
        super(context);
    }

    public RecommendListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once after views are bound; the context must be a MainActivity, and the cells must
     * exist here before bind or showAppItem is called.
     */
    @AfterViews
    protected void init() {
        ((MainActivity)getContext()).getObjectGraph().inject(this);
        activity = (MainActivity)getContext();
        appItem1 = RecommendAppItem_.build(getContext());
        appItem2 = RecommendAppItem_.build(getContext());
        appItem3 = RecommendAppItem_.build(getContext());
        // Each cell gets weight 1, so the three share the container's extra space equally.
        LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        appsContainer.addView(appItem1, paras);
        appsContainer.addView(appItem2, paras);
        appsContainer.addView(appItem3, paras);
    }

    public void showAppItem(int index) {
        // Indexes 0 to 2 map to the three cells; any other index is ignored.
        switch (index) {
            case 0:
                appItem1.refreshDownloadStatus();
                break;
            case 1:
                appItem2.refreshDownloadStatus();
                break;
            case 2:
                appItem3.refreshDownloadStatus();
                break;
        }
    }

    public void bind(RecommendEditItemsData itemsData, int position) {
        this.editItemsData = itemsData;
        this.position = position;
        // A null or empty title leaves the view's current text in place.
        if (!TextUtils.isEmpty(itemsData.Title)) {
            titleView.setText(itemsData.Title);
            title = itemsData.Title;
        }

        if (itemsData.Apks != null && itemsData.Apks.size() > 0) {
            // Stops at the list size or maxApps, whichever is smaller: five apps fill three cells,
            // two apps fill only the first two.
            for (int i = 0; i < itemsData.Apks.size() && i < maxApps; i++) {
                App app = itemsData.Apks.get(i);
                switch (i) {
                    case 0:
                        appItem1.bind(app, position, i);
                        appItem1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        appItem2.bind(app, position, i);
                        appItem2.setVisibility(View.VISIBLE);
                        break;
                    // default handles only i == 2, the one value left under maxApps of 3.
                    default:
                        appItem3.bind(app, position, i);
                        appItem3.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Unused cells become INVISIBLE, not GONE, so they keep their space and the filled
            // cells keep the width of a full row; one app hides appItem2 and appItem3, two apps
            // hide appItem3.
            if (itemsData.Apks.size() == 1) {
                appItem2.setVisibility(View.INVISIBLE);
                appItem3.setVisibility(View.INVISIBLE);
            }
            if (itemsData.Apks.size() == 2) {
                appItem3.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no apps all cells are GONE and take no space; a later bind with apps makes the
            // filled ones visible again.
            appItem1.setVisibility(View.GONE);
            appItem2.setVisibility(View.GONE);
            appItem3.setVisibility(View.GONE);
        }

        // A new listener is set on each bind; it reads editItemsData and title at click time, so
        // it opens the last bound topic.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ComAppListActivity_.intent(activity)
                        .pkg("m/recommend/more")
                        .id(editItemsData.TopicId)
                        .title(title)
                        .start();
            }
        });
    }
}
