/*
 * Dialog click listener that resumes the app's download through the BaseViewAction that created it
 * and then closes the dialog.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

public class BaseViewAction$DiaLogClick implements DialogInterface.OnClickListener {

    private AppActionButton button;
    private TextView view;
    private App app;
    private Activity activity;
    final BaseViewAction viewAction;

    public BaseViewAction$DiaLogClick(BaseViewAction viewAction1, AppActionButton appButton, TextView textView, App app1, Activity activity1) {
        super();
        this.viewAction = viewAction1;
        this.button = appButton;
        this.view = textView;
        this.app = app1;
        this.activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any dialog button resumes the download. Resuming happens before
        // dismiss, while the captured text view is still available to update.
        viewAction.resumeDownload(app, view, activity);
        dialog.dismiss();
    }

}
