/*
 * Shows toasts built from either a string or a string resource id. It keeps one cached Toast and
 * updates its text, so later messages reuse the same instance.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastHelper  {
	
	/**
	 * Created lazily on the first message. The duration is fixed at creation, so a later call with
	 * another duration keeps the first one.
	 */
	Toast toast = null;

	private Context context;

	@Inject
	public ToastHelper(Context context) {
		this.context = context;
	}
	
	// 显示
	private void showToast( String text, int resid, int duration) {
		// A resource id of -1 means "none". Non-empty text wins over the id, and empty text with
		// -1 shows nothing.
		if (!TextUtils.isEmpty(text) || (resid != -1)) {
			String textToShow = null;
			if (TextUtils.isEmpty(text)) {
				// An id that names no string makes getString throw Resources.NotFoundException.
				textToShow = context.getResources().getString(resid);
			} else {
				textToShow = text;
			}

			if (toast == null) {
				toast = Toast.makeText(context, textToShow, duration);
			} else {
				toast.setText(textToShow);
			}
			toast.show();
		}
	}

	private void showLong(int resId) {
		showToast(null, resId, Toast.LENGTH_LONG);
	}

	private void showLong( String resStr) {
		showToast(resStr, -1, Toast.LENGTH_LONG);
	}

	public final void showShort(int resId) {
		showToast(null, resId, Toast.LENGTH_SHORT);
	}

	public final void showShort(String resStr) {
		showToast(resStr, -1, Toast.LENGTH_SHORT);
	}

}
