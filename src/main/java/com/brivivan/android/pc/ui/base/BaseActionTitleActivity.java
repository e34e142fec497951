/*
 * Uses a TitleView as the header. createHeaderView, called from the base onCreate, builds the view
 * and keeps it, and both setTitle overloads forward their text to it. Those overloads therefore
 * require onCreate to have run.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;

import com.brivivan.android.pc.ui.market.TitleView;

public class BaseActionTitleActivity extends BaseActionBarActivity
{

    private TitleView titleView;

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A null title throws here, on toString.
        titleView.setTitleText(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleView.setTitleText(getResources().getString(titleId));
    }

    private void setTitleResource(int id) {
        titleView.setTitleResource(id);
    }

    private void setTitleEnabled(boolean enabled) {
        titleView.setTitleEnabled(enabled);
    }

    @Override
    public final View createHeaderView() {
        titleView = new TitleView(this);
        return titleView;
    }
}
