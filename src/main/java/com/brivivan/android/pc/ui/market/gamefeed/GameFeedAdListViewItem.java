/*
 * Shows one banner ad from an App's recBannerAd as a feed row, and opens a screen for it when
 * tapped. bind copies the ad's title, short text and first cover URL into the three views. The
 * click handler reads the same stored app and picks a destination by ResourceType: 1 opens app
 * details, 2 an article and 3 a web page. The imageLoader, options and activity fields are read
 * here but not assigned in this class, so the owner must set them before bind or a tap.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.article.ArticleDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.web.WebBrowserActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903111)
public class GameFeedAdListViewItem extends LinearLayout {
    @ViewById
    public ImageView coverView;
    @ViewById
    public TextView titleView, descView;

    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    public FormatHelper formatHelper;
    public Activity activity;

    public App app;

    public GameFeedAdListViewItem(Context context) {
        super(context);
    }

    public GameFeedAdListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores app for the click handler. A null recBannerAd leaves every view as it was, and an
     * empty MinText leaves descView's earlier text in place, which matters when a row is reused.
     */
    public final void bind(App app) {
        this.app = app;
        if (app.recBannerAd != null) {
            if (!TextUtils.isEmpty(app.recBannerAd.Title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(app.recBannerAd.Title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(app.recBannerAd.MinText)) {
                descView.setText(app.recBannerAd.MinText);
            }
            if (!TextUtils.isEmpty(app.recBannerAd.Cover)) {
                // Cover may hold several comma-separated URLs and only the first is shown, so
                // "a.jpg,b.jpg" loads "a.jpg".
                String[] temp = app.recBannerAd.Cover.split(",");
                String cardIconUrl = null;
                if (temp[0] != null) {
                    cardIconUrl = temp[0];
                }
                imageLoader.displayImage(cardIconUrl, coverView, options);
            } else {
                coverView.setImageResource(2130837682);
            }
        }
    }

    @Click
    private void onItemClick() {
        if (app.recBannerAd != null) {
            if (app.recBannerAd.ResourceType == 1) {// 应用
                if (!TextUtils.isEmpty(app.recBannerAd.OutLinkUrl)) {
                    // A RowNumber of 5 gives the source tag "m/ad/5".
                    String sourceType = "m/ad/" + app.recBannerAd.RowNumber;
                    AppDetailActivity_.intent(activity).setUrl(app.recBannerAd.OutLinkUrl).setSourceType(sourceType).start();
                    activity.overridePendingTransition(2130968588, 2130968587);
                }
            } else if (app.recBannerAd.ResourceType == 2) { // 文章
                if (!TextUtils.isEmpty(app.recBannerAd.OutLinkUrl)) {
                    String subTitle = app.recBannerAd.Title;
                    String temp = app.recBannerAd.OutLinkUrl.split(".html")[0];
                    String catId = temp.substring(temp.lastIndexOf("/") + 1, temp.length());
                    // The article screen opens only when both the formatted id and the ad title
                    // are non-empty; otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(FormatHelper.formatId(catId)) && !TextUtils.isEmpty(subTitle)) {
                        ArticleDetailActivity_.intent(activity).setTitle(
                                FormatHelper.formatId(catId)).setSubtitle(subTitle).start();
                    }
                }
            } else if (app.recBannerAd.ResourceType == 3) { // URL
                if (!TextUtils.isEmpty(app.recBannerAd.OutLinkUrl)) {
                    WebBrowserActivity_.intent(activity).setUrl(app.recBannerAd.OutLinkUrl).start();
                }
            }
        }
    }

}
