/*
 * Wires AppDetailMoreInfoActivity at runtime. onCreate registers it for view-change callbacks and
 * copies the content extra into its field; setting the layout then fires onViewChanged, which
 * looks up the toolbar and text view and repeats the parent's setup. Every setContentView overload
 * sends that notification, so the fields are rebound whenever the content view is replaced, and
 * setIntent reloads the extra when a new intent is set. The static intentBuilder methods return
 * the matching builder.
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

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.ui.base.widget.MyMovementMethod;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailMoreInfoActivity_
        extends AppDetailMoreInfoActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppDetailMoreInfoActivity_.this.findViewById(id);
        }
    };

    /**
     * Must equal the key that the intent builder's setContent writes.
     */
    public static final String EXTRA_CONTENT = "exContent";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's own notifier so that the registration on the next line lands on
        // it; the previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so content is already filled in when
        // onViewChanged formats it.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers notifyViewChanged and binds the views. It has to follow
        // the registration above, or onViewChanged would never be called.
        setContentView(R.layout.activity_app_more_info);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view is set, so findViewById searches the new
        // hierarchy.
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

    public static AppDetailMoreInfoActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new AppDetailMoreInfoActivity_$IntentBuilder_(context);
    }

    private static AppDetailMoreInfoActivity_$IntentBuilder_ intentBuilder(android.app.Fragment
            fragment) {
        return new AppDetailMoreInfoActivity_$IntentBuilder_(fragment);
    }

    private static AppDetailMoreInfoActivity_$IntentBuilder_ intentBuilder(android.support.v4.app
            .Fragment fragment) {
        return new AppDetailMoreInfoActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both ids must exist in the layout, because the results are used below without a null
        // check.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        contentView = ((TextView) hasViews.findViewById(R.id.contentView));
        // Same steps as the parent's setupViews: toolbar title, support action bar with home
        // shown, the custom movement method, then the HTML flattened and formatted.
        toolbar.setTitle(getString(R.string.app_more_info_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        contentView.setMovementMethod(MyMovementMethod.getInstance());
        StringHelper helper = new StringHelper();
        contentView.setText(helper.formatText(Html.fromHtml(content).toString(), this));
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves content at its previous value instead of clearing it.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_CONTENT)) {
                content = extras_.getString(EXTRA_CONTENT);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Only the field is reloaded here. The views are not bound again, so the shown text
        // changes only on a later view change.
        super.setIntent(newIntent);
        loadExtras();
    }

}
