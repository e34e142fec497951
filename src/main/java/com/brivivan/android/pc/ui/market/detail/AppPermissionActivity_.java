/*
 * Wires AppPermissionActivity at runtime. onCreate registers it for view-change callbacks, assigns
 * the application instance, copies the permission extra and then sets the layout; the layout
 * triggers onViewChanged, which binds the text view and toolbar and applies the parent's setup.
 * Every setContentView overload repeats the notification, and setIntent reloads the extra. The
 * static intentBuilder methods return the matching builder.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppPermissionActivity_
        extends AppPermissionActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppPermissionActivity_.this.findViewById(id);
        }
    };

    /**
     * Must equal the key that the builder's setPermission writes.
     */
    public static final String EXTRA_PERMISSION = "extraPermission";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is made current only long enough to register this listener;
        // the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app and permission are both set before the layout is set, so they are ready when
        // onViewChanged runs.
        app = MyApplication_.getInstance();
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; this fires notifyViewChanged and so binds the views.
        setContentView(R.layout.activity_app_permission);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        loadExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the view is set, so the lookups search the new hierarchy.
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static AppPermissionActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AppPermissionActivity_$IntentBuilder_(context);
    }

    private static AppPermissionActivity_$IntentBuilder_ intentBuilder(android.app.Fragment
            fragment) {
        return new AppPermissionActivity_$IntentBuilder_(fragment);
    }

    private static AppPermissionActivity_$IntentBuilder_ intentBuilder(android.support.v4.app
            .Fragment fragment) {
        return new AppPermissionActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The text view is found under the layout id Permission, which differs from the field name
        // permissionView.
        permissionView = ((TextView) hasViews.findViewById(R.id.Permission));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        // These lines repeat the parent's setupViews: toolbar title, action bar with home shown,
        // and the description rendered from HTML.
        toolbar.setTitle(getString(R.string.app_permission_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        permissionView.setText(Html.fromHtml(permission));
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no bundle or no key, permission keeps its previous value.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_PERMISSION)) {
                permission = extras_.getString(EXTRA_PERMISSION);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Only the field is reloaded; the text view is updated only the next time the views are
        // bound.
        super.setIntent(newIntent);
        loadExtras();
    }

}
