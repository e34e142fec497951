/*
 * Signs a user in and decides where to go next. doLogin runs the chosen handler off the UI thread
 * and passes its TbUserInfo to handleLoginResult. On code 1, that method fills UserStorage with
 * the user and a session record, resets two preference flags, posts LoginFinishEvent and calls
 * onLoginSuccess; a thrown exception goes to onLoginFailed instead. The text watchers and
 * forceLogin track whether the user has typed new credentials, and showLoading and hideLoading
 * share one lazily built dialog.
 */
package com.brivivan.android.pc.ui.market.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.LoginFinishEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.LoginByVerifyHttpHandler;
import com.brivivan.android.pc.requests.LoginHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.CustomWebActivity;
import com.brivivan.android.pc.ui.base.dialog.TbLoadingDialog;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;

import dagger.ObjectGraph;

import java.util.TimerTask;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * Sign-in screen. Logs in by account and password (mode 0) or, for a remembered session, by the
 * stored uid and token (mode 1); a successful login is kept in UserStorage. Which screen follows
 * depends on where the login was asked for ("from"). LoginActivity_ binds the views and the
 * clicks. The action bar's up button leaves (after prepareExit) and its menu item opens urlHelper's
 * forgotten-password page, as ActionBarTitleView does for this screen.
 */
@EActivity(R.layout.ap_login_activity)
public class LoginActivity extends BaseSherlockFragmentActivity
{
    public static Logger logger = Logger.getLogger("LoginActivity");

    /** Result code sent back to a caller that started the login for a result. */
    public static final int RESULT_LOGIN_OK = RESULT_OK;

    ClearableEditText userNameField;
    ClearableEditText passwordField;
    CheckBox remPwdCheckBox;
    CheckBox autoLoginCheckBox;

    /**
     * Holds the remember-password and auto-login flags read on success, and the logout and
     * first-login flags written there.
     */
    @Pref
    CommonPrefs_ commonPrefs;

    @Inject
    public UserStorage loginCache;
    @Inject
    public MarketUrls urlHelper;
    @Inject
    LoginHttpHandler loginHandler;
    @Inject
    LoginByVerifyHttpHandler loginByVerifyHandler;

    /**
     * Among these extras, a non-empty packageName forces the user-centre route after login, while
     * from and emotionId are handed back in the result.
     */
    @Extra
    String appName;
    @Extra
    String packageName;
    @Extra
    String from;
    @Extra
    int emotionId;

    /** Set once the user edits a field, so the remembered token is not used any more. */
    boolean forceLogin;
    /**
     * This is the typed account; handleLoginResult copies it into the user when the server sends
     * no account.
     */
    String account;
    String password;

    public ObjectGraph objectGraph;
    TbLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so the injected fields stay null until this line
        // runs.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new LoginActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.login_title));
        // The item is always shown in the bar, and its id R.id.login_forget_password is the one
        // matched on selection.
        menu.add(Menu.NONE, R.id.login_forget_password, Menu.NONE, R.string.login_forget_password)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The keyboard is hidden while the window still exists, and then the screen finishes
            // with its own closing animation.
            prepareExit();
            finish();
            overridePendingTransition(R.anim.ap_base_finish_in, R.anim.ap_base_finish_out);
            return true;
        }
        if (item.getItemId() == R.id.login_forget_password)
        {
            openForgetPassword();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The forgotten-password page, in the app's web screen (the keys CustomWebActivity reads). */
    void openForgetPassword()
    {
        Intent i = new Intent(this, CustomWebActivity.class);
        i.putExtra("url", urlHelper.getForgetPasswordUrl());
        i.putExtra("type", "forget");
        startActivity(i);
    }

    /** Runs before the title bar's back button finishes this screen: the keyboard goes away. */
    public void prepareExit()
    {
        hideSoftInput();
    }

    void hideSoftInput()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Nothing happens when the service or the field is missing; the keyboard is hidden using
        // the field's window token.
        if (imm != null && passwordField != null)
        {
            imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
        }
    }

    /**
     * mode 0: s is the account and s1 the password; mode 1: s is the stored uid and s1 the token
     * of the remembered session.
     */
    @Background
    void doLogin(int mode, String s, String s1)
    {
        try
        {
            TbUserInfo result;
            // Only mode 1 uses the session login; every other value, not just 0, goes to the
            // account login.
            if (mode == 1)
            {
                result = loginByVerifyHandler.login(this, s, s1);
            } else
            {
                result = loginHandler.login(this, s, s1);
            }
            // The result is passed on even when it is null; handleLoginResult treats null as an
            // error.
            handleLoginResult(result);
        } catch (Exception e)
        {
            e.printStackTrace();
            onLoginFailed();
        }
    }

    /** Network or decoding failure: the loading dialog goes and the error message is shown. */
    @Background
    void onLoginFailed()
    {
        hideLoading();
        showToast(getString(R.string.app_tb_login_error));
    }

    /**
     * Code 1 signs the user in; any other code shows the server's own message (pwderrordes for a
     * wrong password, else des).
     */
    @UiThread
    void handleLoginResult(TbUserInfo userInfo)
    {
        hideLoading();
        if (userInfo == null)
        {
            showToast(getString(R.string.app_tb_login_error));
            return;
        }
        if (userInfo.code != 1)
        {
            // For example, code 0 with an empty pwderrordes and des "locked" shows "locked"; with
            // both empty, the generic login error is shown.
            String message = !TextUtils.isEmpty(userInfo.pwderrordes) ? userInfo.pwderrordes : userInfo.des;
            if (TextUtils.isEmpty(message))
            {
                message = getString(R.string.app_tb_login_error);
            }
            showToast(message);
            return;
        }
        userInfo.isLogin = true;
        // The two flags come from the preferences, not from the server reply.
        userInfo.isRemPass = commonPrefs.isRemPwdField().get();
        userInfo.isAutoLogin = commonPrefs.isAutoLoginField().get();
        if (TextUtils.isEmpty(userInfo.account))
        {
            userInfo.account = account;
        }
        // The user is stored before the event is posted, so a subscriber that reads loginCache
        // finds the new user.
        loginCache.userInfo = userInfo;
        // The session record is what auto-login at the next start uses (uid and token).
        TbLoginHistoryInfo history = new TbLoginHistoryInfo();
        history.code = 1;
        history.status = "1";
        // The numeric id is kept as text, and data holds only the account.
        history.uid = String.valueOf(userInfo.id);
        history.token = userInfo.token;
        history.data = new String[] {userInfo.account};
        loginCache.loginHistory = history;
        // Clears the logout flag and the first-login flag.
        commonPrefs.isLogoutField().put(false);
        commonPrefs.isFirstLoginField().put(false);
        EventBusProvider.getBus().post(new LoginFinishEvent(userInfo));
        onLoginSuccess();
    }

    /**
     * The user centre follows unless the login was asked for by another screen (started for its
     * result, or named in "from"), which gets RESULT_LOGIN_OK back and carries on itself.
     */
    @UiThread
    void onLoginSuccess()
    {
        showToast(getString(R.string.login_success));
        hideSoftInput();
        // For example, an empty from with no calling activity, a from of "center", or any
        // non-empty packageName leads to the centre; a from of "gift" with no packageName returns
        // a result instead.
        if ((TextUtils.isEmpty(from) && getCallingActivity() == null) || "center".equals(from) || !TextUtils.isEmpty(packageName))
        {
            // This branch sets no result, so a caller waiting for one gets the platform's default
            // cancelled result.
            CenterActivity_.intent(this).packageName(packageName).appName(appName).start();
            overridePendingTransition(R.anim.ap_base_start_in, R.anim.ap_base_start_out);
        } else
        {
            Intent data = new Intent();
            // from and emotionId are sent back so the caller can tell which request the login
            // answered.
            data.putExtra("extraFrom", from);
            data.putExtra("extraEmotionId", emotionId);
            setResult(RESULT_LOGIN_OK, data);
        }
        finish();
    }

    @UiThread
    void showLoading()
    {
        // The dialog is built on first use and reused afterwards, so repeated logins share one
        // dialog.
        if (loadingDialog == null)
        {
            loadingDialog = new TbLoadingDialog(this);
            loadingDialog.setMessage(getString(R.string.login_loading));
        }
        loadingDialog.show();
    }

    @UiThread
    void hideLoading()
    {
        // This is null when no login has shown the dialog yet.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    @UiThread
    void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Editing the account drops the remembered password: it belongs to the old account. */
    static class AccountTextWatcher implements TextWatcher
    {
        private final LoginActivity activity;

        AccountTextWatcher(LoginActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Only the first focused edit counts: the password is cleared once, and forceLogin
            // then stops further clears so the user can type a new password. Changes made while
            // the field has no focus, such as text set from code, are ignored.
            if (!activity.forceLogin && activity.userNameField.hasFocus())
            {
                activity.forceLogin = true;
                activity.passwordField.setText("");
            }
        }
    }

    /** A typed password is used as typed, not the remembered token. */
    static class PasswordTextWatcher implements TextWatcher
    {
        private final LoginActivity activity;

        PasswordTextWatcher(LoginActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Only focused edits count, so filling the field from code does not set forceLogin.
            if (activity.passwordField.hasFocus())
            {
                activity.forceLogin = true;
            }
        }
    }

    /** With both fields empty, the account field gets the focus and the keyboard. */
    static class EmptyInputTimerTask extends TimerTask
    {
        private final LoginActivity activity;

        EmptyInputTimerTask(LoginActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            // A TimerTask runs on the timer's thread, and views may only be touched on the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    activity.userNameField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null)
                    {
                        // SHOW_IMPLICIT asks for the keyboard without forcing it.
                        imm.showSoftInput(activity.userNameField, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }
}
