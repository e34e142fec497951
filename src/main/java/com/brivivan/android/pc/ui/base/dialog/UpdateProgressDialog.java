/*
 * A dialog that shows the progress of a version download. It has a title, a message, a progress
 * bar, positive and negative actions, and a close icon. Callers update it through `setMessage` and
 * `setProgress` while it is open. Positive and negative clicks go to their listeners and then
 * follow the inherited `autoDismiss` flag. The close icon is reported as a positive click and
 * always dismisses. The positive listener's setter is private, so only code in this class can
 * assign it.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class UpdateProgressDialog extends BaseDialog implements View.OnClickListener{
	
	private DialogInterface.OnClickListener positiveListener = null;
	private DialogInterface.OnClickListener negativeListener = null;
	public Context context;
	
	private ProgressBar progressBar;
		public TextView positiveView;
		public TextView negativeView;
		public TextView titleView;
		public TextView messageView;
		private ImageView closeView;
	
	public UpdateProgressDialog(Context context){
		super(context);
		this.context = context;
		setContentView(R.layout.dialog_update_version_progress);
		initViews();
	}
	
	
	private void initViews() {
		positiveView = (TextView) findViewById(R.id.td_positive);
		negativeView = (TextView) findViewById(R.id.td_negative);
		titleView = (TextView) findViewById(R.id.td_title);
		messageView = (TextView) findViewById(R.id.td_message);
		progressBar = (ProgressBar) findViewById(R.id.pb_version_update_progress);
		closeView = (ImageView) findViewById(R.id.iv_close_update_progress_dialog);
		positiveView.setOnClickListener(this);
		negativeView.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	
	
	private void setTitle(String title){
		titleView.setText(title);
	}
	
	public final void setMessage(String message) {
		messageView.setText(message);
	}
	
	public final void setProgress(int progress) {
		// The value is read against the bar's maximum, which comes from the layout rather than
		// this class.
		progressBar.setProgress(progress);
	}

	/**
	 * Private, so from outside the class `positiveListener` can only stay at its initial null.
	 */
	private void setPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
	}

	public final void setNegativeListener(DialogInterface.OnClickListener listener) {
		negativeListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close_update_progress_dialog:
			// closing is reported to the positive listener as a positive click
			if (positiveListener != null) {
				positiveListener.onClick(this, R.id.td_positive);
			}
			dismiss();
			// Returning here skips the `autoDismiss` block, so closing calls `dismiss` exactly
			// once.
			return;
		case R.id.td_positive:
			if (positiveListener != null) {
				positiveListener.onClick(this, R.id.td_positive);
			}
			break;
		case R.id.td_negative:
			if (negativeListener != null) {
				// Like the positive case, the view id is passed as `which`.
				negativeListener.onClick(this, R.id.td_negative);
			}
			break;
		default:
			break;
		}
		// Apart from the close icon, which always dismisses, dismissal depends only on autoDismiss.
		if (autoDismiss) {
			dismiss();
		}
	}
}
