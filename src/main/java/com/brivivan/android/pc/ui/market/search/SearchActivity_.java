/*
 * Subclass of SearchActivity that adds AndroidAnnotations behaviour around it. During creation it
 * reads the query extra from the launching intent into extraQuery, and after every setContentView
 * it notifies listeners so they can bind views. Three superclass methods run on other threads:
 * resetSearchView runs 50 ms later on the main looper, updateSuggestions is posted to the main
 * thread, and fetchSuggestions runs through BackgroundExecutor. The nested IntentBuilder_ builds
 * launch intents and carries the query under EXTRA_QUERY_HOT.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_
        extends SearchActivity
        {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SearchActivity_.this.findViewById(id);
        }
    };


    /**
     * Key that both injectExtras_ and withQueryHot use, so a query set by the builder is the one
     * read back into extraQuery.
     */
    public final static String EXTRA_QUERY_HOT = "extraQueryHot";
    /**
     * Collects view listeners registered while onCreate runs, and is notified after each
     * setContentView.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // notifier_ is swapped in only while onCreate runs, so listeners registered by the
        // superclass's creation code land in it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        // Extras are injected before super.onCreate so extraQuery is already set when the
        // superclass's creation code reads it.
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_() {
        injectExtras_();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the layout is attached, so listeners can find views through
        // viewFinder_.
        notifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(viewFinder_);
    }

    public static SearchActivity_.IntentBuilder_ intentBuilder(Context context) {
        return new SearchActivity_.IntentBuilder_(context);
    }

    private static SearchActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SearchActivity_.IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Emulate back-key handling on SDK versions before 5
        if (android.os.Build.VERSION.SDK_INT < 5) {
            if (keyCode ==  KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                // Only the first press calls onBackPressed, not auto-repeats; the event still
                // reaches super below in every case.
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void injectExtras_(){
        // With no extras or no key, extraQuery keeps its current value; if the key is present with
        // a null value, extraQuery becomes null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_QUERY_HOT)) {
                extraQuery = extras_.getString(EXTRA_QUERY_HOT);
            }
        }
    }


    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so the query from a newly set intent replaces the old one.
        injectExtras_();
    }

    @Override
    public final void resetSearchView() {
        // Returns at once; the superclass reset runs about 50 ms later on the main thread.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                SearchActivity_.super.resetSearchView();
            }
        }, 50);
    }

    @Override
    public final void updateSuggestions() {
        // Always posted, even from the main thread, so the superclass update runs on a later pass
        // of the message loop.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SearchActivity_.super.updateSuggestions();
            }
        });
    }

    @Override
    public final void fetchSuggestions(final String keyword) {
        // The superclass fetch runs off the calling thread; any Throwable goes to the default
        // uncaught exception handler with the worker thread, not back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    SearchActivity_.super.fetchSuggestions(keyword);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SearchActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when present, the started activity reports its
         * result to the fragment.
         */
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SearchActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public final PostActivityStarter startForResult(int requestCode) {
                // Fragment first, then an Activity context through ActivityCompat; otherwise plain
                // startActivity, where requestCode is not used and no result is delivered.
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else if (context instanceof android.app.Activity) {
                    android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
                return new PostActivityStarter(context);
        }

        /**
         * Example: intentBuilder(ctx).withQueryHot("maps") stores "maps" under "extraQueryHot",
         * which injectExtras_ later copies into extraQuery.
         */
        public final SearchActivity_.IntentBuilder_ withQueryHot(String queryHot) {
            return super.extra(EXTRA_QUERY_HOT, queryHot);
        }

    }

}
