/*
 * Row view for one app category. bind shows the icon and the HTML-formatted name, and fills a grid
 * with the subcategory labels from sonMap. A click on the row opens the app list at position 0. A
 * click on subcategory i opens it at i+1. Each click also reports the category through
 * UmengHelper. The view's context must be an AppCategoryActivity.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.ui.base.MyGridView;
import com.brivivan.android.pc.ui.market.applist.AppListActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903175)
public class AppCategoryItemView extends RelativeLayout
{
    AppCategory category;
    AppCategoryActivity activity;

    @ViewById
    SimpleDraweeView icon;

    @ViewById
    TextView nameView;

    @ViewById
    MyGridView sonGrid;
    int viewType;

    String type;

    @Inject
    UmengHelper umengHelper;

    public static Logger logger = Logger.getLogger("AppCategoryItemView");

    public AppCategoryItemView(Context context)
    {
        super(context);
    }

    public AppCategoryItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AppCategoryItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @AfterViews
    private void initActivity() {
        ((AppCategoryActivity) getContext()).getObjectGraph().inject(this);
        activity = (AppCategoryActivity) getContext();
    }


    void bind(String type, AppCategory data, int viewType) {
        this.type = type;
        this.category = data;
        this.viewType = viewType;
        // With an empty icon the image view is left unchanged.
        if (!TextUtils.isEmpty(this.category.icon)) {
            this.icon.setImageURI(Uri.parse(this.category.icon));
        }
        this.nameView.setText(Html.fromHtml(this.category.name));
        // Maps each sonMap entry's "text" value onto class_text_view. The grid stays empty unless
        // buildSonMaps has filled sonMap.
        SimpleAdapter sonAdapter = new SimpleAdapter(this.activity,
                this.category.sonMap, 2130903174,
                new String[]{"text"}, new int[]{R.id.class_text_view});
        this.sonGrid.setAdapter(sonAdapter);
        this.sonGrid
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int index, long id) {
                        // Offset by one because position 0 is used by the whole-row click. For
                        // example, grid index 2 opens page 3.
                        openAppList(index + 1);

                        // sonMap was built from sonList in the same order, so the grid index picks
                        // the matching name.
                        reportUmeng(category.sonList.get(index));
                    }
                });
    }

    @Click
    private void rootLayout() {
        openAppList(0);
        reportUmeng(category.name);
    }

    void openAppList(int page) {
        AppListActivity_.intent(this.activity).categoryName(this.category.name)
                .categoryPosition(page).tabsText(this.category.sonList).start();
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_in_left);
    }

    public void reportUmeng(String nameId) {
        // The report flag is 0 only when type is exactly "GAME"; a null, empty or other type sends
        // 1.
        if (TextUtils.isEmpty(type) || !type.equals("GAME")) {
            // 分类点击
            UmengHelper.trackCategoryClick(this.activity,
                    1, nameId);
        } else {
            // 分类点击
            UmengHelper.trackCategoryClick(this.activity,
                    0, nameId);
        }
    }

}
