/*
 * The click action the positive button gets when no button was set; all it does is dismiss the
 * dialog.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.view.View;

class TipDialog$3 implements View.OnClickListener {
    final TipDialog tipDialog;

    TipDialog$3(TipDialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    @Override
    public void onClick(View view) {
        tipDialog.dialog.dismiss();
    }
}
