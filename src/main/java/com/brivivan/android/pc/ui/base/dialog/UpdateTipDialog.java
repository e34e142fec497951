/*
 * An update prompt built on BaseDialog, with a title, an explanation text and confirm and cancel
 * buttons. The dialog itself listens to both buttons. onClick calls whichever DialogInterface
 * listener is set, passing the button's view id as the which argument, and then dismisses if
 * autoDismiss is on, which BaseDialog makes the default. Callers fill in the texts with the
 * setters; setDownloaded switches the confirm label to install.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class UpdateTipDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    /**
     * 确定按钮
     */
    private Button confirmButton;
    /**
     * 取消按钮
     */
    private Button cancelButton;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 说明文字
     */
    private TextView subtitleView;

    /**
     * 设置确定按钮监听器
     */
    private DialogInterface.OnClickListener confirmListener = null;
    /**
     * 设置取消按钮监听器
     */
    private DialogInterface.OnClickListener cancelListener = null;

    public UpdateTipDialog(Context context) {
        super(context);
        this.context = context;
        // The content view must be set first, because the findViewById calls below search this
        // layout.
        this.setContentView(2130903114);

        confirmButton = (Button) findViewById(R.id.confirmButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        titleView = (TextView) findViewById(R.id.updateTitle);

        subtitleView = (TextView) findViewById(R.id.subtitle);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Repeats the lookups and listener wiring that the constructor already does.
     */
    private void initViews() {
        confirmButton = (Button) findViewById(R.id.confirmButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        titleView = (TextView) findViewById(R.id.updateTitle);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public final void setTitle(String title) {
        // An empty or null title keeps the title text the layout gives; TextUtils.isEmpty covers
        // both cases.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Styled text is set as it is, with no emptiness check.
     */
    public final void setTitle(Spannable title) {
        titleView.setText(title);
    }

    public final void setDefaultButtonTexts() {
        // Both labels are reset from string resources. Calling this after setDownloaded puts the
        // confirm label back.
        cancelButton.setText(context.getResources().getString(2131492913));
        confirmButton.setText(context.getResources().getString(R.string.update_dialog_confirm));
    }

    public final void setSubtitle(String subtitle) {
        // As with setTitle, empty or null text leaves the layout's text in place.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }
    }

    /**
     * Sets the explanation text (the changelog, possibly styled).
     */
    public final void setContent(CharSequence content) {
        // Unlike setSubtitle, this also writes empty text, which clears the view.
        subtitleView.setText(content);
    }

    /**
     * Marks the new version as already downloaded: the confirm button then offers to install it.
     */
    public final void setDownloaded() {
        confirmButton.setText(context.getResources().getString(R.string.btn_install));
    }

    public final void setConfirmListener(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                if (null != cancelListener) {
                    // The view id is passed as the which argument instead of one of the
                    // DialogInterface button constants.
                    cancelListener.onClick(UpdateTipDialog.this, R.id.cancelButton);
                }
                break;
            case R.id.confirmButton:
                if (null != confirmListener) {
                    confirmListener.onClick(UpdateTipDialog.this, R.id.confirmButton);
                }
                break;
        }

        // The dialog closes after the listener returns, even when no listener is set. With
        // autoDismiss off, the dialog stays open.
        if (autoDismiss) {
            dismiss();
        }

    }
}
