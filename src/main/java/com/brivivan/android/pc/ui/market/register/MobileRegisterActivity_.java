/*
 * Adds view binding, click wiring and threading to MobileRegisterActivity. onCreate installs this
 * activity's own notifier while it registers itself as a view-change listener. setContentView then
 * fires onViewChanged, which fills the view fields, attaches listeners, configures the toolbar and
 * schedules the soft keyboard. The three work methods (loginAccount, registerAccount, sendSmsCode)
 * run the superclass body on a background executor. The three show methods run theirs on the main
 * thread, so both kinds may be called from any thread.
 */
package com.brivivan.android.pc.ui.market.register;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.RegisterDialog;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileRegisterActivity_ extends MobileRegisterActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MobileRegisterActivity_.this.findViewById(id);
        }
    };


    /**
     * Holds this activity's view-change listeners. onCreate makes it the current notifier, so the
     * registration in initViews lands here and not in any other notifier.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public MobileRegisterActivity_()
    {
    }

    /**
     * Public entry point for launching this screen. The fragment-based variants are private in
     * this class.
     */
    public static MobileRegisterActivity_$IntentBuilder_ intentBuilder(Context context)
    {
        return new MobileRegisterActivity_$IntentBuilder_(context);
    }
    private static MobileRegisterActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
    {
        return new MobileRegisterActivity_$IntentBuilder_(fragment);
    }

    private static MobileRegisterActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new MobileRegisterActivity_$IntentBuilder_(fragment);
    }

    private void initViews()
    {
        // Assigned before super.onCreate runs, so the preferences field is already set for
        // anything that method does.
        commonPrefs = new CommonPrefs_(this);
        // Registers with whichever notifier is current at this moment, which onCreate has just
        // made viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Keeps the previous notifier so it can be restored once super.onCreate returns, limiting
        // the swap to this window.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initViews();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // This call is what triggers notifyViewChanged and therefore onViewChanged. Until it runs,
        // every view field is null.
        setContentView(0x7f0300bb);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Each view is looked up through viewFinder_, and an id absent from the layout leaves its
        // field null.
        countDownButton = (CountDownButton)hasviews.findViewById(R.id.countDownButton);
        phoneEdit = (ClearableEditText)hasviews.findViewById(R.id.phoneEdit);
        codeEdit = (ClearableEditText)hasviews.findViewById(R.id.codeEdit);
        passwordEdit = (ClearableEditText)hasviews.findViewById(R.id.passwordEdit);
        hintView = (TextView)hasviews.findViewById(R.id.hintView);
        agreeCheckBox = (CheckBox)hasviews.findViewById(R.id.agreeCheckBox);
        privacyLinkView = (TextView)hasviews.findViewById(R.id.privacyLinkView);
        agreementLinkView = (TextView)hasviews.findViewById(R.id.agreementLinkView);
        registerButton = (Button)hasviews.findViewById(R.id.registerButton);
        toolbar = (Toolbar)hasviews.findViewById(R.id.toolbar);
        // Click listeners are attached only to views that were actually found, so a missing button
        // is skipped rather than failing.
        if (countDownButton != null)
        {
            countDownButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onSendCodeClick();
                }
            });
        }
        if (registerButton != null)
        {
            registerButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    onRegisterClick();
                }
            });
        }
        if (agreementLinkView != null)
        {
            agreementLinkView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openRegister();
                }
            });
        }
        if (hintView != null)
        {
            hintView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openPrivacyPolicy();
                }
            });
        }
        if (privacyLinkView != null)
        {
            privacyLinkView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openUserAgreement();
                }
            });
        }
        // From here on, toolbar, the action bar, agreeCheckBox and phoneEdit are used without null
        // checks, so the layout has to provide them.
        toolbar.setTitle(getResources().getString(R.string.register_mobile_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The agreement box starts out ticked.
        agreeCheckBox.setChecked(true);
        // The activity itself is the text watcher for the phone field, so its text-change
        // callbacks run as the number is typed.
        phoneEdit.addTextChangedListener(this);
        (new Timer()).schedule(new TimerTask() {

            // Runs once, 500 ms after binding, on the Timer's own thread rather than the UI
            // thread. The Timer is not kept, so nothing here can cancel it.
            @Override
            public void run()
            {
                // bring up the keyboard for the phone field once the screen is shown
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 500L);
    }

    @Override
    public final void setContentView(int i)
    {
        // Each setContentView overload re-runs onViewChanged after the content changes, so fields
        // and listeners are rebound to the new views.
        super.setContentView(i);
        viewNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    final void loginAccount(final String phoneNumber, final String password)
    {
        // Queues the superclass body on BackgroundExecutor with no delay. The call returns at
        // once, so the caller cannot assume the login has finished.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    MobileRegisterActivity_.super.loginAccount(phoneNumber, password);
                    return;
                }
                catch (Throwable throwable)
                {
                    // A failure in the body is passed to the default uncaught exception handler,
                    // so it is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
);
    }

    @Override
    final void registerAccount(final String phoneNumber, final String password, final String code, final String pid)
    {
        // Same background hand-off as loginAccount, with all four arguments captured as finals for
        // the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    MobileRegisterActivity_.super.registerAccount(phoneNumber, password, code, pid);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
);
    }

    @Override
    final void sendSmsCode(final String phone)
    {
        // Same background hand-off, with the phone number captured for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    MobileRegisterActivity_.super.sendSmsCode(phone);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        }
);
    }

    @Override
    final void showLoginResult(final TbUserInfo tbUser)
    {
        // Posts the superclass body to the main thread with zero delay, so this can be called from
        // a worker thread while the UI update still happens on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                MobileRegisterActivity_.super.showLoginResult(tbUser);
            }
        }
, 0L);
    }

    @Override
    final void showRegisterResult(final TbUserInfo tbUser)
    {
        // Same main-thread hand-off as showLoginResult, for the registration outcome.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                MobileRegisterActivity_.super.showRegisterResult(tbUser);
            }
        }
, 0L);
    }

    @Override
    final void showSmsCodeResult(final TbUserInfo tbUser)
    {
        // Same main-thread hand-off, for the result of sending the SMS code.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                MobileRegisterActivity_.super.showSmsCodeResult(tbUser);
            }
        }
, 0L);
    }
}
