/*
 * A dialog that asks the user for a store review, with three buttons. Each click is first logged
 * as a user-action event through `UmengHelper`. Review and feedback are then handed to optional
 * listeners set by the caller. "Not now" resets the stored pending download size to zero and
 * closes the dialog. After any click, the inherited `autoDismiss` flag decides whether the dialog
 * also closes.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.garlator.downloads.SharedPrefHelper;

public class PlayDialog extends BaseDialog implements View.OnClickListener{
	
	private DialogInterface.OnClickListener reviewListener = null;
	private DialogInterface.OnClickListener feedbackListener = null;
	private UmengHelper umengHelper;
	public Context context;
	private DeviceHelper deviceHelper;
	
		public Button reviewButton;
		public Button feedbackButton;
		public Button notNowButton;
		
	
	public PlayDialog(Context context){
		super(context);
		this.context = context;
		setContentView(R.layout.dialog_play);
		// `initViews` must follow `setContentView`. Before that, `findViewById` finds no buttons
		// and attaching the listeners would throw.
		initViews();
		
		deviceHelper = new DeviceHelper();
		umengHelper = new UmengHelper(deviceHelper);
	}
	
	
	private void initViews() {
		reviewButton = (Button) findViewById(R.id.btn_review);
		feedbackButton = (Button) findViewById(R.id.btn_feedback);
		notNowButton = (Button) findViewById(R.id.btn_not_now);
		
		reviewButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		notNowButton.setOnClickListener(this);
	}
	

	public final void setOnReviewListener(DialogInterface.OnClickListener listener) {
		reviewListener = listener;
	}
	
	public final void setOnFeedbackListener(DialogInterface.OnClickListener listener) {
		feedbackListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_review:
			// Every branch logs under the same category, and only the action label tells the three
			// buttons apart.
			UmengHelper.trackEventUserAction(context, "google_play_review", "go_to_review");
			if (reviewListener != null) {
				// The listener receives the view id as its `which` argument, not one of the
				// `DialogInterface` button constants.
				reviewListener.onClick(this, R.id.btn_review);
			}
			break;
		case R.id.btn_feedback:
			UmengHelper.trackEventUserAction(context, "google_play_review", "go_to_feedback");
			if (feedbackListener != null) {
				feedbackListener.onClick(this, R.id.btn_feedback);
			}
			break;
		case R.id.btn_not_now:
			UmengHelper.trackEventUserAction(context, "google_play_review", "not_now");
			// The size is cleared before dismissing, so a listener on dismiss already sees zero.
			clearDownloadSize();
			dismiss();
			break;
		default:
			break;
		}
		// This runs for every click, including "not now", which has already called `dismiss`
		// above.
		if (autoDismiss) {
			dismiss();
		}
	}

	/**
	 * Builds a new `SharedPrefHelper` on each call and writes 0 as the stored download size.
	 */
	private void clearDownloadSize() {
		SharedPrefHelper sharedPrefHelper = new SharedPrefHelper(context);
		sharedPrefHelper.setToDownloadSize(0);
	}
}
