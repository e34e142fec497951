/*
 * Runs the manager hub screen. On create it extends the application's object graph with
 * ManagerActivityModule, injects its fields and registers an event handler on the Otto bus;
 * onDestroy unregisters it. Each resume and each app-removal event calls refreshAppIcons, which
 * redraws a badge with the number of update apps, up to three of their icons and a label chosen by
 * that number. The click methods open the other market screens with the same transition. The view,
 * app and prefs fields are set by ManagerActivity_, not here.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity_;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.feedback.FeedBackActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.set.SetActivity_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_manager_hub)
public class ManagerActivity extends BaseSherlockFragmentActivity {
    public static Logger logger = Logger.getLogger("ManagerActivity");
    /**
     * Set by ManagerActivity_'s init_ before this class's onCreate runs, so onCreate can read it
     * to build the object graph.
     */
    @App
    MyApplication app;
    @Pref
    CommonPrefs_ commonPrefs;

    /**
     * These six fields are filled by objectGraph.inject in onCreate and are null until then.
     */
    @Inject
    UserStorage userStorage;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions displayImageOptions;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;

    /**
     * Bound by ManagerActivity_.onViewChanged after setContentView, which happens only after this
     * onCreate returns. badgeTarget is the view the badge attaches to.
     */
    @ViewById
    LinearLayout iconContainer;

    @ViewById
    TextView titleText;
    @ViewById
    TextView moreLabel;
    @ViewById
    TextView badgeTarget;
    /**
     * Created lazily on the first refresh, when badgeTarget is already bound.
     */
    BadgeView badgeView;
    private ObjectGraph objectGraph;
    private ActionbarBackView actionbarBackView;
    /**
     * One instance for the activity's whole life, so the object unregistered in onDestroy is the
     * same one registered in onCreate.
     */
    private ManagerActivity$EventHandler eventHandler = new ManagerActivity$EventHandler(this);

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // plus keeps the application's bindings and adds this module, whose provider returns this
        // activity.
        objectGraph = app.getObjectGraph().plus(new ManagerActivityModule(this));
        objectGraph.inject(this);
        // Built here and placed into the action bar later by onCreateOptionsMenu.
        actionbarBackView = ActionbarBackView_.build(this);
        EventBusProvider.getBus().register(eventHandler);
    }

    /**
     * Repeats the graph setup of onCreate. Calling it again replaces objectGraph and re-injects
     * every field.
     */
    private void initObjectGraph() {
        objectGraph = app.getObjectGraph().plus(new ManagerActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the home, up and title parts and shows only the custom view, which carries the hub
        // title and spans the bar's full width.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbarBackView.setTitle(getResources().getString(R.string.manager_hub_title));
        getSupportActionBar().setCustomView(actionbarBackView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @Click
    private void openCenterOrLogin() {
        // A null userInfo counts as logged out and leads to the login screen.
        if (null!=userStorage.userInfo && userStorage.userInfo.isLogin) {
            CenterActivity_.intent(ManagerActivity.this).start();
        } else {
            LoginActivity_.intentBuilder(ManagerActivity.this).start();
        }
        // overridePendingTransition takes the enter and exit animation resources for the activity
        // just started. Every hub button uses this same pair.
        overridePendingTransition(2130968578, 2130968579);
    }

    @Click
    private void openAppManager() {
        AppManagerActivity_.intent(ManagerActivity.this).start();
        overridePendingTransition(2130968578, 2130968579);
    }

    @Click
    private void openAppUninstall() {
        AppUnInstallActivity_.intent(ManagerActivity.this).start();
        overridePendingTransition(2130968578, 2130968579);
    }

    @Click
    private void openSettings() {
        SetActivity_.intentBuilder(ManagerActivity.this).start();
        overridePendingTransition(2130968578, 2130968579);
    }

    @Click
    private void openFeedBack() {
        FeedBackActivity_.intent(ManagerActivity.this).start();
        overridePendingTransition(2130968578, 2130968579);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made by the screens opened from this hub.
        refreshAppIcons();
    }

    // Shows the update badge and at most three app icons.
    final void refreshAppIcons() {
        // Clears the previous icons first, so repeated refreshes don't pile up views.
        iconContainer.removeAllViews();
        int canUpdateCount = updateStorage.getUpdateApps().size();
        int ignoreUpdateCount = updateStorage.getUpdateApps().size();
        if (null==badgeView) {
            createBadgeView();
        }
        // Example: with 5 update apps the badge reads 5, three icons are added and the
        // more-updates label is shown. With 2 apps, two icons and the plain updates label are
        // shown. With 0, the badge hides and the no-updates label is shown.
        updateBadge(ignoreUpdateCount);
        if (canUpdateCount>0) {
            if (canUpdateCount<3) {
                addAppIcons(canUpdateCount);
            } else {
                addAppIcons(3);
            }
            if (canUpdateCount>3) {
                moreLabel.setText(getResources().getString(R.string.manager_hub_more_updates));
            } else {
                moreLabel.setText(getResources().getString(R.string.manager_hub_updates));
            }
        } else {
            moreLabel.setText(getResources().getString(R.string.manager_hub_no_updates));
        }
    }

    /**
     * Caps count at 3, so a larger argument still yields three icons. Indexes 0 to count-1 are
     * read from getUpdateApps, which must hold that many.
     */
    private void addAppIcons(int count) {
        if (count>=3) {
            count = 3;
        }
        for (int i=0;i<count;i++) {
            com.brivivan.android.pc.storage.beans.App app = updateStorage.getUpdateApps().get(i);
            // Inflated with no parent; content-width, full-height layout params are supplied when
            // the view is added below.
            View view = layoutInflater.inflate(R.layout.manager_hub_icon, null);
            ImageView icon = (ImageView)view.findViewById(R.id.icon);
            String url = null;
            // A missing icons object leaves url null, and that null is passed to the image loader
            // as is.
            if(app.icons != null) {
                url = app.icons.px78;
            }
            imageLoader.displayImage(url, icon, displayImageOptions, imageLoadingListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            iconContainer.addView(view, params);
        }
    }

    private void createBadgeView() {
        // Attaches the badge to badgeTarget at its top-right corner with white size-12 text,
        // starting at "0".
        badgeView = new BadgeView(this, badgeTarget);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        badgeView.setTextSize(12);
        badgeView.setText("0");
        badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
    }

    private void updateBadge(int count) {
        if (null==badgeView) {
            createBadgeView();
        }
        badgeView.setText(String.valueOf(count));
        // Only a positive count shows the badge. Zero hides it but still updates its text.
        if (count>0) {
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    void removeAppByPackage(String packageName) {
            // Compares each stored app's packageName with the given name and removes a match by
            // object, then redraws the hub.
            for (int i=0;i<updateStorage.getStoredApps().size();i++) {
                com.brivivan.android.pc.storage.beans.App app = updateStorage.getStoredApps().get(i);
                if (app.packageName.equals(packageName)) {
                    updateStorage.getStoredApps().remove(app);
                }
            }
        refreshAppIcons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into the activity after it is destroyed.
        EventBusProvider.getBus().unregister(eventHandler);
    }
}
