/*
 * Subclass of AppGiftListActivity that fills in its application and packageName before the
 * parent's onCreate runs, notifies view listeners after each setContentView, and offers an intent
 * builder for opening the screen. onCreate fills both fields first because the parent's onCreate
 * reads them to build the object graph and the fragment. IntentBuilder_ puts the package name
 * under the same key that loadExtras reads back. It starts the activity from a support fragment, a
 * platform fragment or a context, in that order of preference.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppGiftListActivity_
        extends AppGiftListActivity
        {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppGiftListActivity_.this.findViewById(id);
        }
    };


    /**
     * Key written by withPackageName and read by loadExtras; the two must match.
     */
    public static final String EXTRA_PACKAGE_NAME = "packageName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, which uses application for the object graph and
        // packageName for the fragment arguments.
        initApplication();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below then fires
        // onViewChangedNotifier_ once the layout is in place.
        setContentView(R.layout.appgift_activity);
    }

    private void initApplication() {
        application = MyApplication_.getInstance();
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the content is set, so listeners look up
        // views in the new hierarchy.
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

    public static AppGiftListActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new AppGiftListActivity_.IntentBuilder_(context);
    }

    private static AppGiftListActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new AppGiftListActivity_.IntentBuilder_(fragment);
    }

    private static AppGiftListActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment fragment) {
        return new AppGiftListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed arrived with Eclair, so on older platforms the first back press is routed
        // to it by hand. Held-down repeats are ignored, and the event still goes on to the parent
        // afterwards.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // packageName is overwritten only when the extra is present, so a missing extra keeps
            // the earlier value, which is null on a first launch.
            if (extras_.containsKey(EXTRA_PACKAGE_NAME)) {
                packageName = extras_.getString(EXTRA_PACKAGE_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads the extras so that later reads of packageName reflect the new intent.
        loadExtras();
    }

    /**
     * An intent builder for {@link AppGiftListActivity_} activity.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<AppGiftListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, AppGiftListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AppGiftListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AppGiftListActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred over a platform fragment, and a platform fragment
            // over the context, so the result goes back to whichever fragment built the intent.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                // An activity context gets a result-tracked start. Any other context can only
                // start the activity plainly, so requestCode is dropped and no result comes back.
                if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

        public AppGiftListActivity_.IntentBuilder_ withPackageName(String packageName) {
            // Stores the name under EXTRA_PACKAGE_NAME and returns the builder for chaining.
            return super.extra(EXTRA_PACKAGE_NAME,packageName);
        }

    }

}
