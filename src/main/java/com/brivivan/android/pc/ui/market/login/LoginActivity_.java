/*
 * Subclass of the login screen that reads the launch extras, binds views and handlers once the
 * content is set, and routes work to the right thread. showToast, showLoading, hideLoading,
 * onLoginSuccess and handleLoginResult are posted to the main looper, while doLogin and
 * onLoginFailed run on the BackgroundExecutor. Each setContentView override fires the notifier, so
 * onViewChanged looks up the fields and restores the checkbox and field state from CommonPrefs_
 * and the login cache.
 */
package com.brivivan.android.pc.ui.market.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.market.register.RegisterActivity_;

import java.util.Timer;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return LoginActivity_.this.findViewById(id);
        }
    };


    public LoginActivity_()
    {
        viewChangedNotifier = new OnViewChangedNotifier();
        // The handler is bound to the main looper, so the posted methods below run on the UI
        // thread whichever thread calls them.
        handler = new Handler(Looper.getMainLooper());
    }

    private void init()
    {
        commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The swap makes the registration below land on this activity's notifier. Extras are read
        // before super.onCreate, so appName, packageName, from and emotionId are filled before the
        // parent's onCreate runs. The old notifier is restored before the layout is set.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout fires the notifier, which runs onViewChanged; the view fields stay
        // null until this call.
        setContentView(2130903131);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Each setContentView variant fires the notifier, so the view fields and listeners are
        // rebound to the new content.
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    public static LoginActivity_$IntentBuilder_ intentBuilder(Context context)
    {
        return new LoginActivity_$IntentBuilder_(context);
    }

    public static LoginActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
    {
        return new LoginActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on SDK versions below 5 does a first, non-repeated key code 4 call onBackPressed
        // here. The event is still passed to the parent afterwards.
        if (android.os.Build.VERSION.SDK_INT < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // A missing id leaves its field null. The click and checkbox blocks check for that, but
        // the lines from setChecked onwards use the fields directly, so the layout must contain
        // these views.
        userNameField = (ClearableEditText)hasviews.findViewById(2131296509);
        passwordField = (ClearableEditText)hasviews.findViewById(2131296510);
        remPwdCheckBox = (CheckBox)hasviews.findViewById(2131296512);
        autoLoginCheckBox = (CheckBox)hasviews.findViewById(2131296514);
        View view = hasviews.findViewById(2131296516);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    RegisterActivity_.intent(LoginActivity_.this).start();
                    LoginActivity_.this.overridePendingTransition(2130968578, 2130968579);
                    finish();
                }

            }
);
        }
        view = hasviews.findViewById(2131296515);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    // showLoading and hideLoading are both posted to the main handler, so they run
                    // after this click handler returns and in the order they were called.
                    boolean flag = true;
                    showLoading();
                    // Both checkbox states are written to prefs on every login attempt, even one
                    // that then fails the empty-field check.
                    if (autoLoginCheckBox.isChecked())
                    {
                        commonPrefs.isAutoLoginField().put(true);
                    } else
                    {
                        commonPrefs.isAutoLoginField().put(false);
                    }
                    if (remPwdCheckBox.isChecked())
                    {
                        commonPrefs.isRemPwdField().put(true);
                    } else
                    {
                        commonPrefs.isRemPwdField().put(false);
                    }
                    // Mode 1 reuses the cached uid and token instead of the typed text. It needs a
                    // cached user and history, a non-empty password field and forceLogin unset.
                    // The remembered-password text set further down makes the field non-empty, so
                    // with a cached user a restored screen takes this path.
                    if (loginCache.userInfo != null && loginCache.loginHistory != null && !TextUtils.isEmpty(passwordField.getText().toString()) && !forceLogin)
                    {
                        doLogin(1, loginCache.loginHistory.uid, loginCache.loginHistory.token);
                        return;
                    }
                    account = userNameField.getText().toString().trim();
                    password = passwordField.getText().toString().trim();
                    // Login needs both fields non-empty after trimming; otherwise a message is
                    // shown, the loading posted above is hidden again and no request is made.
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))
                    {
                        flag = false;
                        hideLoading();
                        showToast(getResources().getString(2131493070));
                    }
                    if (flag)
                    {
                        doLogin(0, account, password);
                    }
                }

            }
);
        }
        if (autoLoginCheckBox != null)
        {
            autoLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    // Checking auto-login forces remember-password on. Unchecking it writes false
                    // to prefs at once, while a checked state is saved only on the next login
                    // click.
                    if (autoLoginCheckBox.isChecked())
                    {
                        remPwdCheckBox.setChecked(true);
                    } else
                    {
                        commonPrefs.isAutoLoginField().put(false);
                    }
                }

            }
);
        }
        if (remPwdCheckBox != null)
        {
            remPwdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    // Unchecking remember-password also unchecks auto-login. If auto-login was
                    // checked, that change fires the listener above, which writes false to prefs.
                    if (!remPwdCheckBox.isChecked())
                    {
                        autoLoginCheckBox.setChecked(false);
                    }
                }

            }
);
        }
        // These calls run after the listeners are installed, so they can trigger them. For
        // example, if auto-login goes from unchecked to checked here, its listener also checks
        // remember-password.
        remPwdCheckBox.setChecked(commonPrefs.isRemPwdField().get());
        autoLoginCheckBox.setChecked(commonPrefs.isAutoLoginField().get());
        if (loginCache.userInfo != null && !TextUtils.isEmpty(loginCache.userInfo.account))
        {
            userNameField.setText(loginCache.userInfo.account);
            userNameField.setClearIconVisible(false);
            passwordField.requestFocus();
        }
        // The placeholder is shown only when remember-password is on in prefs, a login history is
        // cached and the logout flag is not set.
        if (commonPrefs.isRemPwdField().get() && loginCache.loginHistory != null && !commonPrefs.isLogoutField().get())
        {
            // Placeholder text standing in for a remembered password
            passwordField.setText("savedpass");
            passwordField.setSelection(passwordField.getText().length());
        }
        // The watchers are added after the prefill, so the setText calls above do not reach them,
        // while clearing the password below does.
        userNameField.addTextChangedListener(new LoginActivity.AccountTextWatcher(this));
        passwordField.addTextChangedListener(new LoginActivity.PasswordTextWatcher(this));
        // Arriving with from equal to "center" clears any password set above.
        if (!TextUtils.isEmpty(from) && from.equals("center"))
        {
            passwordField.setText("");
        }
        // With both fields empty, the timer task runs once after 500 ms on the Timer's own thread,
        // not on the UI thread.
        if (TextUtils.isEmpty(userNameField.getText().toString()) && TextUtils.isEmpty(passwordField.getText().toString()))
        {
            (new Timer()).schedule(new LoginActivity.EmptyInputTimerTask(this), 500L);
        }
    }

    private void readExtras()
    {
        // A field is overwritten only when its key is present, so missing extras keep their
        // earlier values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("extraAppName"))
            {
                appName = bundle.getString("extraAppName");
            }
            if (bundle.containsKey("extraPackageName"))
            {
                packageName = bundle.getString("extraPackageName");
            }
            if (bundle.containsKey("extraFrom"))
            {
                from = bundle.getString("extraFrom");
            }
            if (bundle.containsKey("extraEmotionId"))
            {
                emotionId = bundle.getInt("extraEmotionId");
            }
        }
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-reading here lets a new intent update the extras fields; views already shown are not
        // refreshed by this.
        readExtras();
    }

    @Override
    public final void showToast(final String message)
    {
        // Posting lets background code such as doLogin call this. The message is captured as final
        // for the Runnable, and the other posted methods below follow the same pattern.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                LoginActivity_.super.showToast(message);
            }
        }
);
    }

    @Override
    public final void onLoginSuccess()
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                LoginActivity_.super.onLoginSuccess();
            }
        }
);
    }

    @Override
    public final void showLoading()
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                LoginActivity_.super.showLoading();
            }
        }
);
    }

    @Override
    public final void hideLoading()
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                LoginActivity_.super.hideLoading();
            }
        }
);
    }

    @Override
    public final void handleLoginResult(final TbUserInfo tbuserinfo)
    {
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                LoginActivity_.super.handleLoginResult(tbuserinfo);
            }
        }
);
    }

    @Override
    public final void doLogin(final int mode, final String s, final String s1)
    {
        // The parent's login runs on an executor thread, and a Throwable from it goes to the
        // default uncaught-exception handler. Results must come back through the posted methods
        // above before they touch views.
        BackgroundExecutor.execute(new Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    LoginActivity_.super.doLogin(mode, s, s1);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
);
    }

    @Override
    public final void onLoginFailed()
    {
        // Unlike the other result callbacks, the failure handler runs on an executor thread, not
        // on the main looper.
        BackgroundExecutor.execute(new Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    LoginActivity_.super.onLoginFailed();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
);
    }

    /**
     * These keys must stay equal to the ones the intent builder writes and readExtras reads, or
     * the extras are silently not read.
     */
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_APP_NAME = "extraAppName";
    public static final String EXTRA_EMOTION_ID = "extraEmotionId";
    public static final String EXTRA_PACKAGE_NAME = "extraPackageName";
    private final OnViewChangedNotifier viewChangedNotifier;
    private Handler handler;

}
