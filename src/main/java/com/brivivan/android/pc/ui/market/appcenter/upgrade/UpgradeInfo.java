/*
 * Holds the display fields for one upgradable app: strings default to empty, while both
 * CharSequence texts and app start null.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import com.brivivan.android.pc.storage.beans.App;

public class UpgradeInfo {
    public String label = "";
    public String versionName = "";
    public CharSequence updateTitle;
    public CharSequence updateSummary;
    public String packageName = "";
    public String changeLog = "";
    public App app;
}
