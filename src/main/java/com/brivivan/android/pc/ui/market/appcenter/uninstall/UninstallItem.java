/*
 * A list row that shows one installed app and starts the system uninstall screen for it. bind
 * fills the icon, title and version views and stores the package name in the icon's tag. The
 * uninstall click reads that tag back. If a stored pack record still has its downloaded file, a
 * dialog offers to uninstall with or without deleting that file, and deletion runs on a background
 * thread. Every uninstall writes the package name to the owning fragment's pendingPackage.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.db.DataPack;
import com.brivivan.db.DataPackDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The layout is inflated by the generated UninstallItem_ subclass, which also runs the view
 * binding and the click wiring.
 */
@EViewGroup(R.layout.listview_uninstall)
public class UninstallItem extends FrameLayout {
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    DataPackDao dataPackDao;
    @Inject
    FileHelper fileHelper;

    public AppManagerActivity activity;
    @ViewById
    ImageView icon;
    @ViewById
    TextView titleText;
    @ViewById
    TextView versionText;
    @ViewById
    Button uninstallButton;

    public UninstallFragment fragment;

    public UninstallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UninstallItem(Context context) {
        super(context);
    }

    @AfterViews
    private void afterViews() {
        ((AppManagerActivity)getContext()).getObjectGraph().inject(this);
        activity = (AppManagerActivity) getContext();
    }

    /**
     * bind must run before any click, because onUninstallClicked reads the package from the icon
     * tag and startUninstallIntent writes to fragment. For example, versionName "1.2" and
     * fileSizeText "3 MB" show as "V1.2 ， 3 MB".
     */
    private void bind(final AppInfo app, ImageLoader imgLoader, UninstallFragment fragment) {
        this.fragment = fragment;
        String packageName = app.packageName;
        icon.setTag(packageName);
        imgLoader.displayImage(packageName, icon);
        titleText.setText(app.appName);
        versionText.setText("V" + app.versionName + " ， " + app.fileSizeText);
    }

    @Click(R.id.uninstallButton)
    public final void onUninstallClicked() {
        final String pkgName = (String)icon.getTag();
        // An empty or missing tag (a row that was never bound) and one fixed package name both
        // leave the click with no effect.
        if (TextUtils.isEmpty(pkgName) || pkgName.equals("com.garlator.tui")) {
            return;
        }
        // Only the first DataPack that matches the package is used; an empty result skips straight
        // to the plain uninstall.
        List<DataPack> packs = QueryBuilder.internalCreate(dataPackDao).where(DataPackDao.Properties.PackageName.eq(pkgName)).list();
        if (!packs.isEmpty()) {
            final DataPack pack = packs.get(0);
            // packUrl is treated as a path relative to external storage, so "packs/a.apk" becomes
            // "<external root>/packs/a.apk".
            final String filePath = Environment.getExternalStorageDirectory() + File.separator + pack.getPackUrl();
            if (FileHelper.fileExists(filePath)) {
                // The downloaded package file is still there: ask whether to delete it along with the app
                String appName = DeviceHelper.getAppLabel(getContext(), pkgName);
                // Only the positive button deletes the file; both buttons start the uninstall, and
                // dismissing the dialog another way does neither.
                new MaterialDialog.Builder(getContext())
                        .title(appName)
                        .content(R.string.dialog_uninstall_confirm_content)
                        .positiveText(R.string.dialog_uninstall_apk)
                        .negativeText(R.string.dialog_delete_apk)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                startUninstallIntent(pkgName);
                                deleteFileInBackground(filePath);
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                startUninstallIntent(pkgName);
                            }
                        })
                        .show();
                // Returning here keeps the unconditional uninstall below from launching a second
                // time while the dialog is open.
                return;
            }
        }
        startUninstallIntent(pkgName);
    }

    /**
     * Builds a "package:<name>" URI for ACTION_DELETE so the system asks the user to confirm. It
     * then records the package on the fragment. It throws NullPointerException if bind has not set
     * fragment.
     */
    final void startUninstallIntent(String pkgName) {
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(uninstallIntent);
        fragment.pendingPackage = pkgName;
    }

    /**
     * In UninstallItem_ this call is queued on AndroidAnnotations' background executor, so the
     * file is deleted off the UI thread.
     */
    @Background
    void deleteFileInBackground(String filePath) {
        fileHelper.deleteRecursive(filePath);
    }
}
