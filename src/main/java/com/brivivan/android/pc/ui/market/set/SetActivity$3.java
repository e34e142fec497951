/*
 * Handles both buttons of the cache size dialog. BUTTON_POSITIVE (-1) stores pendingCacheSize in
 * bytes as the max size. BUTTON_NEGATIVE (-2) resets pendingCacheSize to the stored size rounded
 * down to whole megabytes, so 15000000 bytes gives 14 and then 14680064. Either way the label is
 * rebuilt from the stored value and the dialog is dismissed.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.DialogInterface;

class SetActivity$3
    implements DialogInterface.OnClickListener
{

    final SetActivity activity;

    SetActivity$3(SetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (i == -1)
        {
            activity.prefs.maxSizeField().put(activity.pendingCacheSize);
            activity.cacheSizeText.setText((new StringBuilder()).append(activity.getString(0x7f0c0157)).append("(").append(activity.formatSize("", (int)activity.getCacheSizeMb())).append(")").toString());
            dialoginterface.dismiss();
        } else
        if (i == -2)
        {
            activity.pendingCacheSize = activity.getCacheSizeMb() * 1024L * 1024L;
            activity.cacheSizeText.setText((new StringBuilder()).append(activity.getString(0x7f0c0157)).append("(").append(activity.formatSize("", (int)activity.getCacheSizeMb())).append(")").toString());
            dialoginterface.dismiss();
        }
    }
}
