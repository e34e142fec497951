/*
 * Extends PassSafetyActivity with the wiring it relies on: injects the application singleton and
 * intent extras, binds view fields after the layout is set, and moves selected methods onto other
 * threads. onCreate swaps in this instance's notifier and registers itself before the base
 * onCreate runs. After that, setContentView fires the notifier, which calls onViewChanged to look
 * up views, attach the submit listener and finally call initViews. UI-facing methods are reposted
 * to the main thread, while bindAccount and changePassword run their base versions on a background
 * executor.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.ClearableEditText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PassSafetyActivity_ extends PassSafetyActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return PassSafetyActivity_.this.findViewById(id);
        }
    };


    /**
     * Extra keys shared with the intent builder's setHasBind and setAccount.
     */
    public static final String HAS_BIND_EXTRA = "hasBind";
    public static final String ACCOUNT_EXTRA = "account";
    /**
     * Listeners registered while this notifier is current are told when the content view changes.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PassSafetyActivity_()
    {
    }

    private void initInjections()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        readIntentExtras();
    }

    /**
     * Typical use: intent(context).setAccount(name).setHasBind(true).startForResult(code).
     */
    public static PassSafetyActivity_$IntentBuilder_ intent(Context context)
    {
        return new PassSafetyActivity_$IntentBuilder_(context);
    }

    private static PassSafetyActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new PassSafetyActivity_$IntentBuilder_(fragment);
    }

    private static PassSafetyActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new PassSafetyActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // This instance's notifier collects the injections made before the base onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Because the swapped-in notifier is current, this registration lands on this instance's
        // notifier, and so does any registration made during the base onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        readIntentExtras();
        super.onCreate(bundle);
        // Puts the previous notifier back only after the base onCreate, so later activities do not
        // register on this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, which triggers onViewChanged and so binds
        // all view fields.
        setContentView(0x7f0300b0);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Any of these lookups yields null if the layout lacks that id; only submitButton is
        // checked before use.
        accountInput = (ClearableEditText)hasViews.findViewById(R.id.accountInput);
        passwordInput = (ClearableEditText)hasViews.findViewById(R.id.passwordInput);
        confirmInput = (ClearableEditText)hasViews.findViewById(R.id.confirmInput);
        submitButton = (Button)hasViews.findViewById(R.id.submitButton);
        verifyLayout = (LinearLayout)hasViews.findViewById(R.id.verifyLayout);
        verifyView = hasViews.findViewById(R.id.verifyView);
        hintText = (TextView)hasViews.findViewById(R.id.hintText);
        toolbar = (Toolbar)hasViews.findViewById(R.id.toolbar);
        if (submitButton != null)
        {
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    submit();
                }
            });
        }
        // Runs last so that initViews sees every field already assigned.
        initViews();
    }

    @Override
    public final void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        // Every setContentView overload notifies, so the fields are rebound whenever the content
        // is replaced.
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Rereads the extras so hasBind and accountName follow the new intent; keys missing from
        // it leave the old values in place.
        readIntentExtras();
    }

    @Override
    final void showKeyboard()
    {
        // Defers the base showKeyboard by 500 ms on the main thread, giving the layout time to
        // settle first.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PassSafetyActivity_.super.showKeyboard();
            }
        }, 500L);
    }

    @Override
    final void onSafetyResult(final SafetyResult result)
    {
        // Posted to the main thread with no delay, so callers such as background bind or password
        // work may call it from any thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PassSafetyActivity_.super.onSafetyResult(result);
            }
        }, 0L);
    }

    @Override
    final void showToast(final int index)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PassSafetyActivity_.super.showToast(index);
            }
        }, 0L);
    }

    @Override
    final void showMessage(final String message)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PassSafetyActivity_.super.showMessage(message);
            }
        }, 0L);
    }

    @Override
    final void bindAccount(final String account, final String password)
    {
        final String name = "";
        final String tag = "";
        // The base bindAccount runs off the main thread; its results must come back through the
        // UI-posted methods above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(name, 0L, tag) {

            @Override
            public final void execute()
            {
                try
                {
                    PassSafetyActivity_.super.bindAccount(account, password);
                    return;
                }
                catch (Throwable throwable)
                {
                    // A throwable is passed to the default uncaught exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
                return;
            }
        });
    }

    @Override
    final void changePassword(final String password)
    {
        final String name = "";
        final String tag = "";
        // Same pattern as bindAccount: the base changePassword runs on the background executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task(name, 0L, tag) {

            @Override
            public final void execute()
            {
                try
                {
                    PassSafetyActivity_.super.changePassword(password);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
                return;
            }
        });
    }

    private void readIntentExtras()
    {
        // getExtras returns null when the intent has no extras; then both fields keep their
        // current values.
        android.os.Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // Checking containsKey first stops an absent key from overwriting the field with false
            // or null.
            if (bundle.containsKey("hasBind"))
            {
                hasBind = bundle.getBoolean("hasBind");
            }
            if (bundle.containsKey("account"))
            {
                accountName = bundle.getString("account");
            }
        }
    }
}
