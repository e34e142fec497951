/*
 * Click listener for the save button that forwards each click to the activity's onSaveClick.
 */
package com.brivivan.android.pc.ui.market.image;

import android.view.View;

class ThreadPicturePreviewActivity_$1
        implements View.OnClickListener {
    final ThreadPicturePreviewActivity_ activity;

    ThreadPicturePreviewActivity_$1(ThreadPicturePreviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSaveClick();
    }
}
