/*
 * Drives the phone-binding screen in two steps. sendCode checks the number, starts the countdown
 * and asks for a code on a worker thread. submit validates number, code and, only when hasPass is
 * false, the new password, then calls bindAccount or updateAccount depending on hasBind. Every
 * request ends in onSafetyResult, onSafetyError or onSafetyResultMessage, which hide the loading
 * dialog and reset the send button on failure. initViews must run before either step, because it
 * injects accountApi and userStorage.
 */
package com.brivivan.android.pc.ui.market.account;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;

/**
 * Binds a phone number to the signed-in account (hasBind: replaces the bound one). The backend
 * sends an SMS code to the number; the number is bound once the code typed here matches. An
 * account without a password yet (hasPass false, e.g. after a third-party sign-in) sets one in the
 * same step. MobileSafetyActivity_ binds the views, runs the requests in the background and the
 * results on the UI thread.
 */
@EActivity(R.layout.activity_bind_account)
public class MobileSafetyActivity extends BaseActivity
{
    /** verifyType of the safety requests for a phone number. */
    static final String TYPE_PHONE = "2";

    MyApplication app;
    /**
     * Together with hasPass, chooses the title, whether the password block shows, and which
     * request submit sends.
     */
    boolean hasBind;
    boolean hasPass;

    ClearableEditText accountInput;
    ClearableEditText passwordInput;
    ClearableEditText confirmInput;
    ClearableEditText codeInput;
    CountDownButton sendCodeButton;
    Button submitButton;
    TextView hintText;
    LinearLayout bindLayout;
    LinearLayout passLayout;
    View divider;
    Toolbar toolbar;

    @Inject
    AccountApi accountApi;
    @Inject
    UserStorage userStorage;

    LoadingDialog loadingDialog;

    void initViews()
    {
        // Plussing this activity's module onto the application graph fills accountApi and
        // userStorage. sendCode and submit dereference them, so they depend on this running first.
        app.getObjectGraph().plus(new MobileSafetyActivityModule(this)).inject(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.safety_loading));
        toolbar.setTitle(getString(hasBind ? R.string.safety_mobile_title_change : R.string.safety_mobile_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Only an account without a password is asked for one here.
        passLayout.setVisibility(hasPass ? View.GONE : View.VISIBLE);
        divider.setVisibility(hasPass ? View.GONE : View.VISIBLE);
        bindLayout.setVisibility(View.VISIBLE);
        hintText.setText(getString(R.string.safety_mobile_hint));
        // Starts the button in its idle state, so a code can be requested at once.
        sendCodeButton.setIdle();
    }

    /**
     * matches() needs the whole string to fit, so only exactly eleven digits pass. "12345678901"
     * passes; a ten-digit string, or one with a "+" or inner spaces, fails.
     */
    static boolean isPhoneNumber(String phone)
    {
        return phone.matches("[0-9]{11}");
    }

    void sendCode()
    {
        final String phone = accountInput.getText().toString().trim();
        if (!isPhoneNumber(phone))
        {
            showToast(R.string.register_mobile_error_length);
            return;
        }
        // Counting starts before the request, so the button cannot start a second one meanwhile. A
        // null result goes to onSafetyError and a failed one to onSafetyResultMessage, and both
        // set it idle again.
        sendCodeButton.setCounting();
        // The code request has no @Background of its own: it runs on a worker thread and its result
        // goes through onSafetyResultMessage / onDelayedStart, which run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                // Stays null when sendSafetyCode2 throws, so an exception and a missing response
                // both take the onSafetyError branch.
                SafetyResult result = null;
                try
                {
                    result = accountApi.sendSafetyCode2(TYPE_PHONE, phone);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (result == null)
                {
                    onSafetyError(null);
                } else if (result.stateCode == 1)
                {
                    showToast(R.string.register_mobile_code_sent);
                    onDelayedStart();
                } else
                {
                    onSafetyResultMessage(result, result.Message);
                }
            }
        }, "MobileSafetySendCode").start();
    }

    void submit()
    {
        String phone = accountInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String confirm = confirmInput.getText().toString();
        // Checks run in a fixed order and the first failure shows its toast and returns, so the
        // user sees one problem at a time.
        if (!isPhoneNumber(phone))
        {
            showToast(R.string.register_mobile_error_length);
            return;
        }
        if (TextUtils.isEmpty(code))
        {
            showToast(R.string.register_mobile_error_code_empty);
            return;
        }
        if (!hasPass)
        {
            // Lengths 8 to 16 pass; for example a 7-character password fails here. The password is
            // not trimmed, and confirm must equal it exactly.
            if (password.length() < 8 || password.length() > 16)
            {
                showToast(R.string.pref_password_error1);
                return;
            }
            if (StringHelper.isInvalidPassword(password))
            {
                showToast(R.string.pref_password_error2);
                return;
            }
            if (!password.equals(confirm))
            {
                showToast(R.string.pref_password_error6);
                return;
            }
        } else
        {
            // With a password already set, the empty string goes to bindPhone2, and it makes
            // updateAccount skip changePassword.
            password = "";
        }
        // Shown before the request; each outcome method hides it again.
        loadingDialog.show();
        if (hasBind)
        {
            updateAccount(phone, password, code);
        } else
        {
            bindAccount(phone, password, code);
        }
    }

    /** Sets the password of an account that has none (signed in through a third party). */
    void changePassword(String password)
    {
        SafetyResult result = null;
        try
        {
            // Its result, not the one from binding, is what onSafetyResult reports.
            result = accountApi.changeThirdPassWord2(password);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        onSafetyResult(result);
    }

    /** First binding: the number, the code and (for an account without one) the password. */
    void bindAccount(String account, String password, String safetyCode)
    {
        SafetyResult result = null;
        try
        {
            // The last argument tells the backend whether the account already has a password: "1"
            // when hasPass, else "0".
            result = accountApi.bindPhone2(account, safetyCode, password, hasPass ? "1" : "0");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        onSafetyResult(result);
    }

    /** Another number replaces the bound one; a password given here is set afterwards. */
    void updateAccount(String account, String password, String safetyCode)
    {
        SafetyResult result = null;
        try
        {
            result = accountApi.safeBind2(TYPE_PHONE, account, safetyCode, "");
            // The password is sent only after the number was replaced successfully and a password
            // was given. The user then sees the password request's outcome, and onSafetyResult is
            // reached only through changePassword.
            if (result != null && result.stateCode == 1 && !TextUtils.isEmpty(password))
            {
                changePassword(password);
                return;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        onSafetyResult(result);
    }

    /** Success tells UserStorage and closes with RESULT_OK. */
    void onSafetyResult(SafetyResult result)
    {
        // Hidden first, so the dialog closes on every branch below.
        loadingDialog.hide();
        if (result == null)
        {
            onSafetyError(null);
        } else if (result.stateCode == 1)
        {
            showToast(R.string.safety_checkno_success);
            // On success UserStorage is told of the change before the activity closes with
            // RESULT_OK for the caller.
            userStorage.onSafetyChanged();
            setResult(RESULT_OK);
            finish();
        } else
        {
            onSafetyResultMessage(result, result.Message);
        }
    }

    void onSafetyError(SafetyResult result)
    {
        loadingDialog.hide();
        // Reset so a new code can be requested right after a failed request.
        sendCodeButton.setIdle();
        showToast(R.string.request_error);
    }

    void onSafetyResultMessage(SafetyResult result, String message)
    {
        loadingDialog.hide();
        // A failed request cancels a running countdown. A success leaves the countdown running
        // until it ends.
        if (sendCodeButton.isCounting() && result != null && result.stateCode != 1)
        {
            sendCodeButton.setIdle();
        }
        // An empty or null server message falls back to the generic request_error text.
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.request_error) : message);
    }

    void showToast(int resId)
    {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    void showMessage(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Half a second after the code was sent, the code field takes the focus and the keyboard. */
    void onDelayedStart()
    {
        codeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.showSoftInput(codeInput, 0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismissed here so the dialog window does not outlive the activity.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
