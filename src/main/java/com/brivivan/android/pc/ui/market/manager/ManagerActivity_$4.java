/*
 * Click listener, attached to the openSettings view by onViewChanged, that opens the settings
 * screen through its intentBuilder and applies the shared transition pair.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.View;

import com.brivivan.android.pc.ui.market.set.SetActivity_;

class ManagerActivity_$4 implements View.OnClickListener
{
    final ManagerActivity_ activity;

    ManagerActivity_$4(ManagerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ManagerActivity managerActivity = this.activity;
        SetActivity_.intentBuilder(managerActivity).start();
        managerActivity.overridePendingTransition(2130968578, 2130968579);
    }
}
