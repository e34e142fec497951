/*
 * Subclass of MenuFragment that adds view inflation, view lookup and click wiring. onCreate sets
 * application and registers itself before the base onCreate, so application is ready when the base
 * injects its graph. onCreateView inflates fragment_main_menu, and onViewCreated then notifies, so
 * onViewChanged binds layout and scrollView and attaches a listener to each menu row it finds. All
 * lookups go through contentView_, which is cleared in onDestroyView.
 */
package com.brivivan.android.pc.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.other.FeedBackActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuFragment_
  extends MenuFragment
  implements HasViews, OnViewChangedListener
{

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no content view, so every lookup returns
    // null.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflation happens only when the base returns null. attachToRoot is false because the
      // framework adds the returned view to the container itself.
      contentView_ = inflater.inflate(R.layout.fragment_main_menu, container, false);
    }
    return contentView_;
  }

  private void init_() {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    application = MyApplication_.getInstance();
  }

  @Override
  public void onDestroyView() {
    // Clearing the field before the base call releases the old view tree and makes later lookups
    // return null.
    contentView_ = null;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // contentView_ was set in onCreateView, so the lookups in onViewChanged find the inflated
    // rows.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static MenuFragment_$FragmentBuilder_ fragmentBuilder() {
    return new MenuFragment_$FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    layout = ((LinearLayout) hasViews.findViewById(R.id.layout));
    scrollView = ((ScrollView) hasViews.findViewById(R.id.scrollView));
    View view = hasViews.findViewById(R.id.ll_account);
    // Each row is optional: when the layout lacks the id, no listener is set.
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Same steps as the base openAccount, run at once, so slidingMenu and activity must
          // already be set.
          slidingMenu.showContent(true);
          if (userStorage.userInfo != null && userStorage.userInfo.isLogin) {
            CenterActivity_.intent(activity).start();
          } else {
            LoginActivity_.intentBuilder(activity).start();
          }
          activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
      });
    }

    View appManagerView = hasViews.findViewById(R.id.ll_appmanager);
    if (appManagerView != null) {
      appManagerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The package-visible handlers are called directly, so they keep their 150 ms delay and
          // detach check.
          openAppManager();
        }
      });
    }

    View loginView = hasViews.findViewById(R.id.ll_login);
    if (loginView != null) {
      loginView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          slidingMenu.showContent(true);
          LoginActivity_.intentBuilder(activity).start();
          activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
      });
    }

    View weChatView = hasViews.findViewById(R.id.weChat);
    if (weChatView != null) {
      weChatView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          slidingMenu.showContent(true);
          WeChatListActivity_.intentBuilder(activity).start();
          activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
      });
    }

    View setView = hasViews.findViewById(R.id.ll_set);
    if (setView != null) {
      setView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          openSettings();
        }
      });
    }

    View feedbackView = hasViews.findViewById(R.id.ll_feedback);
    if (feedbackView != null) {
      feedbackView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          slidingMenu.showContent(true);
          FeedBackActivity_.build(activity).start();
          activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
        }
      });
    }
  }
}
