/*
 * Subclass of CoterieFragment that binds its two view fields once the view exists. onCreate
 * registers this instance as a view-changed listener on its own notifier. onCreateView keeps the
 * root view so findViewById can search it. onViewCreated fires the notifier, which calls
 * onViewChanged to look up the tab strip and pager by ID. findViewById returns null whenever no
 * root view is held, that is before onCreateView and after onDestroyView.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieFragment_ extends CoterieFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    /**
     * Each instance has its own notifier, so only this fragment's listener is told when its views
     * are created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // Swapping in this notifier first makes the registration on the next line land on it.
        // Putting the previous notifier back afterwards leaves the notifier of any other component
        // being created unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int i) {
        return this.contentView == null ? null : this.contentView.findViewById(i);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Stores the root view built by the base class, because findViewById searches only this
        // view.
        this.contentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        return this.contentView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the base teardown, so later lookups return null instead of searching a
        // destroyed view.
        this.contentView = null;
        super.onDestroyView();
    }

    private void registerListener() {
        // Registers on whichever notifier is current at the time of the call, not necessarily this
        // instance's notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the base class has handled the view, then binds tabStrip and viewPager
        // through onViewChanged.
        this.onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static CoterieFragment_$FragmentBuilder_ newBuilder() {
        return new CoterieFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The tab strip is looked up under the tabs ID and the pager under the my ID, matching the
        // ID given on the pager field.
        this.tabStrip = (PagerSlidingTabStrip) hasViews.findViewById(R.id.tabs);
        this.viewPager = (ViewPager) hasViews.findViewById(R.id.my);
    }
}
