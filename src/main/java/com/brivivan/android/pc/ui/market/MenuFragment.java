/*
 * Side menu fragment that opens the app's screens. Each click handler first has slidingMenu show
 * the main content, then starts the target activity with the enter and exit animations.
 * openAppManager and openSettings start 150 ms later through a main-thread handler and skip the
 * start if the fragment has been detached by then. The other handlers start at once through the
 * activity field. slidingMenu and activity are public fields the host must set. onCreate extends
 * the application's object graph with a MainActivityModule and injects userStorage.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.other.FeedBackActivity_;
import com.brivivan.android.pc.ui.market.set.SetActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_main_menu)
public class MenuFragment extends Fragment {
    @App
            MyApplication application;

    @ViewById(R.id.layout)
    LinearLayout layout;

    @ViewById(R.id.scrollView)
    ScrollView scrollView;

    @Click
    final void openAppManager() {
        slidingMenu.showContent(true);
        // The host is read inside the runnable, not before, because the fragment may have been
        // detached during the 150 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity host = getActivity();
                if (host == null) {
                    return;
                }
                AppManagerActivity_.intent(host).start();

                // 当此Activity启动的动画效果
                host
                        .overridePendingTransition(R.anim.anim_enter,
                                R.anim.anim_out);
            }
        }, 150);
    }

    @Click
    final void openSettings() {
        slidingMenu.showContent(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity host = getActivity();
                if (host == null) {
                    return;
                }
                SetActivity_.intentBuilder(host)
                        .start();
                // 当此Activity启动的动画效果
                host
                        .overridePendingTransition(R.anim.anim_enter,
                                R.anim.anim_out);
            }
        }, 150);
    }

    @Click
    private void openFeedback() {
        slidingMenu.showContent(true);
        // Uses the activity field instead of getActivity(), so it must be set and still alive when
        // the row is clicked.
        FeedBackActivity_.build(activity)
                .start();
        // 当此Activity启动的动画效果
        activity
                .overridePendingTransition(R.anim.anim_enter,
                        R.anim.anim_out);
    }

    @Click
    private void openAccount() {
        slidingMenu.showContent(true);
        // A null userInfo counts as logged out and goes to login; only isLogin set opens the
        // account centre.
        if (this.userStorage.userInfo != null && this.userStorage.userInfo.isLogin) {
            CenterActivity_.intent(activity)
                    .start();
        } else {
            LoginActivity_.intentBuilder(activity)
                    .start();
        }

        // 当此Activity启动的动画效果
        activity
                .overridePendingTransition(R.anim.anim_enter,
                        R.anim.anim_out);
    }

    @Click
    private void openLogin() {
        slidingMenu.showContent(true);
        LoginActivity_.intentBuilder(activity).start();

        // 当此Activity启动的动画效果
        activity
                .overridePendingTransition(R.anim.anim_enter,
                        R.anim.anim_out);
    }

    @Click
    private void openWeChat() {
        slidingMenu.showContent(true);

        WeChatListActivity_.intentBuilder(activity)
                .start();

        // 当此Activity启动的动画效果
        activity.overridePendingTransition(R.anim.anim_enter,
                R.anim.anim_out);
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    public SlidingMenu slidingMenu;
    public MainActivity activity;

    // Dependency Injection
    @Inject
    UserStorage userStorage;

    private ObjectGraph objectGraph;

    private ObjectGraph getObjectGraph() {
        return this.objectGraph;
    }

    private void injectGraph() {
        // activity must already be set here because the module is built from it. application is
        // set by the subclass's init_ before super.onCreate. plus creates a child graph, and
        // inject then fills userStorage from it.
        this.objectGraph = this.application.getObjectGraph().plus(
                new MainActivityModule(activity));
        this.objectGraph.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectGraph();
    }

    private void adjustScrollHeight(int windowHeight) {
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        // Takes the layout's share of the window and gives the scroll view the rest: a 400 px
        // layout in a 1600 px window gives 0.25, so the scroll view becomes 1200 px. The layout
        // needs a fixed pixel height in its params.
        float density = (float) layout.getLayoutParams().height / windowHeight;
        layoutParams.height = (int) (windowHeight * (1 - density));
        scrollView.setLayoutParams(layoutParams);
    }
}
