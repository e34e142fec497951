/*
 * Plain holder for one installed app row; the fragment fills package, label, version and size
 * text, and the adapter shows them.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public Drawable icon = null;
    public String appName = null;
    public long lastUpdateTime = 0;
    public String packageName = null;
    public long firstInstallTime = 0;
    public int flags = 0;
    public String versionName;
    public String fileSizeText;
    public int state = 0;
}
