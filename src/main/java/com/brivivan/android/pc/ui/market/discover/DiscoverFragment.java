/*
 * Tab screen showing the user's login state, count badges for updates, downloads, messages and
 * prompts, and entries that open other activities. createContentView inflates the layout.
 * initialize then injects dependencies from the host activity's object graph, sets the entrance
 * layout's visibility, registers the event handler and shows the content. onResume re-reads every
 * count from the storages and prefs. While registered, the handler refreshes single counts as
 * events arrive, until onDestroy unregisters it. Each click handler starts an activity, and most
 * then apply the same enter/exit animation pair on mainActivity.
 */
package com.brivivan.android.pc.ui.market.discover;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.MessageNumFinishEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity_;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity_;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.feedback.UmengFeedBackActivity_;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.gift.GiftActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.message.MessageActivity_;
import com.brivivan.android.pc.ui.market.post.PostActivity_;
import com.brivivan.android.pc.ui.market.set.SetActivity_;
import com.brivivan.android.pc.ui.market.task.TaskManagerActivity_;
import com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment
public class DiscoverFragment extends MyExProgressFragment
{
  /**
   * Static, so all instances share one logger.
   */
  public static Logger logger = Logger.getLogger("DiscoverFragment");

    /**
     * Injected fields are filled through the object graph in initialize and are null before it
     * runs.
     */
    @Inject
    MainActivity mainActivity;
    @Inject
    UserStorage userStorage;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MessageStorage messageStorage;

    @Inject
    ImageLoader imageLoader;
    @Inject
    @Named("user")
    DisplayImageOptions userImageOptions;

    @Inject
    DeviceHelper deviceHelper;
    @Inject
    UmengHelper umengHelper;
    /**
     * Assigned by the AndroidAnnotations subclass, not by the object graph.
     */
    @Pref
    CommonPrefs_ prefs;

    @ViewById
    TextView updateCountView;
    @ViewById
    TextView secondaryTextView;
    @ViewById
    TextView downloadCountView;
    @ViewById
    TextView userNameView;
    @ViewById
    TextView messageCountView;
    @ViewById
    LinearLayout loggedInLayout;
    @ViewById
    LinearLayout wechatEntranceLayout;
    @ViewById
    ImageView arrowView;
    @ViewById
    ImageView avatarView;
    /**
     * Badges are created on the first call to the matching set*Count method and anchored to that
     * count view.
     */
    BadgeView downloadBadge;
    BadgeView updateBadge;
    BadgeView messageBadge;

    @ViewById
    TextView promptCountView;
    BadgeView promptBadge;

    /**
     * A single instance is created per fragment, so the handler unregistered in onDestroy is the
     * same object registered in initialize.
     */
    private DiscoverFragment$EventHandler eventHandler = new DiscoverFragment$EventHandler(this);

    @Override
    public final View createContentView(LayoutInflater inflater)
    {
        // With a null root, the layout's root view is returned unattached and its own layout_
        // attributes are not applied.
        return inflater.inflate(R.layout.fragment_discover, null);
    }

    @AfterViews
    final void initialize()
    {
        ((MainActivity)getActivity()).getObjectGraph().inject(this);
        // setUserVisibleHint can run before injection, when its null checks skip the update, so
        // the visible case is applied here.
        if (getUserVisibleHint())
            updateWeChatEntrance();
        // Registered after injection so that handlers can rely on the storage fields being set.
        EventBusProvider.getBus().register(this.eventHandler);
        showContent();
    }

    @Click
    private void onUserClick() {
        // Logged-out users are sent to login; logged-in users go to the user center.
        if (!this.userStorage.isLoggedIn()) {
            LoginActivity_.intentBuilder(this.mainActivity).start();
        }else {
            CenterActivity_.intent(this.mainActivity).start();
        }

        // The same enter and exit animation pair is applied after most entries; only the feedback
        // entry below skips it.
        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onCollectClick() {
        AppCollectActivity_.intent(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onGiftClick() {
        GiftActivity_.intent(this.mainActivity).start();
        // The gifts open on the user's own tab. Set after start() is called but still before
        // the new activity is created, because starting an activity is asynchronous.
        GiftActivity.initialTab = GiftActivity.TAB_USER;

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onAppManagerClick() {
        AppManagerActivity_.intent(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onUninstallClick() {
        AppUnInstallActivity_.intent(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onSettingClick() {
        SetActivity_.intentBuilder(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onFeedbackClick() {
        UmengFeedBackActivity_.intent(this.mainActivity).start();
    }
    @Click
    private void onTaskManagerClick() {
        TaskManagerActivity_.intentBuilder(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onMessageClick() {
        if (!this.userStorage.isLoggedIn()) {
            showToast(this.mainActivity.getResources().getString(R.string.login_text));
            // from records which entry sent the user to login: "msg" here and "post" in
            // onPostClick.
            LoginActivity_.intentBuilder(this.mainActivity).from("msg").start();
        }else {
            // Zeroing the count before posting lets the handler set the message badge to 0 and
            // hide it before the message list opens.
            this.messageStorage.unreadCount = 0;
            EventBusProvider.getBus().post(new MessageNumFinishEvent());
            MessageActivity_.intent(this.mainActivity).start();
        }
        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onPostClick() {
        if (!this.userStorage.isLoggedIn()) {
            showToast(this.mainActivity.getResources().getString(R.string.login_text));
            LoginActivity_.intentBuilder(this.mainActivity).from("post").start();
        }else {
            PostActivity_.intent(this.mainActivity).start();
        }
        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }

    @Click
    private void onWeChatClick() {
        // Records a usage event under this id before opening the list.
        UmengHelper.trackEvent(this.mainActivity, "wechat_emojie_entrance");
        WeChatListActivity_.intentBuilder(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }
    @Click
    private void onWallpaperClick() {
        UmengHelper.trackEvent(this.mainActivity, "wallpaper_entrance");
        WallPaperListActivity_.intent(this.mainActivity).start();

        this.mainActivity.overridePendingTransition(2130968588, 2130968589);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume recomputes the whole header from current storage and prefs, for example
        // after returning from any activity started here.
        updateUserInfo();
        setUpdateCount(this.updateStorage.getUpdateList().size());
        setDownloadCount(this.downloadStorage.getActiveDownloads().size());
        setMessageCount(this.messageStorage.unreadCount);
        setPromptCount(this.prefs.promptCount().get());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // Can be called before initialize, so both the injected deviceHelper and the bound layout
        // are checked; the rule is the same as in updateWeChatEntrance.
        super.setUserVisibleHint(isVisibleToUser);
        // The WeChat entrance is hidden on the Googleplay channel unless enabled in the prefs
        if (isVisibleToUser && this.deviceHelper != null && this.wechatEntranceLayout != null)
            if ((this.deviceHelper.getChannel(this.mainActivity).equalsIgnoreCase("Googleplay")) && (this.prefs.weChatEntranceFlag().get() == 0))
                this.wechatEntranceLayout.setVisibility(View.GONE);
            else
                this.wechatEntranceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same visibility rule as setUserVisibleHint but without null checks, so it is only safe after
     * injection and view binding, as in initialize.
     */
    private void updateWeChatEntrance() {
        if ((this.deviceHelper.getChannel(this.mainActivity).equalsIgnoreCase("Googleplay")) && (this.prefs.weChatEntranceFlag().get() == 0))
            this.wechatEntranceLayout.setVisibility(View.GONE);
        else
            this.wechatEntranceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onResume and from the login-finished event. The default avatar drawable is used
     * when logged out or when the user's icon string is empty.
     */
    final void updateUserInfo()
    {
        if (this.userStorage.isLoggedIn()) {
            this.userNameView.setText(this.userStorage.userInfo.name);
            this.loggedInLayout.setVisibility(View.VISIBLE);
            this.arrowView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.userStorage.userInfo.icon))
                this.imageLoader.displayImage(this.userStorage.userInfo.icon, this.avatarView, this.userImageOptions);
            else
                this.avatarView.setImageDrawable(getResources().getDrawable(2130837664));
        }else
        {
            this.userNameView.setText(getResources().getString(R.string.nav_not_logged_in));
            this.loggedInLayout.setVisibility(View.GONE);
            this.arrowView.setVisibility(View.INVISIBLE);
            this.avatarView.setImageDrawable(getResources().getDrawable(2130837664));
        }
    }

    private void initDownloadBadge()
    {
        this.downloadBadge = new BadgeView(this.mainActivity, this.downloadCountView);
        this.downloadBadge.setTextColor(-1);
        this.downloadBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        this.downloadBadge.setTextSize(10.0F);
        this.downloadBadge.setText("0");
        this.downloadBadge.increment(5);
    }

    /**
     * The badge is built on first use; the "0" set while building it is overwritten by the count
     * below. Example: count 3 shows "3" and the view; count 0 hides both the view and the badge.
     */
    public final void setDownloadCount(int count)
    {
        if (this.downloadBadge == null)
        {
            this.downloadBadge = new BadgeView(this.mainActivity, this.downloadCountView);
            this.downloadBadge.setTextColor(-1);
            this.downloadBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
            this.downloadBadge.setTextSize(10.0F);
            this.downloadBadge.setText("0");
            this.downloadBadge.increment(5);
        }
        this.downloadBadge.setText(String.valueOf(count));
        if (count > 0)
        {
            this.downloadCountView.setVisibility(View.VISIBLE);
            this.downloadBadge.show();
        }else
        {
            this.downloadCountView.setVisibility(View.INVISIBLE);
            this.downloadBadge.hide();
        }
    }

    private void initUpdateBadge()
    {
        this.updateBadge = new BadgeView(this.mainActivity, this.updateCountView);
        this.updateBadge.setTextColor(-1);
        this.updateBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        this.updateBadge.setTextSize(10.0F);
        this.updateBadge.setText("0");
        this.updateBadge.increment(5);
    }

    /**
     * Same lazy build and show/hide rule as setDownloadCount, with no cap on the displayed number.
     */
    public final void setUpdateCount(int count)
    {
        if (this.updateBadge == null)
        {
            this.updateBadge = new BadgeView(this.mainActivity, this.updateCountView);
            this.updateBadge.setTextColor(-1);
            this.updateBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
            this.updateBadge.setTextSize(10.0F);
            this.updateBadge.setText("0");
            this.updateBadge.increment(5);
        }
        this.updateBadge.setText(String.valueOf(count));
        if (count > 0)
        {
            this.updateCountView.setVisibility(View.VISIBLE);
            this.updateBadge.show();
        }else
        {
            this.updateCountView.setVisibility(View.INVISIBLE);
            this.updateBadge.hide();
        }
    }
    private void initMessageBadge()
    {
        this.messageBadge = new BadgeView(this.mainActivity, this.messageCountView);
        this.messageBadge.setTextColor(-1);
        this.messageBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        this.messageBadge.setTextSize(10.0F);
        this.messageBadge.setText("0");
        this.messageBadge.increment(5);
    }

    /**
     * Unlike the update and download badges, the text is capped.
     */
    public final void setMessageCount(int count)
    {
        if (this.messageBadge == null)
        {
            this.messageBadge = new BadgeView(this.mainActivity, this.messageCountView);
            this.messageBadge.setTextColor(-1);
            this.messageBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
            this.messageBadge.setTextSize(10.0F);
            this.messageBadge.setText("0");
            this.messageBadge.increment(5);
        }
        // Example: 150 and 100 both show "99+", 99 shows "99"; a count of 0 or below hides the
        // badge whatever its text.
        if (count >= 100)
            this.messageBadge.setText("99+");
        else {
            this.messageBadge.setText(String.valueOf(count));
        }
        if (count > 0)
        {
            this.messageCountView.setVisibility(View.VISIBLE);
            this.messageBadge.show();
        }else
        {
            this.messageCountView.setVisibility(View.INVISIBLE);
            this.messageBadge.hide();
        }
    }

    private void initPromptBadge()
    {
        this.promptBadge = new BadgeView(this.mainActivity, this.promptCountView);
        this.promptBadge.setTextColor(-1);
        this.promptBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        this.promptBadge.setTextSize(10.0F);
        this.promptBadge.setText("0");
        this.promptBadge.increment(5);
    }
    /**
     * Same cap and show/hide rule as setMessageCount, applied to the prompt count from prefs.
     */
    private void setPromptCount(int count) {
        if (this.promptBadge == null)
        {
            this.promptBadge = new BadgeView(this.mainActivity, this.promptCountView);
            this.promptBadge.setTextColor(-1);
            this.promptBadge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
            this.promptBadge.setTextSize(10.0F);
            this.promptBadge.setText("0");
            this.promptBadge.increment(5);
        }
        if (count >= 100)
            this.promptBadge.setText("99+");
        else {
            this.promptBadge.setText(String.valueOf(count));
        }
        if (count > 0)
        {
            this.promptCountView.setVisibility(View.VISIBLE);
            this.promptBadge.show();
        }else
        {
            this.promptCountView.setVisibility(View.INVISIBLE);
            this.promptBadge.hide();
        }
    }

    /**
     * Lets outside callers refresh the prompt badge from prefs without waiting for onResume.
     */
    public final void refreshPromptCount() {
        setPromptCount(this.prefs.promptCount().get());

    }

    private void removeAppByPackage(String packageName)
    {
        for (int i = 0; i < this.updateStorage.getApps().size(); i++) {
            App app = this.updateStorage.getApps().get(i);
            if (app.packageName.equals(packageName))
                this.updateStorage.getApps().remove(app);
        }
        setUpdateCount(this.updateStorage.getUpdateList().size());
    }

    private static void emptyHook() {}

    @Override
    public void onDestroy() {
    super.onDestroy();
        // Unregisters the same handler instance, so no events reach this fragment after it is
        // destroyed.
        EventBusProvider.getBus().unregister(this.eventHandler);
    }

    @UiThread
    void showToast(String message)
    {
        try {
            if (isAdded())
            {
                Toast.makeText(this.mainActivity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
