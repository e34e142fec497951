/*
 * Handles clicks on the fragment's login button: it starts the login activity for a result with
 * request code 1, then overrides the activity's transition animations.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.View;

import com.brivivan.android.pc.ui.market.login.LoginActivity_;

class WeChatCollectFragmentLoginListener
  implements View.OnClickListener
{
  final WeChatCollectFragment_ fragment;

  WeChatCollectFragmentLoginListener(WeChatCollectFragment_ fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    LoginActivity_.intentBuilder(this.fragment.activity).startForResult(1);
    this.fragment.activity.overridePendingTransition(2130968588, 2130968589);
  }
}
