/*
 * Binds one ignored app to a list row and passes the row's button press to the activity. The
 * adapter sets the collaborator fields, then calls bind for each position. bind picks the title,
 * version text, size and icon, and falls back to DeviceHelper lookups by package name when the app
 * record lacks a value. ignoreApp acts on the app from the most recent bind.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One row of the ignored-updates list: icon, name, the ignored version and its size, and a button
 * that takes the app off the ignore list again (the activity drops the row and the stored entry).
 * The adapter hands in its collaborators, because rows are built directly and not by injection.
 */
@EViewGroup(R.layout.ap_appignore_list_item)
public class AppIgnoreItem extends LinearLayout {
    @ViewById(R.id.tvName)
    TextView nameView;
    @ViewById(R.id.tvAppSize)
    TextView sizeView;
    @ViewById(R.id.tvAppVer)
    TextView timeView;
    @ViewById(R.id.ivIcon)
    ImageView iconView;
    @ViewById(R.id.btIgnore)
    Button ignoreButton;

    /**
     * These collaborator fields are set by the adapter, not by injection. bind uses imageLoader,
     * options and imageLoadingListener, and ignoreApp uses activity.
     */
    DisplayImageOptions options;
    ImageLoader imageLoader;
    SimpleImageLoadingListener imageLoadingListener;
    AppIgnoreActivity activity;
    FormatHelper formatHelper;
    UpdateStorage updateStorage;
    DeviceHelper deviceHelper;
    PackageManager packageManager;

    /**
     * The app and position from the last bind; both change when a recycled row is rebound.
     */
    App app;
    int position;

    public AppIgnoreItem(Context context) {
        super(context);
    }

    public AppIgnoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the app of this row; a recycled row is simply rebound. */
    public void bind(App app, int position) {
        this.app = app;
        this.position = position;
        String title = app.title;
        // An empty title falls back to the label looked up by package name.
        if (TextUtils.isEmpty(title)) {
            title = DeviceHelper.getAppLabel(getContext(), app.packageName);
        }
        nameView.setText(title);
        String installed = DeviceHelper.getInstalledVersionName(getContext(), app.packageName);
        // The latest apk's version name takes precedence over the record's own versionName.
        String latest = app.latestApk != null ? app.latestApk.versionName : app.versionName;
        StringBuilder version = new StringBuilder();
        // Installed and latest versions are joined by an arrow: installed 1.0 and latest 1.2 give
        // "1.0 -> 1.2". With only one known, that one is shown alone; with neither, the text is
        // empty.
        if (!TextUtils.isEmpty(installed)) {
            version.append(installed);
        }
        if (!TextUtils.isEmpty(latest)) {
            if (version.length() > 0) {
                version.append(" -> ");
            }
            version.append(latest);
        }
        timeView.setText(version.toString());
        // With no latest apk, or a size of 0 bytes, the size text is left blank.
        long bytes = app.latestApk != null ? app.latestApk.bytes : 0L;
        sizeView.setText(bytes > 0 ? Formatter.formatFileSize(getContext(), bytes) : "");
        // The remote px78 icon is used only when its URL is set and the loader exists and is
        // initialised. Otherwise the icon comes from DeviceHelper by package name.
        if (app.icons != null && !TextUtils.isEmpty(app.icons.px78) && imageLoader != null
                && imageLoader.isInited()) {
            imageLoader.displayImage(app.icons.px78, iconView, options, imageLoadingListener);
        } else {
            iconView.setImageDrawable(DeviceHelper.getAppIcon(getContext(), app.packageName));
        }
    }

    /** The row's button: the app's updates are shown again. */
    @Click(R.id.btIgnore)
    void ignoreApp() {
        // Does nothing before the first bind, or when the adapter supplied no activity.
        if (app != null && activity != null) {
            activity.removeIgnoredApp(app);
        }
    }
}
