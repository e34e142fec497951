/*
 * Click handler for one category view, shown when an app has no tags: it opens the app list for
 * that category, passing its alias as the filter and its name for display.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;

import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

class AppDetailPriceFragment$3
        implements android.view.View.OnClickListener {
    final AppDetailPriceFragment fragment;
    final AppCategory category;

    @Override
    public void onClick(View view) {
        AppsActivity_.intent(fragment.getActivity()).category(category.alias).categoryName(category.name).start();
    }

    AppDetailPriceFragment$3(AppDetailPriceFragment fragment, AppCategory category) {
        this.fragment = fragment;
        this.category = category;
    }
}
