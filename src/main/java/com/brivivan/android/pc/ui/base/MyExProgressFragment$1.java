/*
 * Click listener for the retry button in the progress view. It calls initStates, which is empty in
 * the fragment and left for subclasses to override.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;

class MyExProgressFragment$1 implements View.OnClickListener {
    final MyExProgressFragment fragment;

    MyExProgressFragment$1(MyExProgressFragment myExProgressFragment) {
        fragment = myExProgressFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.initStates();
    }
}
