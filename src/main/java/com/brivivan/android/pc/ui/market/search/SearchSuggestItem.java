/*
 * Renders one direct-hit row in the search suggestion list, showing an app's icon, HTML title,
 * category and size line, and a download action button. Taps on the button or the row are routed
 * by view id. SearchSuggestItem_ inflates the layout and wires the views and clicks, and the item
 * then pulls its download helpers from the SearchActivity object graph, so it must be hosted in a
 * SearchActivity context. bind stores the app, position and stat keys that onClick and
 * refreshState later read.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The layout resource is given as a raw id, and SearchSuggestItem_ inflates the same value in
 * onFinishInflate.
 */
@EViewGroup(2130903232)
public class SearchSuggestItem extends RelativeLayout {
    @ViewById
    SimpleDraweeView iconView;
    @ViewById
    TextView titleView;
    @ViewById
    TextView infoView;
    @ViewById
    TextView descView;
    @ViewById
    TextView giftView;
    @ViewById
    AppActionButton actionButton;

    /**
     * onClick and refreshState dereference app without a null check, so they rely on bind having
     * set it first.
     */
    App app;
    int position;
    SearchActivity activity;

    @Inject
    ChangeDownloadAction changeDownloadAction;
    @Inject
    RefreshDownloadState refreshDownloadState;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    UmengHelper umengHelper;

    /**
     * statPath is the fixed suggestion prefix and statTag appends the row position, so position 3
     * gives "m/search/suggest/direct/3". statTag is the tracking key for button actions, while
     * showAppDetail receives only the bare path.
     */
    String statPath;
    String statTag;

    public SearchSuggestItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestItem(Context context) {
        super(context);
    }

    @AfterViews
    private void init() {
        ((SearchActivity) getContext()).getObjectGraph().inject(this);
        activity = (SearchActivity) getContext();
    }

    private void bind(App app, int position) {
        this.app = app;
        this.position = position;
        statPath = "m/search/suggest/direct/";
        statTag = statPath + position;

        // 应用名称
        titleView.setText(Html.fromHtml(this.app.title));

        // 应用图标
        loadIcon();

        // 应用信息
        updateInfo();

        // Runs after the title, icon and info are set, and passes the helper the same position and
        // statTag that onClick later uses.
        refreshDownloadState.refreshDownloadButton(this.app, actionButton, activity, this.position, statTag);
    }

    private void loadIcon() {
        // With no icons object the previous image stays in place. Otherwise the 256px URL is
        // preferred, and the 78px one is used when it is null or empty.
        if (app.icons != null) {
            String icon = app.icons.px256;
            if (TextUtils.isEmpty(icon)) {
                icon = app.icons.px78;
            }
            iconView.setImageURI(Uri.parse(icon));
        }
    }

    private void updateInfo() {
        String info = "";
        // Only two cases fill the line: a category plus an apk gives something like "Tools | 2.50
        // MB", and no category with an apk gives just the size. With no latestApk the text is set
        // to empty.
        if (!TextUtils.isEmpty(app.category) && app.latestApk != null) {
            info = app.category + " | " + Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        } else if (TextUtils.isEmpty(app.category) && app.latestApk != null) {
            info = Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        }
        infoView.setText(info);
    }

    // 空实现
    private static void noop() {}

    private void updateGiftVisibility() {
        if (app != null) {
            // Any non-zero IsHasGift value shows the gift label, and a missing app hides it.
            giftView.setVisibility(app.IsHasGift != 0 ? VISIBLE : GONE);
        } else {
            giftView.setVisibility(GONE);
        }
    }

    @Click({
            R.id.actionButton, R.id.container
    })
    protected final void onClick(View v) {
        // The button delegates to changeDownloadAction with the stored statTag and records a
        // search event, while a tap on the row itself opens the app detail screen.
        switch (v.getId()) {
            case R.id.actionButton:
                changeDownloadAction.handleButtonClick(app, actionButton, activity, position, statTag);
                UmengHelper.trackAppSearch(activity, "search_suggest_direct");
                break;
            case R.id.container:
                // The URL follows the same fallback as loadIcon and stays empty when the app has
                // no icons, so the detail screen gets an empty string rather than null.
                String iconUrl = "";
                if (app.icons != null) {
                    String defaultIcon = app.icons.px256;
                    if (TextUtils.isEmpty(defaultIcon)) {
                        defaultIcon = app.icons.px78;
                    }
                    iconUrl = defaultIcon;
                }
                ShowActivityUtil.showAppDetail(activity, iconView, app.packageName, app.title, position, statPath,
                        iconUrl);
                break;
        }
    }

    private void refreshState() {
        // 根据下载信息刷新界面状态
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        refreshDownloadState.queryDownloadState(app, actionButton, activity, downloadInfo);
    }
}
