/*
 * Subclass of ResetPassActivity that adds the annotation behaviour. onCreate installs a private
 * OnViewChangedNotifier, registers this activity, assigns the application instance and calls
 * super.onCreate, then restores the earlier notifier and sets the content view. Each
 * setContentView overload notifies that notifier, and onViewChanged then binds the four views,
 * attaches the click listener, sets the title and injects.
 */
package com.brivivan.android.pc.ui.market.account;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.ClearableEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetPassActivity_ extends ResetPassActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * As an inner class, it resolves findViewById against the enclosing activity.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return ResetPassActivity_.this.findViewById(id);
        }
    }

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Here registration comes before app is assigned, the reverse of the other two screens.
        // Both still happen before super.onCreate, so app is set before any notice fires.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is the same fixed value as in @EActivity. The override below fires onViewChanged,
        // so views are bound after super.onCreate has returned.
        setContentView(2130903202);
    }

    private void initInstance() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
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

    private static ResetPassActivity_$IntentBuilder_ intent(Context context) {
        return new ResetPassActivity_$IntentBuilder_(context);
    }

    private static ResetPassActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ResetPassActivity_$IntentBuilder_(fragment);
    }

    private static ResetPassActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ResetPassActivity_$IntentBuilder_(supportFragment);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SDK_INT is below 5, a first press of key code 4 calls onBackPressed, and
        // super.onKeyDown always runs after.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through the finder passed in, and an id missing from the layout leaves
        // that field null.
        submitButton = (Button) hasViews.findViewById(R.id.submitButton);
        oldPassEdit = (ClearableEditText) hasViews.findViewById(R.id.oldPassEdit);
        newPassEdit = (ClearableEditText) hasViews.findViewById(R.id.newPassEdit);
        confirmPassEdit = (ClearableEditText) hasViews.findViewById(R.id.confirmPassEdit);
        // The listener is attached only when the button exists, so a layout without it skips this
        // step.
        if (submitButton != null) {
            submitButton.setOnClickListener(new ResetPassActivity_$1(this));
        }
        // The title comes from a fixed numeric value passed to getString, and injection runs last,
        // after the fields and the listener are in place.
        setTitle(getString(2131034542));
        app.getInjector().inject(this);
    }

}
