/*
 * Click listener for the center-or-login button of ManagerActivity_. It opens the account center
 * when the stored user info exists and is logged in, otherwise the login screen. It then applies
 * the transition pair shared by the other hub buttons.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.View;

import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

class ManagerActivity_$1 implements View.OnClickListener
{
    final ManagerActivity_ activity;

    ManagerActivity_$1(ManagerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ManagerActivity managerActivity = this.activity;
        // Reads userStorage, so it relies on onCreate having already injected it.
        if (managerActivity.userStorage.userInfo != null && managerActivity.userStorage.userInfo.isLogin) {
            CenterActivity_.intent(managerActivity).start();
        } else {
            LoginActivity_.intentBuilder(managerActivity).start();
        }
        managerActivity.overridePendingTransition(2130968578, 2130968579);
    }
}
