/*
 * Shows up to three recommended apps in a row of DetailRecommendAppItem views, under a title and
 * next to a more button. init builds the three items once after the views are bound. bind hands
 * apps to the items by index and sets their visibility. refreshItems later updates the download
 * buttons of the visible items. The host context must be an AppDetailActivity.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903270)
public class DetailRecommendView extends FrameLayout {

    private static final int MAX_ITEMS = 3;
    /**
     * Package-visible so that the more-button listener can read them when it is clicked.
     */
    AppDetailActivity activity;
    String from;
    @ViewById
    protected TextView title;
    @ViewById
    protected TextView moreButton;
    @ViewById
    protected LinearLayout container;
    private DetailRecommendAppItem firstItem;
    private DetailRecommendAppItem secondItem;
    private DetailRecommendAppItem thirdItem;
    private ArrayList<App> apps;

    @AfterViews
    protected final void init() {
        activity = (AppDetailActivity) getContext();

        // The items are built in code and added only once; later binds just rebind and show or
        // hide them, so init must run before bind or refreshItems.
        firstItem = DetailRecommendAppItem_.build(getContext());
        secondItem = DetailRecommendAppItem_.build(getContext());
        thirdItem = DetailRecommendAppItem_.build(getContext());

        // Each item gets weight 1.0, so the container's spare space along its orientation is split
        // evenly among the three.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        container.addView(firstItem, params);
        container.addView(secondItem, params);
        container.addView(thirdItem, params);
    }

    public DetailRecommendView(Context context) {
        super(context);
    }

    public DetailRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refreshItems() {
        // Does nothing until bind has received a non-null list. Items that are INVISIBLE or GONE
        // are skipped, so their old app data is not refreshed.
        if (apps != null) {
            if (firstItem.getVisibility() == View.VISIBLE) {
                firstItem.refreshDownloadState();
            }

            if (secondItem.getVisibility() == View.VISIBLE) {
                secondItem.refreshDownloadState();
            }

            if (thirdItem.getVisibility() == View.VISIBLE) {
                thirdItem.refreshDownloadState();
            }
        }
    }

    public final void bind(String title, ArrayList<App> apps, String from) {
        this.from = from;
        // An empty or null title keeps the text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
        }

        this.apps = apps;
        if (apps != null && apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++) {
                // Only the first MAX_ITEMS apps are used; with five apps, indexes 3 and 4 are
                // skipped.
                if (i >= MAX_ITEMS) {
                    break;
                }

                App app = apps.get(i);
                switch (i) {
                    case 0:
                        firstItem.bind(app, 0);
                        firstItem.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        secondItem.bind(app, 1);
                        secondItem.setVisibility(View.VISIBLE);
                        break;
                    // The default branch only ever sees index 2, because the loop stops at
                    // MAX_ITEMS.
                    default:
                        thirdItem.bind(app, 2);
                        thirdItem.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Unused slots become INVISIBLE rather than GONE, so they still take space and the
            // shown items keep the same size. With one app, slots two and three are hidden; with
            // two apps, only slot three.
            if (apps.size() == 1) {
                secondItem.setVisibility(View.INVISIBLE);
                thirdItem.setVisibility(View.INVISIBLE);
            }

            if (apps.size() == 2) {
                thirdItem.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null or empty list hides all three items with GONE, collapsing the row; the more
            // button is then hidden as well.
            firstItem.setVisibility(View.GONE);
            secondItem.setVisibility(View.GONE);
            thirdItem.setVisibility(View.GONE);
        }

        updateMoreButton(apps);
    }

    private void updateMoreButton(final ArrayList<App> apps) {
        // The button appears only when at least MAX_ITEMS apps are given, so three or more; with
        // two it is INVISIBLE. Each such bind sets a new listener.
        if (apps != null && apps.size() >= MAX_ITEMS) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new DetailRecommendView$1(this));
        } else {
            moreButton.setVisibility(View.INVISIBLE);
        }
    }
}
