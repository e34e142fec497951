/*
 * Seek bar listener for the cache dialog: each progress value is read as megabytes, kept in
 * pendingCacheSize as bytes (50 becomes 52428800) and shown in sizeLabel through formatSize.
 * Nothing is saved until the dialog's OK button, and the start and stop tracking callbacks do
 * nothing.
 */
package com.brivivan.android.pc.ui.market.set;

import android.text.TextUtils;
import android.widget.SeekBar;

class SetActivity$4
    implements SeekBar.OnSeekBarChangeListener
{

    final SetActivity activity;

    SetActivity$4(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        String s = activity.formatSize(activity.getString(0x7f0c0159), i);
        activity.pendingCacheSize = i * 1024 * 1024;
        if (!TextUtils.isEmpty(s))
        {
            activity.sizeLabel.setTextSize(15F);
            activity.sizeLabel.setText(s);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
