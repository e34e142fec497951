/*
 * Click listener for the close image that dismisses the register dialog.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.view.View;

class RegisterDialog$2 implements View.OnClickListener {
    final RegisterDialog dialog;

    RegisterDialog$2(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
