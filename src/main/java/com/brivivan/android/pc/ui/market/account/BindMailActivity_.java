/*
 * Subclass of BindMailActivity that adds the annotation behaviour. It assigns the application
 * instance, sends view-ready notices through its own OnViewChangedNotifier, and sets the title and
 * injects once content is set. onCreate installs the notifier and registers this activity before
 * super.onCreate, puts the previous notifier back, then sets the content view, whose override
 * triggers onViewChanged.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BindMailActivity_ extends BindMailActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return BindMailActivity_.this.findViewById(id);
        }
    };

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public final void onCreate(Bundle savedInstanceState) {
		// This makes the activity's notifier the current one and keeps the old one.
		// registerOnViewChangedListener adds to whichever notifier is current, so it must come
		// after this swap.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		app = MyApplication_.getInstance();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		// Putting the previous notifier back keeps registrations made elsewhere off this
		// activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This is the same fixed value as in @EActivity. The override below fires onViewChanged,
		// so the title and injection happen here, after super.onCreate has returned.
		setContentView(2130903145);
	}

	private void initInstance() {
		app = MyApplication_.getInstance();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	public final void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier.notifyViewChanged(viewFinder_);
	}

	private static BindMailActivity_$IntentBuilder_ intent(Context context) {
		return new BindMailActivity_$IntentBuilder_(context);
	}

	private static BindMailActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new BindMailActivity_$IntentBuilder_(fragment);
	}

	private static BindMailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new BindMailActivity_$IntentBuilder_(supportFragment);
	}

	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// When SDK_INT is below 5, a first press of key code 4 calls onBackPressed, and
		// super.onKeyDown still runs in every case.
		if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		setTitle(getString(R.string.account_bind_mail_title));
		app.getInjector().inject(this);
	}

}
