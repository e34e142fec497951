/*
 * Subclass that wires the annotations of CategoryActivity at run time. It reads the type extra,
 * binds the list view, moves loadCategories onto a background executor and moves showCategories
 * onto the main looper. onCreate makes this instance's notifier the current one while it registers
 * itself, reads the extras, runs the parent onCreate and then restores the earlier notifier. Each
 * setContentView variant notifies that notifier, which calls onViewChanged to find the list, add
 * the GAME header, set the adapter and start the load. A nested builder creates the Intent for
 * this class and starts it from a fragment, an activity or another context.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppCategoryList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryActivity_ extends CategoryActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CategoryActivity_.this.findViewById(id);
        }
    };


        public static final String TYPE_EXTRA = "type";

        private final OnViewChangedNotifier viewChangedNotifier_
            = new OnViewChangedNotifier();

        private Handler handler_ = new Handler(Looper.getMainLooper());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Swapping the static notifier is what makes the registration below land on
            // viewChangedNotifier_; the previous notifier is put back once the parent onCreate is
            // done.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
            // Extras are read before the parent onCreate and before setContentView, so
            // categoryType is already set when onViewChanged checks for GAME.
            injectExtras();
            super.onCreate(savedInstanceState);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
            // Runs only after the parent onCreate has injected the adapter and the inflater, which
            // onViewChanged needs; calling it earlier would reach null fields.
            setContentView(R.layout.category_list);
        }

        private void init() {
            OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
            injectExtras();
        }

        @Override
        public void setContentView(int layoutResID) {
            super.setContentView(layoutResID);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }

        @Override
        public void setContentView(View view, ViewGroup.LayoutParams params) {
            super.setContentView(view, params);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }

        @Override
        public void setContentView(View view) {
            super.setContentView(view);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }

        private static com.brivivan.android.pc.ui.market.category.CategoryActivity_.IntentBuilder_ intent(Context context) {
            return new com.brivivan.android.pc.ui.market.category.CategoryActivity_.IntentBuilder_(context);
        }

        private static com.brivivan.android.pc.ui.market.category.CategoryActivity_.IntentBuilder_ intent(
                Fragment fragment) {
            return new com.brivivan.android.pc.ui.market.category.CategoryActivity_.IntentBuilder_(
                    fragment);
        }

        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Below API 5 the back key is mapped to onBackPressed by hand, on the first press only
            // (repeat count 0); the key still goes on to the parent handler.
            if (android.os.Build.VERSION.SDK_INT < 5) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getRepeatCount() == 0) {
                            onBackPressed();
                        }
                        break;
                }
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            listView = ((ListView) hasViews.findViewById(R.id.listView));
            // Same setup as CategoryActivity.setupViews: a header row only for GAME, then the
            // adapter, then the first load.
            if (TextUtils.equals(categoryType, GAME_TYPE)) {
                View v = layoutInflater.inflate(R.layout.category_list_game_item,
                        null);
                listView.addHeaderView(v);
            }
            listView.setAdapter(categoryAdapter);
            loadCategories(false);
        }

        private void injectExtras() {
            Bundle extras_ = getIntent().getExtras();
            // With no extras, or with no type key, categoryType keeps its current value.
            if (extras_ != null) {
                if (extras_.containsKey("type")) {
                    categoryType = extras_.getString("type");
                }
            }
        }

        @Override
        public void setIntent(Intent newIntent) {
            super.setIntent(newIntent);
            // Re-reads the type whenever a new intent replaces the current one.
            injectExtras();
        }

        public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

            private Fragment fragment_;

            public IntentBuilder_(Context context) {
                super(context, CategoryActivity_.class);
            }

            public IntentBuilder_(Fragment fragment) {
                super(fragment.getActivity(), CategoryActivity_.class);
                fragment_ = fragment;
            }

            @Override
            public PostActivityStarter startForResult(int requestCode) {
                // A fragment start is preferred so the result returns to the fragment; a context
                // that is not an Activity cannot receive a result, so it is simply started.
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode);
                } else if (context instanceof android.app.Activity) {
                    android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
                return new PostActivityStarter(context);
            }

            private com.brivivan.android.pc.ui.market.category.CategoryActivity_.IntentBuilder_ putType(
                    String type_) {
                // Stores the value under the same type key that injectExtras reads back.
                return super.extra("type", type_);
            }

        }

        @Override
        public void showCategories(final AppCategoryList categories) {
            // Posting to the main looper's handler lets the background load call this method; the
            // parent's body then runs on the UI thread, where adapter updates belong.
            handler_.post(new Runnable() {
                @Override
                public void run() {
                    CategoryActivity_.super.showCategories(categories);
                }
            });
        }

        @Override
        public void loadCategories(final boolean isNext) {
            // Queues the parent's fetch on the background executor with no delay.
            BackgroundExecutor.Task ignored = new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        CategoryActivity_.super.loadCategories(isNext);
                    } catch (Throwable e) {
                        // The parent already catches Exception, so only other Throwables, such as
                        // Errors, reach here; they go to the default uncaught handler instead of
                        // being lost.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            };
            BackgroundExecutor.execute(ignored);
        }

    }
