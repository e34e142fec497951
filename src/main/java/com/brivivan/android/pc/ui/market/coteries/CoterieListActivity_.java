/*
 * Wraps CoterieListActivity so the coterie id and name from the starting intent, and from any
 * later setIntent, reach its fields. Every setContentView variant is forwarded to a view-changed
 * notifier, and the intent builder starts the activity from a context or from a fragment.
 */
package com.brivivan.android.pc.ui.market.coteries;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The concrete activity the system starts: it reads the coterie extras into the parent's fields
 * before the parent builds its list fragment, and sets the layout.
 */
public final class CoterieListActivity_ extends CoterieListActivity {
    public static final String COTERIE_ID_EXTRA = "coterieId";
    public static final String COTERIE_NAME_EXTRA = "coterieName";

    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public View findViewById(int id) {
            return CoterieListActivity_.this.findViewById(id);
        }
    };
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is swapped in during onCreate so listeners registered then
        // attach to it; the previous one is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are read first: the parent's onCreate uses them for the title and the list.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's fragment transaction commits later, so R.id.container exists by then.
        setContentView(R.layout.activity_fragment_container);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // containsKey keeps the parent's field defaults when an extra is absent.
            if (extras_.containsKey(COTERIE_ID_EXTRA)) {
                this.coterieId = extras_.getInt(COTERIE_ID_EXTRA);
            }
            if (extras_.containsKey(COTERIE_NAME_EXTRA)) {
                this.coterieName = extras_.getString(COTERIE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent brings new extras, so the fields are read again; without this they would
        // keep the first intent's values.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies only after the content is set, so listeners find the new views.
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, CoterieListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() must not be null, so the fragment has to be attached when the
            // builder is made.
            super(fragment.getActivity(), CoterieListActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting through the fragment sends the result to the fragment's onActivityResult
            // instead of the activity's.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                // ActivityCompat passes lastOptions only where the platform supports start
                // options.
                android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
            } else {
                // A plain Context has no result channel, so the request code is dropped and the
                // activity is just started.
                context.startActivity(intent, lastOptions);
            }
            // PostActivityStarter lets the caller chain a transition after the start.
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ coterieId(int coterieId) {
            // e.g. intent(context).coterieId(7).coterieName(name).start() puts both extras that
            // injectExtras_ reads.
            return super.extra(COTERIE_ID_EXTRA, coterieId);
        }

        public IntentBuilder_ coterieName(String coterieName) {
            return super.extra(COTERIE_NAME_EXTRA, coterieName);
        }
    }
}
