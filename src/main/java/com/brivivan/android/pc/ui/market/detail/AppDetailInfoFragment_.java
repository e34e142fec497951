/*
 * Connects AppDetailInfoFragment to its app_detail_info layout and to worker threads. onCreate
 * registers the fragment as a listener on its notifier, and onCreateView keeps the root view,
 * inflating the layout when the parent class supplies none. onViewCreated notifies the listener,
 * so onViewChanged looks up every view field through findViewById, attaches three click handlers
 * and finally calls onViewsReady. showRecommend and setBitmap are moved onto the main thread
 * through a Handler, while loadScaledBitmap and loadRecommend run the parent's work on
 * BackgroundExecutor. Every view lookup depends on rootView, which is set only between
 * onCreateView and onDestroyView.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.android.pc.ui.base.ExpandableText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailInfoFragment_ extends
        AppDetailInfoFragment implements HasViews, OnViewChangedListener {

    /**
     * Root of the fragment's hierarchy and the only place findViewById searches.
     */
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so posted work touches views on the UI thread, whatever thread
     * posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Returns the builder that creates this fragment with an arguments bundle.
     */
    public static AppDetailInfoFragment_$FragmentBuilder_ builder() {
        return new AppDetailInfoFragment_$FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener is registered while this notifier is current, around super.onCreate, and
        // the previous notifier is restored afterwards so registrations elsewhere go to their own
        // notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no hierarchy, so every lookup yields
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view when it supplies one; otherwise inflates the layout without
        // attaching it to container, as a fragment's view must not be attached here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.app_detail_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent tears down so findViewById cannot return views from a
        // destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void registerDownloadObserver() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so onViewChanged can find every view through this fragment's
        // findViewById.
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null.
        tagsFlow = ((FlowLayout) hasViews.findViewById(R.id.tagsFlow));
        screenshotHint = ((TextView) hasViews.findViewById(R.id.screenshotHint));
        infoLayout = ((LinearLayout) hasViews.findViewById(R.id.infoLayout));
        screenshotsLayout = ((LinearLayout) hasViews.findViewById(R.id.screenshotsLayout));
        recommendContainer = ((LinearLayout) hasViews.findViewById(R.id.recommendContainer));
        dangerousLayout = ((LinearLayout) hasViews.findViewById(R.id.dangerousLayout));
        adsText = ((TextView) hasViews.findViewById(R.id.adsText));
        adsIcon = ((ImageView) hasViews.findViewById(R.id.adsIcon));
        versionText = ((TextView) hasViews.findViewById(R.id.versionText));
        screenshotsTitle = ((TextView) hasViews.findViewById(R.id.screenshotsTitle));
        moreLayout = ((LinearLayout) hasViews.findViewById(R.id.moreLayout));
        tagsLayout = ((LinearLayout) hasViews.findViewById(R.id.tagsLayout));
        permissionText = ((TextView) hasViews.findViewById(R.id.permissionText));
        changelogLayout = ((LinearLayout) hasViews.findViewById(R.id.changelogLayout));
        securityIcon = ((ImageView) hasViews.findViewById(R.id.securityIcon));
        tipText = ((TextView) hasViews.findViewById(R.id.tip));
        extraLayout = ((LinearLayout) hasViews.findViewById(R.id.extraLayout));
        safeLayout = ((LinearLayout) hasViews.findViewById(R.id.safelayout));
        tencentStatusText = ((TextView) hasViews.findViewById(R.id.tencentStatusText));
        changelogText = ((ExpandableText) hasViews.findViewById(R.id.changelog));
        permissionsLayout = ((LinearLayout) hasViews.findViewById(R.id.permissionsLayout));
        verifiedText = ((TextView) hasViews.findViewById(R.id.verifiedText));
        recommendLayout = ((LinearLayout) hasViews.findViewById(R.id.recommendLayout));
        securityArrow = ((ImageView) hasViews.findViewById(R.id.securityArrow));
        securityStatusText = ((TextView) hasViews.findViewById(R.id.securityStatusText));
        adsLayout = ((LinearLayout) hasViews.findViewById(R.id.adsLayout));
        sourceText = ((TextView) hasViews.findViewById(R.id.sourceText));
        changelogDivider = (hasViews.findViewById(R.id.changelogDivider));
        qihooStatusText = ((TextView) hasViews.findViewById(R.id.qihooStatusText));
        certifiedLayout = ((LinearLayout) hasViews.findViewById(R.id.certifiedLayout));
        developerText = ((TextView) hasViews.findViewById(R.id.developerText));
        qihooLayout = ((LinearLayout) hasViews.findViewById(R.id.qihooLayout));
        permissionTagLayout = ((LinearLayout) hasViews.findViewById(R.id.permissionTagLayout));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.scrollView));
        descriptionView = ((ExpandableText) hasViews.findViewById(R.id.description));
        adsTagLayout = ((LinearLayout) hasViews.findViewById(R.id.adsTagLayout));
        safeIcon = ((ImageView) hasViews.findViewById(R.id.safeIcon));
        verifiedIcon = ((ImageView) hasViews.findViewById(R.id.verifiedIcon));
        tencentLayout = ((LinearLayout) hasViews.findViewById(R.id.tencentLayout));
        verifiedTagLayout = ((LinearLayout) hasViews.findViewById(R.id.verifiedTagLayout));
        lbeLayout = ((LinearLayout) hasViews.findViewById(R.id.qLayout));
        lbeStatusText = ((TextView) hasViews.findViewById(R.id.lbeStatusText));
        safetyLabelText = ((TextView) hasViews.findViewById(R.id.safetyLabelText));
        securityLayout = ((RelativeLayout) hasViews.findViewById(R.id.securityLayout));
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        permissionIcon = ((ImageView) hasViews.findViewById(R.id.permissionIcon));
        // Each click handler is attached only if its button exists in the layout.
        View view_btnRecommendPlaceholder = hasViews.findViewById(R.id.btnRecommendPlaceholder);
        if (view_btnRecommendPlaceholder != null) {
            view_btnRecommendPlaceholder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onRecommendMoreTap();
                }
            });
        }
        View view_btnRecommendMoreHeader = hasViews.findViewById(R.id.btnRecommendMoreHeader);
        if (view_btnRecommendMoreHeader != null) {
            view_btnRecommendMoreHeader.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onRecommendMoreClick();
                }
            });
        }
        View view_btnPermissions = hasViews.findViewById(R.id.btnPermissions);
        if (view_btnPermissions != null) {
            view_btnPermissions.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Hands the collected permission text to the permission screen as a string,
                    // then sets the enter and exit animations for the transition.
                    AppPermissionActivity_.intentBuilder(activity).setPermission(permissionsBuffer.toString()).start();
                    activity.overridePendingTransition(2130968588, 2130968587);
                }
            });
        }
        // Called last so it sees every field above already assigned.
        onViewsReady();
    }

    /**
     * Posted rather than run directly, so callers on background threads can update the
     * recommendation views; the parent's method runs later, after this one returns.
     */
    @Override
    public void showRecommend(final Recommend recommend) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                AppDetailInfoFragment_.super.showRecommend(recommend);
            }
        });
    }

    /**
     * Uses the same main-thread posting as showRecommend to place a bitmap into an ImageView.
     */
    @Override
    public void setBitmap(final Bitmap bitmap, final ImageView img) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                AppDetailInfoFragment_.super.setBitmap(bitmap, img);
            }
        });
    }

    /**
     * Runs the parent's scaling on a BackgroundExecutor thread with zero delay, so the caller
     * returns at once; setBitmap is the route back to the main thread.
     */
    @Override
    public void loadScaledBitmap(final Bitmap content, final int targetWidth, final ImageView img) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AppDetailInfoFragment_.super.loadScaledBitmap(content, targetWidth, img);
                } catch (Throwable e) {
                    // Any throwable from the task goes to the default uncaught-exception handler
                    // instead of being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Same background pattern as loadScaledBitmap, applied to loading recommendations for app.
     */
    @Override
    public void loadRecommend(final App app) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AppDetailInfoFragment_.super.loadRecommend(app);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
