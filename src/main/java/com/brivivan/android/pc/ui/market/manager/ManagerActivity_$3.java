/*
 * Click listener, attached to the openFeedBack view by onViewChanged, that opens the feedback
 * screen and applies the shared transition pair.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.View;

import com.brivivan.android.pc.ui.market.feedback.FeedBackActivity_;

class ManagerActivity_$3 implements View.OnClickListener
{
    final ManagerActivity_ activity;

    ManagerActivity_$3(ManagerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ManagerActivity managerActivity = this.activity;
        FeedBackActivity_.intent(managerActivity).start();
        managerActivity.overridePendingTransition(2130968578, 2130968579);
    }
}
