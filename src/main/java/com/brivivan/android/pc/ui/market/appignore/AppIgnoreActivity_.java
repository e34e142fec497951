/*
 * Activity subclass that fills the ignore screen's fields: prefs and the application before the
 * parent onCreate runs, and the views after the layout is set. onCreate swaps in this activity's
 * notifier around the parent call, so the listener registered in getObjectGraph goes to it. Every
 * setContentView variant then fires the notifier, and onViewChanged looks up the empty view and
 * the list and attaches the injected adapter.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppIgnoreActivity_ extends AppIgnoreActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppIgnoreActivity_.this.findViewById(id);
        }
    };


    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap surrounds the registration in getObjectGraph; the previous notifier is put back
        // right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Must run before super.onCreate, because the parent onCreate reads application to extend
        // the object graph.
        getObjectGraph();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate so the adapter is already injected when onViewChanged
        // attaches it to the list.
        setContentView(R.layout.ignore_app_manage_activity);
    }

    private void getObjectGraph() {
        prefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = MyApplication_.getInstance();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    public static AppIgnoreActivity_$IntentBuilder_ intent(Context context) {
        return new AppIgnoreActivity_$IntentBuilder_(context);
    }

    private static AppIgnoreActivity_$IntentBuilder_ intentFromFragment(Fragment fragment) {
        return new AppIgnoreActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5 is back handled here, calling onBackPressed on the first press
        // but not on key repeats; the event still goes to the superclass.
        if (android.os.Build.VERSION.SDK_INT < 5) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        if (event.getRepeatCount() == 0) {
        onBackPressed();
        }
        }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        emptyView = (RelativeLayout) hasViews.findViewById(R.id.empty_view);
        listView = (ListView) hasViews.findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }
}
