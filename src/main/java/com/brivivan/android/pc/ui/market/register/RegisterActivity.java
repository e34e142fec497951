/*
 * Runs the account registration screen. onCreate extends the application's object graph with a
 * RegisterActivityModule and injects the handlers, URLs and storage. Tapping register reads the
 * four text fields, checks them against an ordered list of rules, and shows only the first failed
 * rule in a tip dialog. When all rules pass, doRegister calls the register handler on a background
 * thread. A result code of 1 leads to an automatic login, which saves the user, clears the logout
 * and first-login flags, opens the center screen and finishes this one. All dialog and toast work
 * is posted to the UI thread through the @UiThread methods.
 */
package com.brivivan.android.pc.ui.market.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.LoginHttpHandler;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.RegisterDialog;
import com.brivivan.android.pc.ui.base.dialog.TbLoadingDialog;
import com.brivivan.android.pc.ui.base.dialog.TipDialog;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;

import dagger.ObjectGraph;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.ap_register_activity)
public class RegisterActivity extends BaseSherlockFragmentActivity
{
    public static Logger logger = Logger.getLogger(RegisterActivity.class.getSimpleName());

    @ViewById
    ClearableEditText userNameField, passwordField, realNameField, identityField;
    @ViewById
    ImageView agreeIcon;

    @Inject
    RegisterHttpHandler registerHandler;
    @Inject
    MarketUrls marketUrls;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    LoginHttpHandler loginHandler;
    @Inject
    UserStorage userStorage;
    @Pref
    CommonPrefs_ commonPrefs;

    /**
     * These hold a snapshot taken by readInputs; validateInputs and validateAndRegister read them,
     * so readInputs has to run first.
     */
    public String userName;
    public String password;
    public String realName;
    public String identity;
    public ObjectGraph objectGraph;
    public TipDialog tipDialog;
    public TbLoadingDialog loadingDialog;

    private ActionbarBackView actionbar;
    /**
     * Starts true, and setupViews sets it true again while also showing the checked icon, so the
     * flag and the icon match.
     */
    private boolean agreed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection happens right after super.onCreate, so the injected fields are available to
        // everything that runs afterwards.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph()
                .plus(new RegisterActivityModule(this));
        objectGraph.inject(this);

        // Built here so onCreateOptionsMenu can install it as the action bar's custom view.
        actionbar = ActionbarBackView_.build(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        super.onCreateOptionsMenu(menu);
        // Hides the home button, home icon and title so that only the custom back view appears in
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbar.setTitle(getResources().getString(R.string.tb_str_register_title));
        getSupportActionBar().setCustomView(actionbar,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @AfterViews
    public final void setupViews() {
        agreed = true;
        agreeIcon.setImageResource(R.drawable.login_checkbox_select_icon);
        showSoftInputDelayed();
    }

    private void showSoftInputDelayed() {
        // Each call creates a new Timer; after 500 ms it toggles the soft keyboard with the
        // HIDE_NOT_ALWAYS flag.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Click
    final void toggleAgree() {
        // Flips the flag and swaps the icon to match, so the checkbox image always shows the
        // current state.
        agreed = !agreed;
        if (agreed) {
            agreeIcon.setImageResource(R.drawable.login_checkbox_select_icon);
        } else {
            agreeIcon.setImageResource(R.drawable.login_checkbox_unselect_icon);
        }
    }
    /**
     * Takes a View argument and delegates to toggleAgree, so both entry points keep the flag and
     * the icon in step.
     */
    public void isAgree(View v) {
        toggleAgree();
    }

    @Click
    final void validateAndRegister() {
        readInputs();
        boolean validated = validateInputs();
        if (validated) {
            TbRegisterInfo registerInfo = new TbRegisterInfo();
            registerInfo.setUserName(userName);
            registerInfo.setPassWord(password);
            // The nickname is set to the user name.
            registerInfo.setNick(userName);
            registerInfo.setName(realName);
            registerInfo.setIdentity(identity);
            // doRegister is a @Background method, so this call returns without waiting for the
            // network.
            doRegister(registerInfo);
        }
    }

    @Background
    void doRegister(TbRegisterInfo registerInfo) {
        try {

            // showLoading is posted to the UI thread; status 0 selects the registering message.
            showLoading(0);
            TbUserInfo registerResult = registerHandler.register(this, registerInfo);
            // Code 1 means success; any other code shows the returned description in a tip dialog.
            // Any exception, including one from a null result, ends in the generic register-error
            // toast.
            if (registerResult.code == 1) {
                hideLoading();
                showToast(getString(R.string.app_tb_register_success));
                // Logs in with the same credentials that were just registered.
                doLogin(registerInfo.getUserName(), registerInfo.getPassWord());
            } else {
                hideLoading();
                showTip(registerResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            showToast(getString(R.string.app_tb_register_error));
        }
    }

    @Background
    void doLogin(String userName, String password) {
        try {
            showLoading(1);
            TbUserInfo results = loginHandler.login(this, userName, password);
            if (results != null) {
                hideLoading();
                results.isLogin = true;
                // Replaces the stored user with the login result, which is marked as logged in.
                userStorage.userInfo = null;
                userStorage.userInfo = results;
                // Clears both flags so the rest of the app treats the user as logged in and past
                // the first login.
                commonPrefs.isLogoutField().put(false);
                commonPrefs.isFirstLoginField().put(false);
                CenterActivity_.intent(this).start();
                overridePendingTransition(R.anim.app_slide_in_right, R.anim.app_slide_out_left);
                // Finishing after starting the center screen removes this screen from the back
                // stack.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            showToast(getString(R.string.app_tb_login_error));
        }
    }

    @UiThread
    void showLoading(int Status) {
        loadingDialog = new TbLoadingDialog(this);
        if (Status == 0) {
            loadingDialog.setMessage(getResources().getString(R.string.app_tb_register_loading));
        } else {
            loadingDialog.setMessage(getResources().getString(R.string.tb_str_loading));
        }
        loadingDialog.show();
    }

    @UiThread
    void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @UiThread
    void showTip(TbUserInfo userInfo) {
        tipDialog = new TipDialog(this).create()
                .setTitle(getResources().getString(R.string.tb_str_tip));
        tipDialog.setMessage(userInfo.des).show();
    }

    private void readInputs() {
        // The text is taken as typed, without trimming, so leading or trailing spaces count toward
        // the length checks.
        userName = userNameField.getText().toString();
        password = passwordField.getText().toString();
        realName = realNameField.getText().toString();
        identity = identityField.getText().toString();
    }

    private boolean validateInputs() {
        // One dialog is built up front, and the rules run in order. Only the first failure is
        // shown. For example, a 3-character name is reported even if the password is also bad.
        tipDialog = new TipDialog(this).create()
                .setTitle(getResources().getString(R.string.tb_str_tip));
        // The user name must be 4 to 30 characters and contain no CJK characters. Without "@", it
        // must be a letter followed by word characters: "abc_12" passes and "1abc" fails. With
        // "@", it must match the email pattern.
        if (userName.length() < 4 || userName.length() > 30) {
            tipDialog.setMessage(getString(R.string.app_tb_account_len)).show();
        } else if (containsChinese(userName)) {
            tipDialog.setMessage(getString(R.string.app_tb_account_para)).show();
        } else if (!userName.contains("@") && !userName.matches("^[a-zA-Z]\\w*$")) {
            tipDialog.setMessage(getString(R.string.app_tb_account_para)).show();
        } else if (userName.contains("@") && !userName.matches("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?")) {
            tipDialog.setMessage(getString(R.string.app_tb_email_error)).show();
        } else if (password.length() < 8 || password.length() > 16) {
            tipDialog.setMessage(getString(R.string.app_tb_register_password_len)).show();
        } else if (containsSpace(password)) {
            tipDialog.setMessage(getString(R.string.app_tb_register_password_rule1)).show();
        } else if (password.matches("[0-9]+")) {
            tipDialog.setMessage(getString(R.string.app_tb_register_password_rule2)).show();
        } else if (password.matches("[a-zA-Z]+")) {
            tipDialog.setMessage(getString(R.string.app_tb_register_password_rule3)).show();
        } else if (isAllSameChar(password)) {
            tipDialog.setMessage(getString(R.string.app_tb_register_same_char)).show();
        } else if (userName.contains(password)) {
            tipDialog.setMessage(getString(R.string.app_tb_register_user_password_rule3)).show();
        } else if (TextUtils.isEmpty(realName) || realName.length() < 2 || realName.length() > 5) {
            tipDialog.setMessage(getString(R.string.app_tb_true_name_para)).show();
        } else if (!realName.matches("^[\u4e00-\u9fa5]+$")) {
            tipDialog.setMessage(getString(R.string.app_tb_true_name_para)).show();
        } else if (!identity.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|x|X)$")) {
            tipDialog.setMessage(getString(R.string.app_tb_identity_para)).show();
        } else if (!agreed) {
            tipDialog.setMessage(getString(R.string.app_tb_register_check_user_contract)).show();
        } else {
            // Reached only when every rule above passes; every other branch shows a tip and
            // returns false.
            return true;
        }
        return false;
    }

    private static boolean containsChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    // True when the whole string repeats its first character.
    private static boolean isAllSameChar(String str) {
        // The first character is quoted so characters like '*' match literally. For "aaaaaaaa",
        // this builds the pattern \Qa\E{8}, which matches. An empty string would make substring
        // throw, but this is only called after the length check requires at least 8 characters.
        return str.matches(Pattern.quote(str.substring(0, 1)) + "{"+str.length()+"}");
    }

    private static boolean containsSpace(String str) {
        boolean strs = false;
        for (int i = 0; i < str.toCharArray().length; i++) {
            // isSpaceChar is true for Unicode space, line and paragraph separators such as ' ' or
            // a no-break space, but false for a tab.
            if (Character.isSpaceChar(str.charAt(i))) {
                strs = true;
                break;
            }
        }
        return strs;
    }

    @Click
    void showUserAgreement() {
        // Opens the agreement page from the injected MarketUrls in a dialog; showPrivacyPolicy
        // does the same with the privacy URL.
        RegisterDialog userAgreementDialog = new RegisterDialog(this, marketUrls.getUserAgreementUrl());
        userAgreementDialog.show();
    }

    @Click
    void showPrivacyPolicy() {
        RegisterDialog privacyPolicyDialog = new RegisterDialog(this, marketUrls.getPrivacyPolicyUrl());
        privacyPolicyDialog.show();
    }

    @UiThread
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
