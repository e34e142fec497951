/*
 * Swaps the support action bar's own title, home and up elements for a custom view that subclasses
 * supply. onCreate runs setupActionBar right after the superclass. That method asks
 * createHeaderView for a view; a null view leaves the bar with no custom content.
 */
package com.brivivan.android.pc.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * 使用了AppCompatActivity， Actionbar不能用了，自定义title布局代替
 */
public abstract class BaseActionBarActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    private void setupActionBar() {
        // 隐藏系统自带的标题栏
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        // 添加定制的标题栏
        View headerView = createHeaderView();
        if(headerView != null) {
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT);
            actionBar.setCustomView(headerView, params);

            // The custom view's parent is cast to Toolbar. Zeroing its elevation (setElevation
            // exists from API 21 on) removes the shadow, and zeroing its content insets removes
            // the start gap, so the header spans edge to edge.
            Toolbar parent = (Toolbar) headerView.getParent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parent.setElevation(0);
            }
            parent.setContentInsetsAbsolute(0, 0);
        }
    }


    public abstract View createHeaderView();
}
