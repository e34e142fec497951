/*
 * Settings screen for the market. onResume reads shared preferences into check boxes and labels,
 * check-change handlers write them back, and click handlers open dialogs for app count, cache size
 * and install mode. Each dialog keeps its pending choice in an activity field (selectedIndex,
 * pendingCacheSize, pendingMode); helper listener classes update it while the dialog is open and
 * save it to prefs only on OK. A Dagger graph extended with SetActivityModule supplies the update
 * agent and device helper, and SetActivity$Startup queries Shell.SU.available() in the background.
 */
package com.brivivan.android.pc.ui.market.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;
import com.brivivan.android.pc.ui.market.other.AboutActivity_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.ap_set_activity)
public class SetActivity extends BaseSherlockFragmentActivity {
    /**
     * Static so that SetActivity$Startup can log the root result through it.
     */
    public static Logger logger = Logger.getLogger("SetActivity");
    @App
    MyApplication app;

    @Pref
    CommonPrefs_ prefs;

    @Inject
    DeviceHelper deviceHelper;

    private ObjectGraph graph;

    private ActionbarBackView actionbarBack;

    @Inject
    TuiUpdateAgent updateAgent;

    @ViewById
    CheckBox autoUpdateBox;

    @ViewById
    CheckBox rootBox;

    @ViewById
    CheckBox wifiOnlyBox;

    @ViewById
    CheckBox notifyBox;

    @ViewById
    TextView appCountText;

    @ViewById
    TextView versionText;

    @ViewById
    TextView cacheSizeText;

    @ViewById
    TextView modeText;

    @ViewById
    TextView pathText;

    /**
     * Set by showCacheSizeDialog and updated by SetActivity$4; null until that dialog has been
     * opened.
     */
    public TextView sizeLabel;

    /**
     * Zero-based row of the count list; it is saved as count = index + 1.
     */
    private int selectedIndex;
    /**
     * Created with the activity on the main thread, so posted runnables run there.
     */
    Handler handler = new Handler();
    /**
     * Byte count the cache dialog will save; it starts at 10 MB (10485760) and is reset from prefs
     * whenever the dialog opens.
     */
    public long pendingCacheSize = 10 * 1024 * 1024;
    DialogInterface.OnClickListener sizeDialogListener = new SetActivity$3(this);

    SeekBar.OnSeekBarChangeListener sizeSeekListener = new SetActivity$4(this);

    /**
     * Index chosen in the mode dialog; -1 means no row has been tapped yet.
     */
    int pendingMode = -1;

    private ObjectGraph getGraph() {
        return this.graph;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's own module is added on top of the application graph before injecting, so
        // updateAgent and deviceHelper are set before any click handler uses them.
        this.graph = this.app.getObjectGraph().plus(new Object[] { new SetActivityModule(this) });
        this.graph.inject(this);
        this.actionbarBack = ActionbarBackView_.build(this);
    }

    private void rebuildGraph() {
        this.graph = this.app.getObjectGraph().plus(new Object[] { new SetActivityModule(this) });
        this.graph.inject(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        this.actionbarBack.setTitle(getResources().getString(R.string.market_nav_set));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the back view spans the
        // action bar.
        getSupportActionBar().setCustomView(this.actionbarBack, new ActionBar.LayoutParams(-1, -2));

        return true;
    }

    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so changes saved by the dialogs or elsewhere show up.
        this.appCountText.setText(getString(R.string.set_app_count) + "(" + this.prefs.maxCountField().get() + "个)");
        this.cacheSizeText.setText(getString(R.string.set_cache_size) + "("
                + formatSize("", (int) getCacheSizeMb()) + ")");
        // Each check box shows the same preference its handler below writes: autoUpdateBox with
        // isDelApk, wifiOnlyBox with isShowNotification, notifyBox with isAutoDownload, and
        // rootBox with isRootInstall through setRootState.
        this.autoUpdateBox.setChecked(this.prefs.isDelApkField().get());
        this.rootBox.setChecked(this.prefs.isRootInstallField().get());
        this.wifiOnlyBox.setChecked(this.prefs.isShowNotificationField().get());
        this.notifyBox.setChecked(this.prefs.isAutoDownloadField().get());

        // Index 0 of the update array means auto-update on and 1 means off; showModeDialog and
        // SetActivity$6 use the same mapping.
        if (this.prefs.isAutoUpdateField().get()) {
            this.modeText.setText(getResources().getStringArray(R.array.update)[0]);
        } else {
            this.modeText.setText(getResources().getStringArray(R.array.update)[1]);
        }

        String version = DeviceHelper.getAppVersionName(this, getPackageName());
        this.versionText.setText(String.format(getString(R.string.set_about_version), new Object[] { version }));
    }

    @CheckedChange
    void onAutoUpdateChanged(boolean isChecked) {
        this.prefs.isDelApkField().put(isChecked);
    }

    @CheckedChange
    void onWifiOnlyChanged(boolean isChecked) {
        this.prefs.isShowNotificationField().put(isChecked);
    }

    @CheckedChange
    void onNotifyChanged(boolean isChecked) {
        this.prefs.isAutoDownloadField().put(isChecked);
    }

    @Click
    void onCheckUpdateClick() {
        this.updateAgent.checkUpdate(this);
    }

    @Click
    void onAboutClick() {
        AboutActivity_.intent(this).start();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Click
    final void showCountDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.count_dialog, null);

            builder.setView(layout);

            final ListView countList = (ListView) layout.findViewById(R.id.count_list);
            countList.setAdapter(new ArrayAdapter(this, R.layout.count_item, R.id.ctvItem,
                    getResources().getStringArray(R.array.num)));

            // Delayed so the list has laid out its rows before SetActivity$1 checks the saved one.
            this.handler.postDelayed(new SetActivity$1(this, countList), 300L);

            // Starts from the saved count, so pressing OK without tapping keeps the count
            // unchanged.
            SetActivity.this.setSelectedIndex(SetActivity.this.prefs.maxCountField().get() - 1);
            countList.setOnItemClickListener(new SetActivity$2(this, countList));

            // One instance serves both buttons and branches on the button code.
            SetActivity$ButtonOnClick buttonOnClick = new SetActivity$ButtonOnClick(this);

            builder.setPositiveButton(R.string.set_dialog_ok, buttonOnClick);
            builder.setNegativeButton(R.string.set_dialog_cancel, buttonOnClick);

            builder.create().show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer division truncates: 15728640 bytes gives 15, and 1500000 gives 1.
     */
    public final long getCacheSizeMb() {
        return this.prefs.maxSizeField().get() / 1024L / 1024L;
    }

    private void setCacheSize(long maxSize) {
        this.prefs.maxSizeField().put(maxSize);
    }

    @Click
    void showCacheSizeDialog() {
        View layout = getLayoutInflater().inflate(R.layout.set_cache_dialog, (ViewGroup) findViewById(R.id.cache_dialog));
        new AlertDialog.Builder(this).setTitle(getString(R.string.set_cache_hint)).setView(layout)
                .setPositiveButton(getString(R.string.set_dialog_ok), this.sizeDialogListener)
                .setNegativeButton(getString(R.string.set_dialog_cancel), this.sizeDialogListener)
                .show();

        SeekBar seekSize = (SeekBar) layout.findViewById(R.id.seek_cache_size);
        // setProgress runs before the listener is attached, so it does not overwrite
        // pendingCacheSize with a rounded value; the next line copies the exact stored byte count
        // instead.
        seekSize.setProgress((int) getCacheSizeMb());
        this.pendingCacheSize = this.prefs.maxSizeField().get();
        this.sizeLabel = ((TextView) layout.findViewById(R.id.size_label));
        this.sizeLabel.setTextSize(15.0F);
        this.sizeLabel.setText(formatSize(getString(R.string.set_cache_hint_current), (int) getCacheSizeMb()));

        seekSize.setOnSeekBarChangeListener(this.sizeSeekListener);
    }

    /**
     * Returns the none string for 0 and the unlimited string for 100, ignoring prefix in both
     * cases; otherwise it appends the number and M, so ("", 20) gives "20M".
     */
    public final String formatSize(String prefix, int sizeMb) {
        if (sizeMb == 0) {
            prefix = getString(R.string.set_cache_size_none);
        } else if (sizeMb == 100) {
            prefix = getString(R.string.set_cache_size_unlimit);
        } else {
            prefix = prefix + sizeMb + "M";
        }

        return prefix;
    }

    @Click
    void onStartupClick() {
        // Sets setRootInstall to true on every click, then either starts the root check or clears
        // isRootInstall when the box is unchecked.
        this.prefs.setRootInstallField().put(true);

        if (this.rootBox.isChecked()) {
            new SetActivity$Startup(this).execute(new Void[0]);
        } else {
            this.prefs.isRootInstallField().put(false);
        }
    }

    @UiThread
    void setRootState(boolean condition) {
        // On failure the user gets a toast, and both the box and the preference are cleared.
        if (!condition) {
            showToast(getResources().getString(R.string.set_check_root_fail));
        }

        this.rootBox.setChecked(condition);
        this.prefs.isRootInstallField().put(condition);
    }

    @UiThread
    void showToast(String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message))
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Click
    void showModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.set_install_mode);
        // Preselects row 0 when auto-update is on, otherwise row 1; pendingMode stays -1 until a
        // row is tapped.
        builder.setSingleChoiceItems(R.array.update, this.prefs.isAutoUpdateField().get() ? 0 : 1,
                new SetActivity$5(this));
        builder.setPositiveButton("确定", new SetActivity$6(this));
        builder.setNegativeButton("取消", new SetActivity$7(this));
        builder.create().show();
    }

}
