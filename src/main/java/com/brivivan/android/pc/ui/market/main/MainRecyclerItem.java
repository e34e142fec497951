/*
 * Shows one App as a list row with title, icon, category or size line, description and an action
 * button. Clicks go either to a signed web page or to app detail or download handling. Rows come
 * from MainRecyclerItem_, which inflates the layout, binds views and listeners, and injects
 * helpers from the MainActivity object graph. MainRecyclerAdapter then calls bind, so bind depends
 * on that injection having run. The context must be a MainActivity. bind stores the app, position
 * and recommend prefix that the click handler reads later.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.ui.market.web.WebBrowserActivity_;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.main_recycler_item)
public class MainRecyclerItem extends RelativeLayout {
    /**
     * Set only by bind. The click handler and helpers read it without a check, so they need bind
     * to have run first.
     */
    public App app;
    public DownloadInfo downloadInfo;

    @ViewById
    ImageView badgeView;
    @ViewById
    SimpleDraweeView iconView;
    @ViewById
    AppActionButton actionButton;
    @ViewById
    TextView titleText, infoText, descriptionText, giftText;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FormatHelper formatHelper;
    @Inject
    UserStorage userStorage;
    @Inject
    TbSecurityHelper securityHelper;
    @Inject
    ChangeDownloadAction changeDownloadAction;
    @Inject
    RefreshDownloadState refreshDownloadState;

    /**
     * The list index passed from the adapter, not the adapter position.
     */
    int position;
    public MainActivity activity;
    String recommendUrl;
    private String recommendPrefix;

    public MainRecyclerItem(Context context) {
        super(context);
    }

    public MainRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the context to MainActivity, so this view only works inside that activity; any other
     * context throws ClassCastException.
     */
    @AfterViews
    private void injectActivity() {
        ((MainActivity) this.getContext()).getObjectGraph().inject(this);
        activity = ((MainActivity) this.getContext());
    }

    public final void bind(App app, int position, int pageType) {
        this.app = app;
        this.position = position;
        // pageType 2 selects the game prefix and any other value the app prefix. For example,
        // pageType 2 with position 4 gives "m/game/recommend/4".
        this.recommendPrefix = pageType == 2 ? "m/game/recommend/" : "m/app/recommend/";
        this.recommendUrl = recommendPrefix+position;

        // The title goes through Html.fromHtml, so markup in it is rendered as styled text, not
        // shown literally.
        titleText.setText(Html.fromHtml(this.app.title));

        // icon
        String imageUrl = "";
        // Prefers the 256 px icon and falls back to the 78 px one when that is empty. With no
        // icons at all, an empty string is parsed.
        if (this.app.icons != null) {
            imageUrl = this.app.icons.px256;
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = this.app.icons.px78;
            }
        }
        iconView.setImageURI(Uri.parse(imageUrl));

        // category
        String info = "";
        // With a category and an APK, the text is "category | formatted size". With only an APK,
        // it is just the size. Without an APK, it is empty.
        if (!TextUtils.isEmpty(this.app.category) && this.app.latestApk != null) {
            info = this.app.category + " | " + Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
        } else if (TextUtils.isEmpty(this.app.category) && this.app.latestApk != null) {
            info = Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
        }
        infoText.setText(info);
        // For "h5" apps, matched case-insensitively, a non-empty playNum replaces the category or
        // size text set just above.
        if (!TextUtils.isEmpty(this.app.type) && this.app.type.equalsIgnoreCase("h5")
                && !TextUtils.isEmpty(this.app.playNum)) {
            infoText.setText(this.app.playNum);
        }

        // Description
        if (!TextUtils.isEmpty(this.app.editorComment)) {
            descriptionText.setText(Html.fromHtml(this.app.editorComment));
        } else if (!TextUtils.isEmpty(this.app.description)) {
            descriptionText.setText(Html.fromHtml(this.app.description));
        } else {
            descriptionText.setText(getResources().getString(R.string.app_no_description));
        }

        // Button
        refreshDownloadState.refreshDownloadButton(this.app, this.actionButton, activity, position, recommendUrl);
    }

    private void bindIcon() {
        String imageUrl = "";
        if (app.icons != null) {
            imageUrl = app.icons.px256;
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = app.icons.px78;
            }
        }
        iconView.setImageURI(Uri.parse(imageUrl));
    }

    private void bindCategory() {
        String info = "";
        if (!TextUtils.isEmpty(app.category) && app.latestApk != null) {
            info = app.category + " | " + Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        } else if (TextUtils.isEmpty(app.category) && app.latestApk != null) {
            info = Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        }
        infoText.setText(info);
        if (!TextUtils.isEmpty(app.type) && app.type.equalsIgnoreCase("h5")
                && !TextUtils.isEmpty(app.playNum)) {
            infoText.setText(app.playNum);
        }
    }

    private void bindDescription() {
        if (!TextUtils.isEmpty(app.editorComment)) {
            descriptionText.setText(Html.fromHtml(app.editorComment));
        } else if (!TextUtils.isEmpty(app.description)) {
            descriptionText.setText(Html.fromHtml(app.description));
        } else {
            descriptionText.setText(getResources().getString(R.string.app_no_description));
        }
    }

    /**
     * Shows the gift label when IsHasGift is non-zero. It also hides the label when no app is set.
     */
    private void bindGiftVisibility() {
        if (app != null) {
            giftText.setVisibility(app.IsHasGift != 0 ? View.VISIBLE : View.GONE);
        } else {
            giftText.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty type together with a non-empty url opens the web page, not just "h5".
     * Otherwise the row goes to app detail and the button goes to download handling.
     */
    @Click({ R.id.itemLayout, R.id.actionButton })
    protected final void onButtonClick(View view) {
        switch (view.getId()) {
        case R.id.itemLayout:
            String imageUrl = "";
            if (app.icons != null) {
                imageUrl = app.icons.px256;
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = app.icons.px78;
                }
            }
            if (!TextUtils.isEmpty(app.type) && !TextUtils.isEmpty(app.url)) {
                WebBrowserActivity_.intent(activity).setUrl(buildH5Url(app.url)).start();
            } else {
                // The detail path receives recommendPrefix and the icon URL chosen above. The
                // button path receives the full recommendUrl.
                ShowActivityUtil.showAppDetail(activity, iconView, app.packageName, app.title, position, recommendPrefix, imageUrl);
            }
            break;
        case R.id.actionButton:
            if (!TextUtils.isEmpty(app.type) && !TextUtils.isEmpty(app.url)) {
                WebBrowserActivity_.intent(activity).setUrl(buildH5Url(app.url)).start();
            } else {
                changeDownloadAction.handleButtonClick(app, actionButton, activity, position, recommendUrl);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Looks up this package's DownloadInfo and passes it to queryDownloadState for the button.
     */
    private void refreshDownload() {
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        refreshDownloadState.queryDownloadState(app, actionButton, activity, info);
    }

    // Appends the user id, timestamp, signature and login token as query parameters.
    private String buildH5Url(String url) {
        // When nobody is logged in, uid is "0" and logintoken is empty.
        String id = "0";
        String loginToken = "";
        if (userStorage.isLoggedIn()) {
            id = userStorage.userInfo.id + "";
            loginToken = userStorage.userInfo.token;
        }
        // The timestamp is in whole seconds.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The token is the digest of uid, then t, then a fixed suffix. For example, uid 42 at t
        // 1234 digests "421234" plus the suffix, so uid and t in the query must be the same values
        // hashed here.
        String hash = id + time + "YOUR_SALT";
        return url + "?uid=" + id + "&channel=h5.tui.android&t="
                + time + "&token=" + TbSecurityHelper.digest(hash) + "&header=0&logintoken=" + loginToken;
    }
}
