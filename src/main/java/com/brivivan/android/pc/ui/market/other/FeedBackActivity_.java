/*
 * Subclass of FeedBackActivity that binds the feedback layout's views and sends annotated methods
 * to their threads. onCreate installs its own OnViewChangedNotifier while registering and running
 * super.onCreate, restores the previous notifier, and then inflates the layout. Each
 * setContentView override triggers onViewChanged. onViewChanged looks up both edit fields, wires
 * the submit button with the same checks as onSubmitClicked, and repeats the setupViews steps.
 * showToast and hideKeyboard are posted to the main looper, and submitFeedBack runs on
 * BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.other;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivivan.android.pc.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_
    extends FeedBackActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return FeedBackActivity_.this.findViewById(id);
        }
    };


    /**
     * One notifier per instance, so view lookups only reach this activity's listener.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current. Swapping this instance's notifier in
        // first makes the listener land on it, and the restore afterwards leaves the previous
        // notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        registerViewChangedListener();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating only after super.onCreate means userStorage is already injected when
        // onViewChanged reads it.
        setContentView(R.layout.ap_feedback_activity);
    }

    private void registerViewChangedListener() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(
        int layoutResID) {
        super.setContentView(layoutResID);
        // Lets onViewChanged rebind the fields each time content is set.
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Public entry point for opening this screen from any Context.
     */
    public static FeedBackActivity_$IntentBuilder_ build(Context context) {
        return new FeedBackActivity_$IntentBuilder_(context);
    }

    /**
     * Variant whose result is delivered to the given support fragment.
     */
    private static FeedBackActivity_$IntentBuilder_ build(Fragment supportFragment) {
        return new FeedBackActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is mapped to onBackPressed by hand, on the first press
        // only, skipping key repeats. The event still goes to super afterwards.
        if (android.os.Build.VERSION.SDK_INT < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups are cast without a null check, so the layout must contain these ids before
        // the fields are used.
        emailEdit = ((EditText) hasViews.findViewById(R.id.emailEdit));
        contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        {
            View view = hasViews.findViewById(R.id.submitBtn);
            // The click handler is attached only when the layout has a submitBtn.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Runs the same content-then-email checks as onSubmitClicked and starts
                        // the background submit after showing the dialog.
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

                }
                );
            }
        }
        // Repeats the setupViews steps: it shows the keyboard and pre-fills the email from a
        // matching stored account.
        InputMethodManager imm = ((InputMethodManager) contentEdit.getContext().getSystemService(Service.INPUT_METHOD_SERVICE));
        imm.showSoftInput(contentEdit, 0);
        if (userStorage.userInfo!= null) {
            if (!TextUtils.isEmpty(userStorage.userInfo.account)) {
                String account = userStorage.userInfo.account;
                if (((account.contains("@")&& userStorage.userInfo.account.trim().matches(emailPattern)))) {
                    emailEdit.setText(userStorage.userInfo.account);
                }
            }
        }
    }

    @Override
    public void hideKeyboard() {
        // Queued on the main thread rather than run at once, even when it is called from the main
        // thread.
        handler.post(new Runnable() {


            @Override
            public void run() {
                FeedBackActivity_.super.hideKeyboard();
            }

        }
        );
    }

    @Override
    public void showToast(final String msg) {
        // msg is captured as final, so the queued Runnable shows the text given at call time.
        handler.post(new Runnable() {


            @Override
            public void run() {
                FeedBackActivity_.super.showToast(msg);
            }

        }
        );
    }

    @Override
    public void submitFeedBack() {
        // The zero delay means the request starts as soon as the executor can run it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    FeedBackActivity_.super.submitFeedBack();
                } catch (Throwable e) {
                    // Anything thrown escapes the pool through the default uncaught-exception
                    // handler, so it is reported as a crash.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
