/*
 * Click listener, attached to the openAppUninstall view by onViewChanged, that opens the
 * app-uninstall screen and applies the shared transition pair.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.View;

import com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity_;

class ManagerActivity_$2 implements View.OnClickListener
{
    final ManagerActivity_ activity;

    ManagerActivity_$2(ManagerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ManagerActivity managerActivity = this.activity;
        AppUnInstallActivity_.intent(managerActivity).start();
        managerActivity.overridePendingTransition(2130968578, 2130968579);
    }
}
