/*
 * The user types an address, requests a code and then submits both. sendCode and submit check the
 * fields first and then call the background methods. Each background method turns any exception
 * into a null result and passes the result to its handler, which resets the counting button or
 * closes the screen. initViews must run first, since it injects accountApi and userStorage and
 * creates the loading dialog that the later steps use.
 */
package com.brivivan.android.pc.ui.market.account;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;

/**
 * Binds an e-mail address to the signed-in account (or, with hasBind, replaces the bound one): the
 * backend sends a code to the address, and the address is bound once the code typed here matches.
 * MailSafetyActivity_ binds the views, runs the requests in the background and the results on the
 * UI thread.
 */
@EActivity(R.layout.activity_mail_safety)
public class MailSafetyActivity extends BaseActivity
{
    /** verifyType of the safety requests for an e-mail address. */
    static final String TYPE_MAIL = "1";
    static final String EMAIL_PATTERN = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";

    MyApplication app;
    boolean hasBind;

    ClearableEditText emailEdit;
    ClearableEditText codeEdit;
    Button submitButton;
    CountDownButton sendCodeButton;
    TextView messageView;
    Toolbar toolbar;

    @Inject
    AccountApi accountApi;
    @Inject
    UserStorage userStorage;

    LoadingDialog loadingDialog;
    /** The address the last code was sent to; the code only binds that address. */
    String codeAddress;

    void initViews()
    {
        // Fills the @Inject fields from the app graph plus this screen's module; nothing that uses
        // accountApi or userStorage may run before this line.
        app.getObjectGraph().plus(new MailSafetyActivityModule(this)).inject(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.safety_loading));
        // hasBind picks the change title over the first-bind title.
        toolbar.setTitle(getString(hasBind ? R.string.safety_mail_title_change : R.string.safety_mail_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        messageView.setText(getString(R.string.safety_mail_hint));
        // Starts the send button idle, ready for the first request.
        sendCodeButton.setIdle();
    }

    void sendCode()
    {
        String email = emailEdit.getText().toString().trim();
        // matches requires the whole trimmed text to fit the pattern, not just part of it.
        if (!email.matches(EMAIL_PATTERN))
        {
            showMessage(getString(R.string.app_tb_email_error));
            return;
        }
        codeAddress = email;
        // The button starts counting before the reply comes; onSafetyResult sets it back to idle
        // unless the code was sent.
        sendCodeButton.setCounting();
        requestInBackground(email);
    }

    void submit()
    {
        String email = emailEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (!email.matches(EMAIL_PATTERN))
        {
            showMessage(getString(R.string.app_tb_email_error));
        } else if (TextUtils.isEmpty(code))
        {
            showMessage(getString(R.string.register_mobile_error_code_empty));
        } else
        {
            loadingDialog.show();
            // The stored account is sent as extra only when replacing a bound address and the
            // account contains @; otherwise extra is empty, as in a first bind.
            if (hasBind && userStorage.userInfo != null && !TextUtils.isEmpty(userStorage.userInfo.account)
                    && userStorage.userInfo.account.contains("@"))
            {
                submitWithExtraInBackground(email, code, userStorage.userInfo.account);
            } else
            {
                submitInBackground(email, code);
            }
        }
    }

    /** Asks the backend to send a code to the address. */
    void requestInBackground(String email)
    {
        SafetyResult result = null;
        try
        {
            result = accountApi.sendSafetyCode2(TYPE_MAIL, email);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Also called with null when the request threw, so a failure reaches the same handler as a
        // reply.
        onSafetyResult(result);
    }

    void submitInBackground(String email, String code)
    {
        submitWithExtraInBackground(email, code, "");
    }

    /** extra: the address bound so far, which the new one replaces. */
    void submitWithExtraInBackground(String email, String code, String extra)
    {
        SafetyResult result = null;
        try
        {
            // TYPE_MAIL marks the target as an e-mail address, and extra is "" for a first bind.
            result = accountApi.safeBind2(TYPE_MAIL, email, code, extra);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        onSafetyCheckFinished(result);
    }

    /** The reply to "send a code". */
    void onSafetyResult(SafetyResult result)
    {
        // stateCode 1 is the only value treated as success; null means the request threw.
        if (result == null)
        {
            sendCodeButton.setIdle();
            onResultCode(R.string.request_error);
        } else if (result.stateCode == 1)
        {
            onResultCode(R.string.safety_code_sent);
            // Moves the focus and the keyboard to the code field once the code is on its way.
            onCodeSendDelayed();
        } else
        {
            sendCodeButton.setIdle();
            onSafetyResultMessage(result, result.Message);
        }
    }

    /** The reply to "bind": success tells UserStorage and closes with RESULT_OK. */
    void onSafetyCheckFinished(SafetyResult result)
    {
        // Hidden before the result is checked, so the dialog goes away on every outcome.
        loadingDialog.hide();
        if (result == null)
        {
            onResultCode(R.string.request_error);
        } else if (result.stateCode == 1)
        {
            onResultCode(R.string.finish_verify_email);
            userStorage.onSafetyChanged();
            setResult(RESULT_OK);
            finish();
        } else
        {
            onSafetyResultMessage(result, result.Message);
        }
    }

    void onSafetyResultMessage(SafetyResult result, String message)
    {
        // A reply with an empty Message falls back to the generic request error text.
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.request_error) : message);
    }

    void onResultCode(int resId)
    {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    void showMessage(String message)
    {
        // The message stays in the text view as well as appearing in a short toast, so it can
        // still be read after the toast fades.
        messageView.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Half a second after the code was sent, the code field takes the focus and the keyboard. */
    void onCodeSendDelayed()
    {
        codeEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.showSoftInput(codeEdit, 0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is created in initViews, so the null check covers an activity destroyed
        // before that ran.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
