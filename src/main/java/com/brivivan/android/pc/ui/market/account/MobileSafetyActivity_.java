/*
 * Extends MobileSafetyActivity to supply its extras, view lookups, click handlers and thread
 * switching. onCreate registers the activity as a view listener, sets app and loads extras, and
 * only then sets the layout. Each setContentView then fires onViewChanged, which binds the fields
 * and ends in initViews. Because extras load first, initViews already sees hasBind and hasPass.
 * Methods that touch the UI are re-posted to the UI thread, and the account calls run on the
 * background executor.
 */
package com.brivivan.android.pc.ui.market.account;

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
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileSafetyActivity_ extends MobileSafetyActivity
		implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MobileSafetyActivity_.this.findViewById(id);
        }
    };


	/**
	 * These keys must match the ones written by MobileSafetyActivity_$IntentBuilder_.
	 */
	public static final String HAS_BIND_EXTRA = "hasBind";
	public static final String HAS_PASS_EXTRA = "hasPass";

	/**
	 * Holds this instance's listeners; onViewChanged is reached only through it.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// This notifier is installed as the current one, so the registration inside
		// injectDependencies lands here. The previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier);
		// This runs before super.onCreate, so app, hasBind and hasPass are already set when the
		// base onCreate runs.
		injectDependencies();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// setContentView notifies viewChangedNotifier through the field, not through the static
		// current notifier, so onViewChanged still fires after the swap-back.
		setContentView(R.layout.activity_bind_account);
	}

	private void injectDependencies() {
		// The listener goes into whichever notifier is current, which is viewChangedNotifier at
		// this point.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app = MyApplication_.getInstance();
		loadExtras();
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView overload rebinds all view fields and calls initViews again.
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	/**
	 * Only this Context overload is public; the Fragment overloads are private.
	 */
	public static MobileSafetyActivity_$IntentBuilder_ intent(Context context) {
		return new MobileSafetyActivity_$IntentBuilder_(context);
	}

	private static MobileSafetyActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new MobileSafetyActivity_$IntentBuilder_(fragment);
	}

	private static MobileSafetyActivity_$IntentBuilder_ intent(
			android.support.v4.app.Fragment fragment) {
		return new MobileSafetyActivity_$IntentBuilder_(fragment);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Each lookup gives null if activity_bind_account lacks that id. A view of another type
		// fails the cast with ClassCastException.
		accountInput = (ClearableEditText) hasViews
				.findViewById(R.id.accountInput);
		passwordInput = (ClearableEditText) hasViews
				.findViewById(R.id.passwordInput);
		confirmInput = (ClearableEditText) hasViews
				.findViewById(R.id.confirmInput);
		codeInput = (ClearableEditText) hasViews.findViewById(R.id.codeInput);
		sendCodeButton = (CountDownButton) hasViews
				.findViewById(R.id.sendCodeButton);
		submitButton = (Button) hasViews.findViewById(R.id.submitButton);
		hintText = (TextView) hasViews.findViewById(R.id.hintText);
		bindLayout = (LinearLayout) hasViews.findViewById(R.id.bindLayout);
		passLayout = (LinearLayout) hasViews.findViewById(R.id.passLayout);
		divider = hasViews.findViewById(R.id.divider);
		toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
		// The null checks let a layout without these buttons still load; it just gets no click
		// handler.
		if (sendCodeButton != null) {
			sendCodeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					sendCode();
				}
			});
		}
		if (submitButton != null) {
			submitButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					submit();
				}
			});
		}
		// This is called last, so every view field is already set when it runs.
		initViews();
	}

	private void loadExtras() {
		// With no extras, hasBind and hasPass keep their field defaults.
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_ == null) {
			return;
		}
		// containsKey guards getBoolean, which would return false for a missing key and overwrite
		// the current value.
		if (extras_.containsKey("hasBind")) {
			hasBind = extras_.getBoolean("hasBind");
		}
		if (extras_.containsKey("hasPass")) {
			hasPass = extras_.getBoolean("hasPass");
		}
	}

	@Override
	public final void setIntent(Intent newIntent) {
		// A new intent refreshes hasBind and hasPass, but the views are not re-initialised.
		super.setIntent(newIntent);
		loadExtras();
	}

	@Override
	final void onDelayedStart() {
		// The base onDelayedStart runs on the UI thread 500 ms after this call returns.
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.onDelayedStart();
			}
		}, 500L);
	}

	@Override
	final void onSafetyResult(final SafetyResult result) {
		// Posting with zero delay lets background callers reach the base method, which then runs
		// on the UI thread.
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.onSafetyResult(result);
			}
		}, 0L);
	}

	@Override
	final void onSafetyError(final SafetyResult result) {
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.onSafetyError(result);
			}
		}, 0L);
	}

	@Override
	final void onSafetyResultMessage(final SafetyResult result,
			final String message) {
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.onSafetyResultMessage(result,
						message);
			}
		}, 0L);
	}

	@Override
	final void showToast(final int resId) {
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.showToast(resId);
			}
		}, 0L);
	}

	@Override
	final void showMessage(final String message) {
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				MobileSafetyActivity_.super.showMessage(message);
			}
		}, 0L);
	}

	@Override
	final void changePassword(final String password) {
		// The base changePassword runs on the background executor. Any Throwable goes to the
		// default uncaught-exception handler, so it surfaces like any uncaught exception instead
		// of staying inside the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					MobileSafetyActivity_.super.changePassword(password);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	final void bindAccount(final String account, final String password,
			final String safetyCode) {
		// Runs on the background executor in the same way as changePassword.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					MobileSafetyActivity_.super.bindAccount(account, password,
							safetyCode);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	final void updateAccount(final String account, final String password,
			final String safetyCode) {
		// Same background dispatch and error routing as bindAccount.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					MobileSafetyActivity_.super.updateAccount(account,
							password, safetyCode);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
