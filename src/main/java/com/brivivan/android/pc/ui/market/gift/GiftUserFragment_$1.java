/*
 * Click listener that GiftUserFragment_ attaches to the login button. It opens the login screen
 * for result with request code 1 from the injected activity and plays the slide transition.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

class GiftUserFragment_$1 implements View.OnClickListener {
    final GiftUserFragment_ fragment;
    GiftUserFragment_$1(GiftUserFragment_ f) {fragment = f;}
    @Override
    public void onClick(View v) {
        LoginActivity_.intentBuilder(fragment.activity).startForResult(1);
        fragment.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
