/*
 * Fills the me page's header from the account and message state. onAttach keeps the host activity
 * for starting intents and showing toasts, and onCreateView inflates fragment_me. setup then runs
 * once the views are bound, to show the user and the unread badge. onShareClick and showToast both
 * act through the kept activity, so they depend on onAttach having run.
 */
package com.brivivan.android.pc.ui.market.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.UserStorage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * The "me" page: the signed-in user's name and avatar, the unread message count, and the entries
 * (settings, collected apps, updates, gifts, messages, feedback, posts, account, download center,
 * uninstall, the QQ group or Facebook page, sharing) that MeFragment_ binds to their screens.
 * No screen shows this page yet: no module injects it, so its host must set accountHelper and
 * messageState before the view is created.
 */
@EFragment(R.layout.fragment_me)
public class MeFragment extends Fragment {

    @Pref
    CommonPrefs_ prefs;

    @ViewById(R.id.download_center_layout)
    LinearLayout downloadCenterLayout;
    @ViewById(R.id.download_center_to_arrow)
    ImageView arrowImage;
    @ViewById(R.id.message_count_view)
    TextView messageCountView;
    @ViewById(R.id.bottom_divider)
    View divider;
    @ViewById(R.id.user_pre_hot_txt)
    TextView prefBadgeView;
    @ViewById(R.id.user_avatar_view)
    SimpleDraweeView avatarView;
    @ViewById(R.id.facebook_layout)
    RelativeLayout facebookLayout;
    @ViewById(R.id.user_download_count_view)
    TextView downloadCountView;
    @ViewById(R.id.user_name_view)
    TextView userNameView;
    @ViewById(R.id.social_icon_view)
    ImageView socialIcon;
    @ViewById(R.id.user_update_count_view)
    TextView updateCountView;
    @ViewById(R.id.optional_layout)
    LinearLayout optionalLayout;
    @ViewById(R.id.like_text_view)
    TextView likeTextView;
    @ViewById(R.id.user_info_layout)
    LinearLayout userInfoLayout;

    /**
     * Set in onAttach and used by onShareClick and showToast, so both need the fragment attached.
     */
    Activity activity;
    UserStorage accountHelper;
    MessageStorage messageState;
    /**
     * Created along with the fragment rather than taken from a graph.
     */
    QQHelper qqHelper = new QQHelper();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    /** Shows who is signed in and how many messages are unread. */
    @AfterViews
    void setup() {
        // A signed-in user gets the name shown, and the avatar only when an icon URL is present;
        // otherwise the avatar view keeps what its layout gives it.
        if (accountHelper.isLoggedIn()) {
            userNameView.setText(accountHelper.userInfo.name);
            if (!TextUtils.isEmpty(accountHelper.userInfo.icon)) {
                avatarView.setImageURI(Uri.parse(accountHelper.userInfo.icon));
            }
        } else {
            userNameView.setText(R.string.nav_not_logged_in);
        }
        int unread = messageState.unreadCount;
        // Counts of 100 or more show as 99+, so 150 shows 99+ while 42 shows 42. A count of 0
        // hides the badge with INVISIBLE, which keeps its space in the layout.
        messageCountView.setText(unread >= 100 ? "99+" : String.valueOf(unread));
        messageCountView.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shares the market as plain text through the apps the user picks. */
    void onShareClick() {
        // ACTION_SEND with text/plain reaches any app that accepts shared text, and the chooser
        // makes the user pick one each time instead of a remembered default.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.me_share_text));
        activity.startActivity(Intent.createChooser(intent, getString(R.string.me_share_title)));
    }

    @UiThread
    void showToast(String message) {
        // Skipped once the fragment is detached, since the toast is posted and may arrive late.
        if (isAdded()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
