/*
 * Phone-number registration screen: the user enters an 11-character number, requests an SMS code,
 * then registers with that code and a password. Input checks run on the UI thread. Each network
 * call runs in a @Background method that hands its result, or null on any exception, to a matching
 * @UiThread method. A successful registration leads straight to a login with the typed password. A
 * successful login stores the user in userStorage, posts LoginFinishEvent, clears the needLogin
 * preference and closes the screen. Back and home both open the login screen and finish this one.
 */
package com.brivivan.android.pc.ui.market.register;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.LoginFinishEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.base.dialog.RegisterDialog;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.register_mobile_activity)
public class MobileRegisterActivity extends BaseActivity implements TextWatcher {

	@Inject
	AccountApi accountApi;
	@Inject
	UmengHelper umengHelper;
	@Inject
	StringHelper stringHelper;
	@Inject
	UserStorage userStorage;

	@Pref
	CommonPrefs_ commonPrefs;

	@ViewById
	CountDownButton countDownButton;
	@ViewById
	ClearableEditText phoneEdit, codeEdit, passwordEdit;
	@ViewById
	TextView hintView, privacyLinkView, agreementLinkView;
	@ViewById
	CheckBox agreeCheckBox;
	@ViewById
	Button registerButton;
	@ViewById
	Toolbar toolbar;

	private MaterialDialog.Builder dialogBuilder;
	public LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApplication) getApplication()).getObjectGraph().plus(new MobileRegisterActivityModule(this)).inject(this);
		// This one builder is shared by every error dialog: each call only sets content and shows
		// it, so anything added later, such as the -401 branch's buttons and callback, stays on
		// the builder for every dialog shown afterwards.
		dialogBuilder = new MaterialDialog.Builder(this).title(R.string.dialog_title).positiveText(R.string.dialog_ok);
		loadingDialog = new LoadingDialog(this);
	}

	@AfterViews
	private void initViews() {
		toolbar.setTitle(getResources().getString(R.string.register_mobile_title));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The agreement box starts checked; onRegisterClick refuses to register while it is
		// unchecked.
		agreeCheckBox.setChecked(true);
		// The activity is its own watcher: afterTextChanged enables the send-code button by phone
		// length.
		phoneEdit.addTextChangedListener(this);
		// Half a second after the views are bound, the soft keyboard is toggled from the Timer's
		// thread.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 500);// 0.5 second
	}
	
	private void showKeyboardDelayed() {
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 500);// 0.5 second
	}
	
	@Click
	final void onSendCodeClick() {
		String username = phoneEdit.getText().toString();
		// The only checks are non-empty and exactly 11 characters; a 10-character number such as
		// 1380013800 gets the length error, and digits are not verified here.
		if (TextUtils.isEmpty(username) || username.equals("")) {
			dialogBuilder.content(getString(R.string.register_mobile_error_empty)).show();

		} else {
			if (username.length() != 11) {
				dialogBuilder.content(getString(R.string.register_mobile_error_length)).show();
			} else {
				UmengHelper.trackPhoneRegisterPage(this, "发送验证码");
				sendSmsCode(username);
			}
		}
	}

	@Background
	void sendSmsCode(String phone) {
		TbUserInfo userInfo = null;
		try {
			userInfo = accountApi.getQueryCode2(phone);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showSmsCodeResult(userInfo);
	}

	@UiThread
	void showSmsCodeResult(TbUserInfo userInfo) {
		// null resets the button and shows a network toast; code -401 offers to go to the login
		// screen; any other code except 1 shows the server's des text; only code 1 starts the
		// countdown.
		if (userInfo == null) {
			showToast(getString(R.string.user_error_network));
			countDownButton.setIdle();
		} else if (userInfo.code == -401) {
			dialogBuilder.content(userInfo.des).negativeText(R.string.dialog_cancel).positiveText(R.string.dialog_go).callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					LoginActivity_.intentBuilder(MobileRegisterActivity.this).start();
					overridePendingTransition(R.anim.fade_in, R.anim.push_right_out);
					finish();
				}
			}).show();
		} else if (userInfo.code != 1) {
			showToast(userInfo.des);
		} else {
			showToast(getString(R.string.register_mobile_code_sent));
			countDownButton.setCounting();
		}
	}

	// 返回键
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home opens the login screen and finishes this one; other items go to the default
		// handling.
		boolean res = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			LoginActivity_.intentBuilder(this).start();
			finish();
			break;
		default:
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	}

	@Click
	final void onRegisterClick() {
		// Checks run in order and stop at the first failure: phone empty, phone length, code
		// empty, password length 8 to 16, StringHelper rejection, digits only, letters only, the
		// allowed-character pattern, then the agreement box. For example, 12345678 passes the
		// length check but fails as digits only.
		String username = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// No nickname field exists on this screen, so an empty nickname is always sent.
		String nickname = "";
		String code = codeEdit.getText().toString();
		// 注册过程出现的各种错误提示
		if (TextUtils.isEmpty(username) || username.equals("")) {
			dialogBuilder.content(getString(R.string.register_mobile_error_empty)).show();
		} else {
			if (username.length() != 11) {
				dialogBuilder.content(getString(R.string.register_mobile_error_length)).show();
			} else {
				if (TextUtils.isEmpty(code) || code.equals("")) {
					dialogBuilder.content(getString(R.string.register_mobile_error_code_empty)).show();
				} else {
					// Both ends are inclusive: 8 and 16 characters pass, while 7 or 17 fail.
					if (password.length() < 8 || password.length() > 16) {
						dialogBuilder.content(getString(R.string.register_mobile_error_password_length)).show();
					} else {
						// 8-16位数字和字母组合
						if (StringHelper.isInvalidPassword(password)) {
							dialogBuilder.content(getString(R.string.register_mobile_error_password_invalid)).show();

						} else if (password.matches("[0-9]+")) {
							dialogBuilder.content(getString(R.string.register_mobile_error_password_only_num)).show();

						} else if (password.matches("[a-zA-Z]+")) {
							dialogBuilder.content(getString(R.string.register_mobile_error_password_only_letter)).show();

						} else if (!password.matches("^[a-zA-Z0-9_,.~+=!@#$%^&*:\\\";\\'()\\\\[\\\\]\\\\{\\\\}<>?/-|\\\\\\\\]{8,16}$")) {
							dialogBuilder.content(getString(R.string.register_mobile_error_password_no_special_char)).show();

						} else {
							// 同意协议
							if (!agreeCheckBox.isChecked()) {
								dialogBuilder.content(getString(R.string.register_mobile_error_agree)).show();
							} else {
								UmengHelper.trackPhoneRegisterPage(this, "注册按钮");
								// The loading dialog is shown before the background call, and
								// showRegisterResult dismisses it on every path.
								loadingDialog.setMessage(getResources().getString(R.string.register_loading));
								loadingDialog.show();
								registerAccount(username, password, nickname, code);
							}
						}
					}
				}
			}
		}
	}

	@Background
	void registerAccount(String username, String password, String nickname, String code) {
		TbUserInfo userInfo = null;
		try {
			// The API takes the code before the password, unlike this method's own parameter
			// order.
			userInfo = accountApi.registerByMobile2(username, code, password, nickname);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showRegisterResult(userInfo);
	}

	@UiThread
	void showRegisterResult(TbUserInfo userInfo) {
		// Dismissed first on every path; on success it is shown again with the login message while
		// loginAccount runs.
		loadingDialog.dismiss();
		if (userInfo == null) {
			showToast(getString(R.string.register_mobile_error_failed));
		} else if (userInfo.code != 1) {
			dialogBuilder.content(userInfo.des).show();
		} else {
			// Statist for umeng
			UmengHelper.trackUserRegisterFrom(this, "手机注册");
			showToast(getString(R.string.finish_verify_email));
			loadingDialog.setMessage(getResources().getString(R.string.login_loading));
			loadingDialog.show();
			// Logs in with the account returned by the server and the password read again from the
			// field.
			loginAccount(userInfo.account, passwordEdit.getText().toString());
		}
	}

	@Background
	void loginAccount(String account, String password) {
		TbUserInfo userInfo = null;
		try {
			userInfo = accountApi.login2(account, password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showLoginResult(userInfo);
	}

	@UiThread
	void showLoginResult(TbUserInfo userInfo) {
		loadingDialog.dismiss();
		if (userInfo == null) {
			showToast(getString(R.string.login_error_failed));
		} else {
			// The stored user, the posted event and the cleared needLogin flag together tell the
			// rest of the app that login is done before the screen closes.
			userStorage.userInfo = userInfo;
			EventBusProvider.getBus().post(new LoginFinishEvent(userInfo));
			commonPrefs.needLogin().put(false);
			finish();
		}
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Click
	void openRegister() {
		// Switches to the other registration screen and closes this one.
		RegisterActivity_.intent(this).start();
		finish();
	}

	@Click
	void openPrivacyPolicy() {
		// Shows the backend policy page in a RegisterDialog over this screen.
		new RegisterDialog(this, com.brivivan.android.pc.configs.BackendSettings.url("/html/fcmyz.html?device=3")).show();
	}

	// 打开用户协议
	@Click
	void openUserAgreement() {
		new RegisterDialog(this, com.brivivan.android.pc.configs.BackendSettings.url("/home/agreement.html?device=3")).show();
	}

	/**
	 * Flips the agreement box, whose state onRegisterClick checks last.
	 */
	public void isAgree(View v) {
		if (agreeCheckBox.isChecked()) {
			agreeCheckBox.setChecked(false);
		} else {
			agreeCheckBox.setChecked(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Enabled only at exactly 11 characters and while no countdown is running, so editing the
		// number cannot re-enable the button mid-countdown.
		if (phoneEdit.getEditableText().length() == 11 && !countDownButton.isCounting()) {
			countDownButton.setEnabled(true);
		} else {
			countDownButton.setEnabled(false);
		}
	}

	@Override
	public void onBackPressed() {
		// After the default back handling closes this screen, the login screen is opened
		// explicitly, the same as the home button does.
		super.onBackPressed();
		LoginActivity_.intentBuilder(this).start();
		finish();
	}
}
