/*
 * Adds view binding, click wiring and main-thread toasts on top of DiscoverFragment. In onCreate
 * this instance's notifier is briefly made the current one so that this fragment registers with
 * it. onCreateView keeps the returned view in contentView_. onViewCreated then fires the notifier,
 * which calls onViewChanged to look up the parent's view fields and attach one launcher per menu
 * entry before it calls initialize(). findViewById only works while contentView_ is set, and
 * onDestroyView clears it again.
 */
package com.brivivan.android.pc.ui.market.discover;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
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
import com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Declared final, so the lifecycle steps below cannot be overridden further; instances should come
 * from builder() so that these overrides run.
 */
public final class DiscoverFragment_ extends DiscoverFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each fragment owns its notifier; onCreate registers the fragment with it, and onViewCreated
     * fires it exactly once per view creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * This is non-null only between onCreateView and onDestroyView, and it is the view that every
     * onViewChanged lookup searches.
     */
    private View contentView_;
    /**
     * Bound to the main looper at construction, so anything posted here runs on the UI thread
     * whichever thread calls showToast.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Unused: onCreate performs the same setup inline
    private void init_()
    {
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a fresh FragmentBuilder_ whose build() creates this subclass with the collected
     * arguments.
     */
    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public final View findViewById(int i)
    {
        // Before onCreateView or after onDestroyView there is no view to search, so every id
        // resolves to null rather than throwing.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // replaceNotifier installs our notifier as the current static one and hands back the
        // previous one. The registration below therefore lands on onViewChangedNotifier_, and the
        // restore afterwards stops later registrations from attaching to this fragment.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Preferences are built before super.onCreate, so the parent's onCreate can already read
        // them.
        prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Keeps the parent's view, because onViewChanged resolves ids through findViewById, which
        // reads this field.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        return contentView_;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared before the parent tears down, so lookups made from then on return null instead
        // of stale views.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated, so contentView_ is already set when onViewChanged
        // searches it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // A field stays null if its id is missing from the layout, and a view of another type
        // makes the cast throw ClassCastException.
        downloadCountView = (TextView)hasviews.findViewById(R.id.downloadCountView);
        secondaryTextView = (TextView)hasviews.findViewById(R.id.secondaryTextView);
        updateCountView = (TextView)hasviews.findViewById(R.id.updateCountView);
        loggedInLayout = (LinearLayout)hasviews.findViewById(R.id.loggedInLayout);
        promptCountView = (TextView)hasviews.findViewById(R.id.promptCountView);
        wechatEntranceLayout = (LinearLayout)hasviews.findViewById(R.id.wechatEntranceLayout);
        avatarView = (ImageView)hasviews.findViewById(R.id.avatarView);
        arrowView = (ImageView)hasviews.findViewById(R.id.arrowView);
        messageCountView = (TextView)hasviews.findViewById(R.id.messageCountView);
        userNameView = (TextView)hasviews.findViewById(R.id.userNameView);
        // Every entry is checked for null, so a layout without a given id simply has no handler
        // for it.
        View appManagerView = hasviews.findViewById(R.id.onAppManagerClick);
        if (appManagerView != null)
        {
            appManagerView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    AppManagerActivity_.intent(mainActivity).start();
                    // overridePendingTransition is called right after start() so that the two
                    // animation resources apply to that launch. Every entry except feedback
                    // repeats the same pair.
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View postView = hasviews.findViewById(R.id.onPostClick);
        if (postView != null)
        {
            postView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Without a login, the user gets a toast and then the login screen, tagged
                    // "post" through from(). With a login, PostActivity opens directly. The
                    // transition below applies to both branches.
                    if (!userStorage.isLoggedIn())
                    {
                        showToast(mainActivity.getResources().getString(R.string.login_text));
                        LoginActivity_.intentBuilder(mainActivity).from("post").start();
                    } else
                    {
                        PostActivity_.intent(mainActivity).start();
                    }
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View userView = hasviews.findViewById(R.id.onUserClick);
        if (userView != null)
        {
            userView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (!userStorage.isLoggedIn())
                    {
                        // Unlike the post and message entries, this login launch shows no toast
                        // and sets no from() tag.
                        LoginActivity_.intentBuilder(mainActivity).start();
                    } else
                    {
                        CenterActivity_.intent(mainActivity).start();
                    }
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View weChatView = hasviews.findViewById(R.id.onWeChatClick);
        if (weChatView != null)
        {
            weChatView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The analytics event is recorded before the launch, so it is counted even if
                    // the activity fails to start.
                    UmengHelper.trackEvent(mainActivity, "wechat_emojie_entrance");
                    WeChatListActivity_.intentBuilder(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View wallpaperView = hasviews.findViewById(R.id.onWallpaperClick);
        if (wallpaperView != null)
        {
            wallpaperView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    UmengHelper.trackEvent(mainActivity, "wallpaper_entrance");
                    WallPaperListActivity_.intent(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View taskManagerView = hasviews.findViewById(R.id.onTaskManagerClick);
        if (taskManagerView != null)
        {
            taskManagerView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    TaskManagerActivity_.intentBuilder(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View uninstallView = hasviews.findViewById(R.id.onUninstallClick);
        if (uninstallView != null)
        {
            uninstallView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    AppUnInstallActivity_.intent(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View feedbackView = hasviews.findViewById(R.id.onFeedbackClick);
        if (feedbackView != null)
        {
            feedbackView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // No overridePendingTransition follows here, so this launch uses the default
                    // window animation.
                    UmengFeedBackActivity_.intent(mainActivity).start();
                }
            });
        }
        View messageView = hasviews.findViewById(R.id.onMessageClick);
        if (messageView != null)
        {
            messageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (!userStorage.isLoggedIn())
                    {
                        showToast(mainActivity.getResources().getString(R.string.login_text));
                        LoginActivity_.intentBuilder(mainActivity).from("msg").start();
                    } else
                    {
                        // The unread count is zeroed before MessageNumFinishEvent is posted on the
                        // shared bus. Subscribers reacting to the event then read 0.
                        messageStorage.unreadCount = 0;
                        EventBusProvider.getBus().post(new MessageNumFinishEvent());
                        MessageActivity_.intent(mainActivity).start();
                    }
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View settingView = hasviews.findViewById(R.id.onSettingClick);
        if (settingView != null)
        {
            settingView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    SetActivity_.intentBuilder(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View giftView = hasviews.findViewById(R.id.onGiftClick);
        if (giftView != null)
        {
            giftView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    GiftActivity_.intent(mainActivity).start();
                    // The gifts open on the user's own tab. Set after start(); the launch only
                    // runs once this handler returns, so the gift screen still sees the value.
                    GiftActivity.initialTab = GiftActivity.TAB_USER;
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        View collectView = hasviews.findViewById(R.id.onCollectClick);
        if (collectView != null)
        {
            collectView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    AppCollectActivity_.intent(mainActivity).start();
                    mainActivity.overridePendingTransition(0x7f04000c, 0x7f04000d);
                }
            });
        }
        // Called only after all fields are bound and all listeners are attached, so initialize()
        // can use any of these views.
        initialize();
    }

    // Always shows the toast on the main thread
    @Override
    public final void showToast(final String message)
    {
        // Posting queues the toast even when the caller is already on the main thread, so it
        // appears after the current callback returns.
        handler_.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The qualified super call reaches the parent's showToast; an unqualified call
                // would land back in this override and post again endlessly.
                DiscoverFragment_.super.showToast(message);
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder
    {

        @Override
        public final DiscoverFragment build()
        {
            // Creates the subclass rather than DiscoverFragment, so the binding and notifier steps
            // above take effect, and args collected by FragmentBuilder become the fragment
            // arguments.
            DiscoverFragment discoverfragment = new DiscoverFragment_();
            discoverfragment.setArguments(args);
            return discoverfragment;
        }
    }

}
