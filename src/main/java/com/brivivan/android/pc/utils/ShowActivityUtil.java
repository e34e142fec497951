/*
 * Opens the app detail screen for one app, passing its package name, app id, name, picture URL and
 * request source. On SDK 24 and above it starts the screen with no animation. Below that, it plays
 * a scene transition that uses the given icon view as the shared element, named "transition".
 */
package com.brivivan.android.pc.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.widget.ImageView;

import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

public class ShowActivityUtil {

    /**
     * imageViewIcon is read only below SDK 24. The extras keys "extraAppId" and "extraPicUrl" are
     * raw strings, so the detail screen must read exactly these keys.
     */
    public static void showAppDetail(Activity context, ImageView imageViewIcon, String packageId, String appName, int appId, String requestFrom, String picUrl) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Android N 以上版本 不采用转场动画
            AppDetailActivity_.intent(context)
                    .packageName(packageId)
                        .extra("extraAppId", appId)
                            .appName(appName)
                                .extra("extraPicUrl", picUrl)
                                    .from(requestFrom)
                                        .start();
        } else {
            // 以图标为共享元素的转场动画打开应用详情页
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, imageViewIcon, "transition");
            // Only this branch attaches the options bundle, so the detail screen's icon must use
            // the same transition name for the animation to match.
            AppDetailActivity_.intent(context)
                    .packageName(packageId)
                        .extra("extraAppId", appId)
                            .appName(appName)
                                .extra("extraPicUrl", picUrl)
                                    .from(requestFrom)
                                        .withOptions(options.toBundle())
                                            .start();
        }
    }
}
