/*
 * Click listener for the retry button in the error view. Like the progress view's listener, it
 * calls the fragment's initStates hook.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;

class MyExProgressFragment$2 implements View.OnClickListener {
    final MyExProgressFragment fragment;

    MyExProgressFragment$2(MyExProgressFragment myExProgressFragment) {
        fragment = myExProgressFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.initStates();
    }
}
