/*
 * Extends the app-manager activity, filling its fields and views and choosing the thread that each
 * overridden operation runs on. During onCreate, this activity's own view-change notifier is
 * briefly made the current one, so getObjectGraph can register the activity as a listener.
 * getObjectGraph also creates the preferences, reads the intent extras and takes the application
 * instance, all before the superclass onCreate runs. setContentView then fires onViewChanged,
 * which looks up the views, attaches the adapter and adds a scroll listener. UI-refresh methods
 * are posted to the main-thread handler, loading and URL fetching run on BackgroundExecutor, and
 * IntentBuilder_ builds the launch intent.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public final class AppManagerActivityV2_
        extends AppManagerActivityV2
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerActivityV2_.this.findViewById(id);
        }
    };


    /**
     * Key of the boolean extra that rebuildObjectGraph copies into fromUpdateNotice;
     * putUpdateAllExtra writes it under the same key.
     */
    public static final String EXTRA_IS_UPDATE_ALL_APP = "extraIsUpdateAllApp";

    /**
     * Owned by this instance: listeners registered while it is the current notifier get its
     * notifyViewChanged calls, which every setContentView overload sends.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread whatever
     * thread posted it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first means that getObjectGraph, and anything registered
        // during the superclass onCreate, attaches to this activity; restoring the previous
        // notifier afterwards leaves other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        getObjectGraph();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged, which reads adapter and imageLoader, so both must
        // already be set when this line runs.
        setContentView(R.layout.activity_app_manager);
    }

    /**
     * Must run while this activity's notifier is current, so its registerOnViewChangedListener
     * call lands on viewChangedNotifier.
     */
    private void getObjectGraph() {
        commonPrefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before the superclass onCreate, so fromUpdateNotice already holds the
        // launch value there.
        rebuildObjectGraph();
        myApplication = MyApplication_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Starting point for launching this screen, e.g. intent(context).start() opens it with no
     * extras.
     */
    public static AppManagerActivityV2_.IntentBuilder_ intent(Context context) {
        return new AppManagerActivityV2_.IntentBuilder_(context);
    }

    private static AppManagerActivityV2_.IntentBuilder_ intent(Fragment fragment) {
        return new AppManagerActivityV2_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platforms below API level 5, the first back press (repeat count 0) is routed to
        // onBackPressed; the event is still passed on to super.onKeyDown in every case.
        if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout makes findViewById return null; the click listener below
        // is attached only when the upgrade button exists.
        updateBar = ((LinearLayout) hasViews.findViewById(R.id.update_layout_id));
        listView = ((PinnedHeaderListView) hasViews.findViewById(R.id.list_id));
        upgradeButton = ((Button) hasViews.findViewById(R.id.upgrade_button));
        View view_upgradeButton = hasViews.findViewById(R.id.upgrade_button);
        if (view_upgradeButton != null) {
            view_upgradeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onUpgradeClick();
                }

            });
        }
        listView.setAdapter(adapter);
        // Image loading pauses while the list is being scrolled by touch but continues during a
        // fling.
        PauseOnScrollListener pauseOnListScrollListener = new PauseOnScrollListener(imageLoader, true, false);
        listView.setOnScrollListener(pauseOnListScrollListener);
    }

    /**
     * fromUpdateNotice is overwritten only when the extra is present; with no extras or no key it
     * keeps its previous value.
     */
    private void rebuildObjectGraph() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_IS_UPDATE_ALL_APP)) {
                fromUpdateNotice = extras_.getBoolean(EXTRA_IS_UPDATE_ALL_APP);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        rebuildObjectGraph();
    }

    @Override
    public void showToast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.showToast(msg);
            }
        });
    }

    @Override
    public void updateUpdateCount(final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.updateUpdateCount(count);
            }
        });
    }

    @Override
    public void refreshUpdateUi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.refreshUpdateUi();
            }
        });
    }

    @Override
    public void refreshIfLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.refreshIfLoaded();
            }
        });
    }

    @Override
    public void refreshAdapter() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.refreshAdapter();
            }
        });
    }

    @Override
    public void onDownloadUrlResult(final AppManagerAdapter.ViewHolder holder, final App app, final String url, final int childPosition) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.onDownloadUrlResult(holder, app, url, childPosition);
            }
        });
    }

    @Override
    public void refreshInstalledUi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivityV2_.super.refreshInstalledUi();
            }
        });
    }

    @Override
    public void loadAllApps() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                try {
                    AppManagerActivityV2_.super.loadAllApps();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void fetchDownloadUrl(final AppManagerAdapter.ViewHolder holder, final App item, final int childPosition) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                try {
                    AppManagerActivityV2_.super.fetchDownloadUrl(holder, item, childPosition);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds an explicit intent aimed at this class; the context, or the fragment's activity,
     * sends it.
     */
    public static class IntentBuilder_ {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, AppManagerActivityV2_.class);
        }

        /**
         * The context is taken from fragment.getActivity() when the builder is made, not when the
         * activity is started.
         */
        public IntentBuilder_(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AppManagerActivityV2_.class);
        }

        private Intent getIntent() {
            return intent;
        }

        private AppManagerActivityV2_.IntentBuilder_ flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the fragment, then an Activity context; any other context starts the activity
         * without asking for a result.
         */
        private void startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Stores the flag under EXTRA_IS_UPDATE_ALL_APP, where rebuildObjectGraph reads it back.
         */
        private AppManagerActivityV2_.IntentBuilder_ putUpdateAllExtra(boolean isUpdateAll) {
            intent.putExtra(EXTRA_IS_UPDATE_ALL_APP, isUpdateAll);
            return this;
        }

    }
}
