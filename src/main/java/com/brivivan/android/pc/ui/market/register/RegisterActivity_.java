/*
 * Wires the register screen's views to RegisterActivity and moves its slow work and UI work onto
 * the right threads. onCreate installs this activity's own notifier while the parent's onCreate
 * runs, registers the activity as its listener, then sets the layout. Each setContentView override
 * fires the notifier, which calls onViewChanged to look up the fields, attach click handlers and
 * run setupViews. doLogin and doRegister run the parent's versions on a background executor, and
 * the loading, tip and toast methods post the parent's versions to the main thread, so background
 * work can call them directly.
 */
package com.brivivan.android.pc.ui.market.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.RegisterDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return RegisterActivity_.this.findViewById(id);
        }
    };


    /**
     * Collects the listener registrations made while onCreate has it installed, and tells those
     * listeners on each setContentView that the views are ready.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public RegisterActivity_()
    {
        // Bound to the main looper, so the posted UI calls run on the main thread whichever thread
        // calls them.
        handler_ = new Handler(Looper.getMainLooper());
    }

    public static RegisterActivity_$IntentBuilder_ intent(Context context)
    {
        return new RegisterActivity_$IntentBuilder_(context);
    }

    private static RegisterActivity_$IntentBuilder_ intentFromFragment(Fragment fragment)
    {
        return new RegisterActivity_$IntentBuilder_(fragment);
    }

    public final void onCreate(Bundle bundle)
    {
        // Swaps in this activity's notifier and keeps the previous one, so the registration below
        // lands here; the previous notifier is put back after the parent's onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Runs after the old notifier is restored, but the setContentView override still notifies
        // viewChangedNotifier_, so onViewChanged fires here with the layout in place.
        setContentView(0x7f030063);
    }

    private void init()
    {
        commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Only a first, non-repeated event triggers onBackPressed, and only on SDK levels below 5;
        // in every case the event still goes on to the parent.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    /**
     * A lookup returns null if the layout lacks that id. Click handlers are attached only to views
     * that exist, and setupViews runs last so the fields are already assigned.
     */
    public final void onViewChanged(HasViews hasviews)
    {
        agreeIcon = (ImageView)hasviews.findViewById(0x7f090111);
        realNameField = (ClearableEditText)hasviews.findViewById(0x7f09010f);
        identityField = (ClearableEditText)hasviews.findViewById(0x7f090110);
        passwordField = (ClearableEditText)hasviews.findViewById(0x7f09010d);
        userNameField = (ClearableEditText)hasviews.findViewById(0x7f09010c);
        View view = hasviews.findViewById(0x7f09010e);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    RegisterActivity registeractivity = RegisterActivity_.this;
                    registeractivity.showPrivacyPolicy();
                }
            });
        }
        view = hasviews.findViewById(0x7f090112);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    RegisterActivity registeractivity = RegisterActivity_.this;
                    registeractivity.showUserAgreement();
                }
            });
        }
        if (agreeIcon != null)
        {
            agreeIcon.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    toggleAgree();
                }
            });
        }
        view = hasviews.findViewById(0x7f090113);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    validateAndRegister();
                }
            });
        }
        setupViews();
    }

    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying after the parent has set the content lets findViewById through viewFinder_ see
        // the new views; the other two overloads do the same.
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public final void doLogin(final String email, final String password)
    {
        // The parent's doLogin runs off the caller's thread, and this method returns at once; any
        // Throwable it throws is handed to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public final void execute()
            {
                try
                {
                    RegisterActivity_.super.doLogin(email, password);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public final void doRegister(final TbRegisterInfo registerInfo)
    {
        // Same background pattern as doLogin: the registration call leaves the caller's thread,
        // and a Throwable goes to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public final void execute()
            {
                try
                {
                    RegisterActivity_.super.doRegister(registerInfo);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    public final void hideLoading()
    {
        // Posting queues the parent's hideLoading on the main thread even when it is called there
        // already, so it runs after the current message rather than immediately.
        handler_.post(new Runnable() {

            public void run()
            {
                RegisterActivity_.super.hideLoading();
            }
        });
    }

    public final void showLoading(final int resId)
    {
        // resId is final so the posted runnable can pass it on when it later runs on the main
        // thread.
        handler_.post(new Runnable() {

            public void run()
            {
                RegisterActivity_.super.showLoading(resId);
            }
        });
    }

    public final void showTip(final TbUserInfo userInfo)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                RegisterActivity_.super.showTip(userInfo);
            }
        });
    }

    public final void showToast(final String message)
    {
        // Like the other posted calls, the toast appears later on the main thread, so code running
        // on the background executor can call this directly.
        handler_.post(new Runnable() {

            public void run()
            {
                RegisterActivity_.super.showToast(message);
            }
        });
    }
}
