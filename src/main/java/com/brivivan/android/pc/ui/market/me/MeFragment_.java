/*
 * Extends MeFragment to bind its views and click handlers at runtime and to launch the screens it
 * links to. During onCreate the fragment swaps in its own notifier, registers itself and creates
 * the prefs, then restores the earlier notifier. Once the view exists, onViewCreated fires that
 * notifier, which calls back onViewChanged. onViewChanged finds each view through findViewById,
 * which searches the rootView kept by onCreateView and cleared by onDestroyView, then attaches
 * listeners and finally calls setup. The listeners share the host activity, the account state and
 * one pair of overridePendingTransition values, and showToast is routed through a main-looper
 * handler.
 */
package com.brivivan.android.pc.ui.market.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.MessageNumFinishEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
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
import com.brivivan.android.pc.ui.market.web.WebBrowserActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_ extends MeFragment implements HasViews, OnViewChangedListener {
    /**
     * Root of the inflated layout, set in onCreateView and nulled in onDestroyView; findViewById
     * reads from it, so lookups only succeed between those two calls.
     */
    private View rootView;
    /**
     * Per-instance notifier that collects the listeners registered during onCreate; onViewCreated
     * fires it once the view exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from showToast run on the UI thread whichever
     * thread calls it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        // Makes this instance's notifier current and keeps the previous one, so anything
        // registered until it is restored goes to viewChangedNotifier.
        OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Assigned before super.onCreate, so prefs is already set while the superclass onCreate
        // runs.
        prefs = new CommonPrefs_(getActivity());
        // Registers this fragment so that notifyViewChanged later calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(bundle);
        // Restores the earlier notifier so that later registrations elsewhere do not land in this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(notifier);

    }

    @Override
    public final View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why every lookup in
        // onViewChanged is null-checked.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Keeps the superclass's inflated view so findViewById can search it; the same view is
        // returned unchanged.
        rootView = super.onCreateView(inflater, container, bundle);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super.onDestroyView so the destroyed hierarchy is no longer searched or
        // held.
        rootView = null;
        super.onDestroyView();
    }

    private void initPrefs() {
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The superclass runs first; then notifyViewChanged calls onViewChanged on each registered
        // listener, here this fragment, passing this as the HasViews source. rootView is already
        // set at this point because onCreateView runs earlier.
        super.onViewCreated(view, bundle);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    /**
     * Each call returns a fresh builder; its build() creates a MeFragment_ and hands it the
     * builder's arguments.
     */
    public static MeFragment_$FragmentBuilder_ builder() {
        return new MeFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews views) {
        // Fields are bound through this class's findViewById, so each may be null if the layout
        // lacks the id; the click listeners below are likewise attached only to views that exist.
        downloadCenterLayout = (LinearLayout) views.findViewById(R.id.download_center_layout);
        arrowImage = (ImageView) views.findViewById(R.id.download_center_to_arrow);
        messageCountView = (TextView) views.findViewById(R.id.message_count_view);
        divider = views.findViewById(R.id.bottom_divider);
        prefBadgeView = (TextView) views.findViewById(R.id.user_pre_hot_txt);
        avatarView = (SimpleDraweeView) views.findViewById(R.id.user_avatar_view);
        facebookLayout = (RelativeLayout) views.findViewById(R.id.facebook_layout);
        downloadCountView = (TextView) views.findViewById(R.id.user_download_count_view);
        userNameView = (TextView) views.findViewById(R.id.user_name_view);
        socialIcon = (ImageView) views.findViewById(R.id.social_icon_view);
        updateCountView = (TextView) views.findViewById(R.id.user_update_count_view);
        optionalLayout = (LinearLayout) views.findViewById(R.id.optional_layout);
        likeTextView = (TextView) views.findViewById(R.id.like_text_view);
        userInfoLayout = (LinearLayout) views.findViewById(R.id.user_info_layout);
        View settingView = views.findViewById(R.id.user_setting_layout);
        if (settingView != null) {
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    UmengHelper.trackEvent(fragment.getActivity(), "click_setting");
                    // A request code of -1 makes startActivityForResult act like startActivity, so
                    // no result comes back to the activity; the same holds for each handler below.
                    SetActivity_.intentBuilder(fragment.activity).startForResult(-1);
                    // Called after the start call so the launched screen uses these transition
                    // values; the other handlers repeat the same pair.
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }

            });
        }
        if (facebookLayout != null) {
            facebookLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delegates to the superclass handler; no launch or transition happens here.
                    MeFragment_.this.onShareClick();
                }

            });
        }
        View appCollectView = views.findViewById(R.id.app_collect_layout);
        if (appCollectView != null) {
            appCollectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    AppCollectActivity_.intent(fragment.activity).startForResult(-1);
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View updateManagerView = views.findViewById(R.id.update_manager_layout);
        if (updateManagerView != null) {
            updateManagerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    UmengHelper.trackEvent(fragment.getActivity(), "click_update_manager");
                    AppManagerActivity_.intent(fragment.activity).startForResult(-1);
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View giftView = views.findViewById(R.id.gift_layout);
        if (giftView != null) {
            giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    GiftActivity_.intent(fragment.activity).startForResult(-1);
                    // The gifts open on the user's own tab. initialTab is set after the start
                    // call; this still takes effect before GiftActivity runs, because the launch
                    // is processed after this handler returns on the main thread.
                    GiftActivity.initialTab = GiftActivity.TAB_USER;
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View messageView = views.findViewById(R.id.message_layout);
        if (messageView != null) {
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    // Logged-out users get a toast and the login screen, tagged with "msg" as the
                    // origin; only logged-in users reach the message list.
                    if (!fragment.accountHelper.isLoggedIn()) {
                        fragment.showToast(fragment.activity.getResources().getString(R.string.login_text));
                        LoginActivity_.intentBuilder(fragment.activity).from("msg").startForResult(-1);
                    } else {
                        // The unread count is zeroed before the event is posted, so subscribers
                        // reacting to MessageNumFinishEvent read 0; for example, 5 unread becomes
                        // 0 as the list opens.
                        fragment.messageState.unreadCount = 0;
                        EventBusProvider.getInstance().post(new MessageNumFinishEvent());
                        MessageActivity_.intent(fragment.activity).startForResult(-1);
                    }
                    // Runs in both branches, whether login or the message list was started.
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View feedbackView = views.findViewById(R.id.feedback_layout);
        if (feedbackView != null) {
            feedbackView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    UmengHelper.trackEvent(fragment.getActivity(), "click_feedback_chat_page");
                    // Unlike the other entries, no overridePendingTransition follows, so the
                    // default transition applies.
                    UmengFeedBackActivity_.intent(fragment.activity).startForResult(-1);
                }
            });
        }
        View socialView = views.findViewById(R.id.social_layout);
        if (socialView != null) {
            socialView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    // Chooses by device language: exactly "zh" joins the group through qqHelper;
                    // any other value, including null, goes to Facebook.
                    if ("zh".equals(DeviceHelper.getLanguage())) {
                        UmengHelper.trackEventFrom(fragment.getActivity(), "click_join_qq_group", "me_page");
                        fragment.qqHelper.joinGroup(fragment.getActivity(), "1Pzic4DTPeLERb-3JSAs9gt3zB96ZjmY");
                    } else {
                        // Prefers the Facebook app, falls back to the in-app browser
                        try {
                            UmengHelper.trackEventFrom(fragment.getActivity(), "click_like_us_on_facebook", "me_page");
                            Uri uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/Sample-Market-100000000000000");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            fragment.activity.startActivity(intent);
                        } catch (Exception e) {
                            // The fallback opens the plain web URL from the fragment itself, with
                            // request code -1.
                            WebBrowserActivity_.intent(fragment).setUrl("https://www.facebook.com/Sample-Market-100000000000000")
                                    .startForResult(-1);
                        }
                    }
                }
            });
        }
        View postView = views.findViewById(R.id.post_layout);
        if (postView != null) {
            postView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    // Same login gate as the message entry, but the login screen is tagged "post".
                    if (!fragment.accountHelper.isLoggedIn()) {
                        fragment.showToast(fragment.activity.getResources().getString(R.string.login_text));
                        LoginActivity_.intentBuilder(fragment.activity).from("post").startForResult(-1);
                    } else {
                        PostActivity_.intent(fragment.activity).startForResult(-1);
                    }
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View centerView = views.findViewById(R.id.account_center_layout);
        if (centerView != null) {
            centerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    // Logged-out users go straight to login with no toast and no origin tag.
                    if (!fragment.accountHelper.isLoggedIn()) {
                        LoginActivity_.intentBuilder(fragment.activity).startForResult(-1);
                    } else {
                        CenterActivity_.intent(fragment.activity).startForResult(-1);
                    }
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View downloadCenterView = views.findViewById(R.id.task_manager_layout);
        if (downloadCenterView != null) {
            downloadCenterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    UmengHelper.trackEvent(fragment.getActivity(), "click_download_center");
                    TaskManagerActivity_.intentBuilder(fragment.activity).startForResult(-1);
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        View uninstallView = views.findViewById(R.id.uninstall_manager_layout);
        if (uninstallView != null) {
            uninstallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeFragment fragment = MeFragment_.this;
                    UmengHelper.trackEvent(fragment.getActivity(), "click_uninstall_manager");
                    AppUnInstallActivity_.intent(fragment.activity).startForResult(-1);
                    fragment.activity.overridePendingTransition(2130968588, 2130968589);
                }
            });
        }
        // Called last, after every field and listener is bound, so setup sees the final bindings.
        setup();
    }

    // Runs the toast on the main thread
    @Override
    public final void showToast(String msg) {
        // Posting defers the toast to the main thread even when already on it, so the toast shows
        // after this method returns rather than during it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // MeFragment_.super reaches the MeFragment implementation, avoiding a loop back
                // into this override.
                MeFragment_.super.showToast(msg);
            }
        });
    }
}
