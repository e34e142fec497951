/*
 * Dialog click handler, passed to showConfirmDialog as resumeListener: it resumes the fragment's
 * download and then closes the dialog.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.DialogInterface;

class AppDetailPriceFragment$4
        implements android.content.DialogInterface.OnClickListener {
    final AppDetailPriceFragment fragment;

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        fragment.resumeDownload();
        dialoginterface.dismiss();
    }

    AppDetailPriceFragment$4(AppDetailPriceFragment fragment) {
        this.fragment = fragment;
    }
}
