/*
 * Click listener, attached to the openAppManager view by onViewChanged, that opens the app manager
 * screen and applies the shared transition pair.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.View;

import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;

class ManagerActivity_$5 implements View.OnClickListener
{
    final ManagerActivity_ activity;

    ManagerActivity_$5(ManagerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ManagerActivity managerActivity = this.activity;
        AppManagerActivity_.intent(managerActivity).start();
        managerActivity.overridePendingTransition(2130968578, 2130968579);
    }
}
