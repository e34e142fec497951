/*
 * Shows the drawer header's user name and sends a tap on the avatar or the name either to the user
 * centre or to the login screen. init runs after the subclass has bound the views: it injects
 * userStorage from the hosting MainActivity's graph, then calls showUser. Both showUser and
 * userClicked treat a missing userStorage as signed out, so the header still works where no graph
 * is available.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Header of the home's drawer: the user's avatar and name. A tap opens the user centre for a
 * signed-in user, else the login screen.
 */
@EViewGroup(R.layout.main_navigation_view)
public class MainNavigationView extends LinearLayout {
    @Inject
    UserStorage userStorage;

    @ViewById(R.id.nav_user_avatar)
    ImageView avatarView;
    @ViewById(R.id.nav_user_name)
    TextView userNameView;

    public MainNavigationView(Context context) {
        super(context);
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void init() {
        // Injection happens only inside a MainActivity whose graph already exists; elsewhere
        // userStorage stays null.
        if (getContext() instanceof MainActivity && ((MainActivity) getContext()).getObjectGraph() != null) {
            ((MainActivity) getContext()).getObjectGraph().inject(this);
        }
        showUser();
    }

    /** Shows the name of the signed-in user, or that nobody is signed in. */
    public void showUser() {
        TbUserInfo user = userStorage == null ? null : userStorage.userInfo;
        // A user counts as signed in here only with isLogin set and a non-null name, so a
        // signed-in user without a name gets the not-signed-in text.
        if (user != null && user.isLogin && user.name != null) {
            userNameView.setText(user.name);
        } else {
            userNameView.setText(R.string.nav_not_logged_in);
        }
    }

    @Click({R.id.nav_user_avatar, R.id.nav_user_name})
    void userClicked() {
        if (userStorage != null && userStorage.isLoggedIn()) {
            CenterActivity_.intent(getContext()).start();
        } else {
            LoginActivity_.intentBuilder(getContext()).start();
        }
    }
}
