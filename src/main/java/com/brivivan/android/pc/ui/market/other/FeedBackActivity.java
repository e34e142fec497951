/*
 * A screen where the user types feedback and an optional email, has both checked, and sends them
 * through FeedBackHttpHandler off the main thread. onCreate extends the application's object graph
 * with a FeedBackActivityModule and injects the handler and user storage. Once the views are
 * bound, the email field is pre-filled from the stored account when that account is a valid
 * address. A submit validates the input, shows the loading dialog and starts submitFeedBack, which
 * reports the outcome by toast and closes the screen on state 1. The annotated threading takes
 * effect through the FeedBackActivity_ subclass, which overrides these methods.
 */
package com.brivivan.android.pc.ui.market.other;

import com.brivivan.android.pc.R;

import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.requests.FeedBackHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.FeedBack;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * The layout id here is the one FeedBackActivity_ inflates after onCreate.
 */
@EActivity(R.layout.ap_feedback_activity)
public class FeedBackActivity extends BaseSherlockFragmentActivity {

    public static Logger logger = Logger.getLogger("FeedBackActivity");
    private ObjectGraph objectGraph;
    private ActionbarBackView actionbarBackView;

    @ViewById
    EditText emailEdit;
    @ViewById
    EditText contentEdit;
    /**
     * Null until objectGraph.inject runs in onCreate, so nothing may use it before then.
     */
    @Inject
    FeedBackHttpHandler feedBackHttpHandler;
    @Inject
    public UserStorage userStorage;
    /**
     * email and content are captured on the main thread at submit time and read later by
     * submitFeedBack on a background thread.
     */
    String email;
    String content;
    public LoadingDialog loadingDialog;

    String emailPattern = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child graph adds this activity's module on top of the application graph. It must
        // exist before inject, which reads bindings from it.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(
                new FeedBackActivityModule(this));
        objectGraph.inject(this);
        // The message is set once here and reused for every submit.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.feedback_old_sending));
        actionbarBackView = ActionbarBackView_.build(this);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Home, up and title are all turned off so that only the custom back view shows in the
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbarBackView.setTitle(getResources().getString(R.string.feedback_old_title));
        // MATCH_PARENT lets the back view span the full width of the action bar.
        getSupportActionBar().setCustomView(actionbarBackView,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @AfterViews
    private void setupViews() {
        InputMethodManager imm = (InputMethodManager) contentEdit.getContext().getSystemService(
                Service.INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentEdit, 0);
        if (userStorage.userInfo != null) {
            if (!TextUtils.isEmpty(userStorage.userInfo.account)) {
                String account = userStorage.userInfo.account;
                if (account.contains("@")
                        && userStorage.userInfo.account.trim().matches(emailPattern)) {
                    emailEdit.setText(userStorage.userInfo.account);
                }
            }
        }
    }

    /**
     * FeedBackActivity_ posts this to the main looper, so the background submit can call it.
     */
    @UiThread
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Click
    private void onSubmitClicked() {
        email = emailEdit.getText().toString();
        content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_old_content_empty));
        } else if (!TextUtils.isEmpty(email) && !email.trim().matches(emailPattern)) {
            showToast(getString(R.string.feedback_old_email_invalid));
        } else {
            loadingDialog.show();
            submitFeedBack();
        }
    }

    @Background
    void submitFeedBack() {
        try {
            FeedBack feedBack = feedBackHttpHandler.submit(email, content);
            logger.debug(feedBack.date);
            loadingDialog.dismiss();
            if (feedBack.state == 1) {
                showToast(getString(R.string.feedback_old_sent));
                finish();
                FeedBackActivity.this.overridePendingTransition(
                        R.anim.ap_base_finish_in, R.anim.ap_base_finish_out);
            } else {
                showToast(getString(R.string.feedback_old_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            showToast(getString(R.string.feedback_old_failed));
        }

    }

    /**
     * Applies the same dismissal and state-1 check as submitFeedBack to a FeedBack that has
     * already been obtained.
     */
    private void handleResult(FeedBack feedBack) {
        loadingDialog.dismiss();
        if (feedBack.state == 1) {
            showToast(getString(R.string.feedback_old_sent));
            finish();
            FeedBackActivity.this.overridePendingTransition(R.anim.ap_base_finish_in,
                    R.anim.ap_base_finish_out);
        } else {
            showToast(getString(R.string.feedback_old_failed));
        }
    }

    /** Runs before the title bar's back button finishes this screen: the keyboard goes away. */
    public void prepareExit() {
        hideKeyboard();
    }

    @UiThread
    public void hideKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) this
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }
}
