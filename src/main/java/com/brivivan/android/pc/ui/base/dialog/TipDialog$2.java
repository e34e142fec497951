/*
 * Wraps the negative button's listener. The caller's listener runs first, and then the TipDialog's
 * dialog is dismissed.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.view.View;

class TipDialog$2 implements View.OnClickListener {
    final TipDialog tipDialog;
    final View.OnClickListener listener;

    TipDialog$2(TipDialog tipDialog, View.OnClickListener onClickListener) {
        this.tipDialog = tipDialog;
        listener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        tipDialog.dialog.dismiss();
    }
}
