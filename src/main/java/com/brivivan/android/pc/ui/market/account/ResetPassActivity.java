/*
 * Password-reset screen with a submit button and three clearable fields. Once its views exist, it
 * sets its title and injects itself through the application's injector.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.R;
import android.widget.Button;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903202)
public class ResetPassActivity extends BaseActionBackActivity {
	@App
	MyApplication app;
	@ViewById
	Button submitButton;
	/**
	 * The subclass finds these by id in onViewChanged, and any of them is null if the layout has
	 * no view with that id.
	 */
	@ViewById
	ClearableEditText oldPassEdit, newPassEdit, confirmPassEdit;

	/**
	 * The subclass's onViewChanged repeats these two steps, because this private method can't be
	 * called from there.
	 */
	@AfterViews
	private void initViewsAndInject() {
		setTitle(getString(R.string.account_reset_pass_title));
		app.getInjector().inject(this);
	}

	@Click
	private static void submitButton() {

	}
}
