/*
 * Concrete splash activity that binds its views and schedules the ad load. onCreate swaps in a
 * private notifier while init registers this activity and sets app, then runs the superclass
 * onCreate and restores the previous notifier before setting the layout. Every setContentView
 * overload fires the notifier, which calls onViewChanged to assign container, skipText and logo
 * and then start loadAd. loadAd runs the superclass ad creation on the UI thread after 500 ms.
 */
package com.brivivan.android.pc.ui.market.splash;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SplashActivity_.this.findViewById(id);
        }
    };


    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // init registers on whichever notifier is current, so this activity's notifier must be
        // installed before init runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init();
        // The superclass onCreate builds the object graph from app, so init has to set app before
        // this call.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after injection, so view binding and the ad scheduling it
        // triggers happen on an already-injected activity.
        setContentView(R.layout.activity_splash);
    }

    private void init() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    /**
     * One builder per kind of launcher; each fixes SplashActivity_ as the target.
     */
    private static SplashActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new SplashActivity_$IntentBuilder_(context);
    }

    private static SplashActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SplashActivity_$IntentBuilder_(fragment);
    }

    private static SplashActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new SplashActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        container = ((ViewGroup) finder.findViewById(R.id.container));
        skipText = ((TextView) finder.findViewById(R.id.skip_text));
        logo = ((ImageView) finder.findViewById(R.id.logo));
        // Starts the ad load as soon as the views are bound, since createSplashAd needs container
        // and skipText.
        loadAd();
    }

    @Override
    final void loadAd() {
        // Posts with an empty id and a 500 ms delay. The task calls the base loadAd, which creates
        // the ad with the views bound just before.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SplashActivity_.super.loadAd();
            }
        }
        , 500L);
    }

}
