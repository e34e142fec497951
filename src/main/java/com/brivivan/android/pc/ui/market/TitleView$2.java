/*
 * Handles the task manager button: it opens the task manager screen through its intent builder and
 * applies the transition, leaving the host activity open.
 */
package com.brivivan.android.pc.ui.market;

import android.view.View;

import com.brivivan.android.pc.ui.market.task.TaskManagerActivity_;

class TitleView$2 implements View.OnClickListener
{
    final TitleView titleView;

    TitleView$2(TitleView titleview)
    {
        titleView = titleview;
    }

    @Override
    public void onClick(View view)
    {
        TaskManagerActivity_.intentBuilder(titleView.activity).start();
        titleView.activity.overridePendingTransition(2130968578, 2130968579);
    }
}
