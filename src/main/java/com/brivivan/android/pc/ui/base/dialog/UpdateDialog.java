/*
 * A dialog announcing a new app version, with a confirm button and a close icon. Confirm is handed
 * to an optional listener set by the caller, and close dismisses the dialog. After either click,
 * the inherited `autoDismiss` flag may dismiss it as well.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class UpdateDialog extends BaseDialog implements View.OnClickListener{
	
	private DialogInterface.OnClickListener confirmListener = null;
	public Context context;
	

	public TextView titleView;
	public TextView messageView;
	public Button confirmButton;
	public ImageView closeButton;
	
	public UpdateDialog(Context context){
		super(context);
		this.context = context;
		setContentView(R.layout.dialog_update_version);
		// `initViews` depends on the content view already being set, or the lookups find nothing.
		initViews();
	}
	
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		messageView = (TextView) findViewById(R.id.textView_msg);
		confirmButton = (Button) findViewById(R.id.btn_update_new_version);
		closeButton = (ImageView) findViewById(R.id.iv_close_update_dialog);
		confirmButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/**
	 * This overload is private, so a `setTitle` call with a `String` from outside the class
	 * resolves to `Dialog`'s `CharSequence` version and leaves `titleView` unchanged. Outside
	 * callers use the public `titleView` instead.
	 */
	private void setTitle(String title){
		titleView.setText(title);
	}

	public final void setOnConfirmListener(DialogInterface.OnClickListener listener) {
		confirmListener = listener;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_update_new_version:
				if (confirmListener != null) {
					// The listener gets the button's view id as `which`.
					confirmListener.onClick(this, R.id.btn_update_new_version);
				}
			break;
		case R.id.iv_close_update_dialog:
			// Close always dismisses, whether or not `autoDismiss` is set.
			dismiss();
			break;
		default:
			break;
		}
		if (autoDismiss) {
			dismiss();
		}
	}
}
