/*
 * Screen for setting a new password, either while binding an account or by changing the current
 * one; the hasBind extra chooses which. initViews injects dependencies, builds the dialogs and
 * shows or hides the verify section. submit runs the password rules in order and stops at the
 * first failure. If all pass, it shows the loading dialog and starts bindAccount or changePassword
 * on a background thread. Both report through onSafetyResult on the UI thread, which hides the
 * dialog, shows a toast and, on success, updates userStorage and finishes with RESULT_OK.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pass_safety)
public class PassSafetyActivity extends BaseActivity {
    @Inject
    AccountApi accountApi;
    @App
    MyApplication app;
    /**
     * Used only in the hint shown when hasBind is false.
     */
    @Extra
    String accountName;
    @ViewById
    ClearableEditText accountInput;
    @ViewById
    Button submitButton;
    @ViewById
    ClearableEditText confirmInput;
    @Extra
    boolean hasBind;
    @ViewById
    LinearLayout verifyLayout;
    @ViewById
    View verifyView;
    @ViewById
    TextView hintText;
    /**
     * Both are created in initViews and reused for every validation message and request.
     */
    private LoadingDialog loadingDialog;
    private MaterialDialog.Builder dialogBuilder;
    @ViewById
    ClearableEditText passwordInput;
    @ViewById
    Toolbar toolbar;
    @Inject
    StringHelper stringHelper;
    @Inject
    UserStorage userStorage;

    /**
     * Runs on the UI thread 500 ms after the call. The flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    @UiThread(delay = 500L)
    void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(this.accountInput, 1);
    }

    @AfterViews
    final void initViews() {
        // Extends the application graph with PassSafetyActivityModule and fills the @Inject
        // fields. accountApi and userStorage must be set before submit or onSafetyResult use them.
        this.app.getObjectGraph().plus(new PassSafetyActivityModule(this)).inject(this);
        // One builder is shared; each error sets new content before show, so only the latest
        // message appears.
        this.dialogBuilder = new MaterialDialog.Builder(this).positiveText(R.string.pref_dialog_ok).negativeText(R.string.pref_dialog_cancel);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setMessage(getString(R.string.safety_loading));
        // Bind mode shows verifyLayout and verifyView and hides the hint. Otherwise the verify
        // section is hidden and the hint is filled with accountName.
        if (this.hasBind) {
            this.toolbar.setTitle(getString(R.string.safety_pass_title));
            this.verifyLayout.setVisibility(View.VISIBLE);
            this.verifyView.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.GONE);
        } else {
            this.toolbar.setTitle(getString(R.string.safety_pass_title2));
            this.verifyLayout.setVisibility(View.GONE);
            this.verifyView.setVisibility(View.GONE);
            this.hintText.setVisibility(View.VISIBLE);
            this.hintText.setText(String.format(getString(R.string.safety_pass_hint2), this.accountName));
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        showKeyboard();
    }

    @Click
    final void submit() {
        String account = this.accountInput.getText().toString();
        String newPassword = this.passwordInput.getText().toString();
        String confirm = this.confirmInput.getText().toString();
        boolean continueCheck = true;
        // Length is counted in bytes of the default charset (UTF-8 on Android), so a non-ASCII
        // character can count as 2 or more. For example, "abc12345" is 8 bytes and passes, while a
        // 17-byte string fails.
        if ((newPassword.getBytes().length < 8) || (newPassword.getBytes().length > 16)) {
            this.dialogBuilder.content(getString(R.string.pref_password_error1)).show();
            continueCheck = false;
        }
        // continueCheck stops later rules once one fails, so only the first failure's dialog is
        // shown.
        if ((continueCheck) && (StringHelper.containsIllegalChars(newPassword))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error2)).show();
            continueCheck = false;
        }
        // All digits, like "12345678", fails here, and all letters, like "abcdefgh", fails the
        // next rule. A mix such as "abc12345" passes both.
        if ((continueCheck) && (newPassword.matches("[0-9]+"))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error3)).show();
            continueCheck = false;
        }
        if ((continueCheck) && (newPassword.matches("[a-zA-Z]+"))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error4)).show();
            continueCheck = false;
        }
        if ((continueCheck) && (StringHelper.isWeakPassword(newPassword))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error5)).show();
            continueCheck = false;
        }
        if (continueCheck) {
            // The confirmation is compared only after the new password passes every rule.
            if (!newPassword.equals(confirm)) {
                this.dialogBuilder.content(R.string.pref_password_error6).show();
            } else if (this.hasBind) {
                // The account field is required only in bind mode.
                if (TextUtils.isEmpty(account)) {
                    this.dialogBuilder.content(R.string.safety_account_hint2).show();
                } else {
                    // The loading dialog stays up until onSafetyResult hides it.
                    this.loadingDialog.show();
                    bindAccount(account, newPassword);
                }
            } else {
                this.loadingDialog.show();
                changePassword(newPassword);
            }
        }
    }

    /**
     * Applies the same ordered rules and dialogs as submit, returning false at the first rule that
     * fails.
     */
    private boolean isPasswordValid(String newPassword) {
        boolean result = true;
        if ((newPassword.getBytes().length < 8) || (newPassword.getBytes().length > 16)) {
            this.dialogBuilder.content(getString(R.string.pref_password_error1)).show();
            result = false;
        }
        if ((result) && (StringHelper.containsIllegalChars(newPassword))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error2)).show();
            result = false;
        }
        if ((result) && (newPassword.matches("[0-9]+"))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error3)).show();
            result = false;
        }
        if ((result) && (newPassword.matches("[a-zA-Z]+"))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error4)).show();
            result = false;
        }
        if ((result) && (StringHelper.isWeakPassword(newPassword))) {
            this.dialogBuilder.content(getString(R.string.pref_password_error5)).show();
            result = false;
        }
        return result;
    }

    @Background
    void bindAccount(String account, String password) {
        // If the call throws, result stays null, and onSafetyResult reports it as request_error.
        SafetyResult result = null;
        try {
            // Bind mode sends the account and password; changePassword below sends only the
            // password, through changeThirdPassWord2.
            result = this.accountApi.changePassWord2(account, password);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        onSafetyResult(result);
    }

    @Background
    void changePassword(String password) {
        SafetyResult result = null;
        try {
            result = this.accountApi.changeThirdPassWord2(password);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        onSafetyResult(result);
    }

    @UiThread
    void onSafetyResult(SafetyResult result) {
        this.loadingDialog.hide();
        // A null result means the request failed. stateCode 1 is success, and any other code shows
        // the server's Message.
        if (result == null)
            showToast(R.string.request_error);
        else if (result.stateCode == 1) {
            showToast(this.hasBind ? R.string.safety_checkno_success : R.string.pref_password_success);
            // Storage is notified before finish, and RESULT_OK tells a startForResult caller that
            // the change succeeded.
            this.userStorage.onSafetyChanged();
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(result.Message);
        }
    }

    @UiThread
    void showToast(int stringId) {
        // Looks up the string now and shows it as a short toast.
        Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
