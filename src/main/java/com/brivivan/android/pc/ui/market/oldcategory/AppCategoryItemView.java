/*
 * A grid cell that shows a category's title and icon; a click opens the apps screen for that
 * category. The category and activity fields must be set before any click, since the handler reads
 * both.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The annotation names the layout that is inflated into this RelativeLayout.
 */
@EViewGroup(value = R.layout.fragment_app_category_item)
public class AppCategoryItemView extends RelativeLayout {

    @ViewById
    TextView title;
    @ViewById
    ImageView icon;
    /**
     * Set by whoever fills the cell; alias and name are read from it only at click time.
     */
    AppCategory category;
    AppCategoryActivity activity;

    private ImageView getIcon() {
        return icon;
    }

    private TextView getTitle() {
        return title;
    }

    public AppCategoryItemView(Context context) {
        super(context);
    }

    public AppCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes the category's alias and display name to the apps screen, then sets the enter and
     * exit animations for the switch.
     */
    @Click
    private void onCategoryClicked() {
        AppsActivity_.intent(activity).category(category.alias).categoryName(category.name).start();
        activity.overridePendingTransition(R.anim.dun, R.anim.lock);
    }

}
