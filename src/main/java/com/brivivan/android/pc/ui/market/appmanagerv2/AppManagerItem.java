/*
 * A list row for the app manager that shows either a package installed on the device or a market
 * App entry with rating, changelog and one action button that follows download and install state.
 * bind picks the mode by comparing the first five characters of a tag with two resource strings.
 * For market entries, refreshStatus reads DownloadStorage and the device to set the button, and
 * onActionClick routes on that button state: fetch a URL and enqueue, install an APK already on
 * disk, resume, pause or launch. Background methods hand their results to UI-thread methods, and
 * DownloadReceiver.pendingPackages is shared so that a row shows connecting while its URL fetch is
 * outstanding. The activity, managers and helpers are not assigned here and must be non-null
 * before bind is called.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrlV2;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903078)
public class AppManagerItem extends LinearLayout
{
  /**
   * Serves as the Context for device queries, toasts, dialogs and started activities.
   */
  public AppManagerActivityV2 activity;

  /**
   * Installs a downloaded APK, silently when canSilentInstall allows it.
   */
  AppManager appManager;

  @ViewById
  public ImageView badgeView;

  @ViewById
  public AppActionButton actionButton;

  @ViewById
  ImageView changelogIcon;

  @ViewById
  LinearLayout progressLayout;

  @ViewById
  FrameLayout changelogFrame;

  @ViewById
  TextView changelogShort;

  @ViewById
  TextView changelogFull;

  @ViewById
  RelativeLayout expandArea;

  @ViewById
  ImageView expandIcon;

  @ViewById
  RelativeLayout changelogLayout;

  DeviceHelper deviceHelper;

  DownloadStorage downloadStorage;

  ImageLoader imageLoader;
  public Logger logger = Logger.getLogger("AppManagerItem");

  PackageManager packageManager;
  /**
   * Row index set by bind. It becomes part of the download-stat source "m/u/appmanager/<position>"
   * and the detail screen's "appmanager/<position>" tag.
   */
  int position;

  SimpleImageLoadingListener imageLoadingListener;

  DisplayImageOptions imageOptions;

  @ViewById
  public ImageView iconView;

  @ViewById
  LinearLayout headerLayout;

  MyDownloadManager downloadManager;

  DownLoadStatHttpHandler statHttpHandler;
  int section;

  @ViewById
  RatingBar ratingBar;
  public App currentApp;
  public DownloadInfo downloadInfo;
  /**
   * True shows changelogShort, false shows changelogFull. bind does not reset it, so a reused row
   * keeps its last state, and showInstalledInfo applies it again.
   */
  public boolean collapsed = true;
  /**
   * Set from PackageManager by showInstalledInfo, and reset to "" when that lookup or the method
   * fails.
   */
  String installedVersionName = "";

  @ViewById
  public TextView detailView;

  @ViewById
  public TextView statusView;

  @ViewById
  public TextView subtitleView;

  @ViewById
  public TextView titleView;
  /**
   * Passed to the resume confirmation dialog. A click resumes the download and then closes the
   * dialog.
   */
  DialogInterface.OnClickListener resumeListener = new DialogInterface.OnClickListener()
  {
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      AppManagerItem.this.resumeDownload();
      paramDialogInterface.dismiss();
    }
  };

  public AppManagerItem(Context paramContext)
  {
    super(paramContext);
  }

  public AppManagerItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  // The expand controls are only active when the short changelog spans more than one line.
  @UiThread
  void updateExpandState(TextView paramTextView1, TextView paramTextView2)
  {
    // TextView.getLineCount returns 0 while the view has no layout, so in that case the expand
    // controls stay hidden.
    if (paramTextView1.getLineCount() <= 1)
    {
      this.expandIcon.setVisibility(View.GONE);
      this.expandArea.setClickable(false);
      this.changelogFrame.setClickable(false);
    }
    else
    {
      this.expandIcon.setVisibility(View.VISIBLE);
      this.expandArea.setClickable(true);
      this.changelogFrame.setClickable(true);
    }
  }

  @Background
  void refreshDownloadInfo()
  {
    // Only a download with a positive id is queried. This method runs in the background, and
    // onDownloadProgress applies the result on the UI thread.
    if ((this.downloadInfo != null) && (this.downloadInfo.id > 0L))
      onDownloadProgress(this.downloadManager.getDownloadProgress(this.downloadInfo.id));
  }

  private void refreshStatus(App paramApp)
  {
    // Undoes the setClickable(false) from showReady, so every refresh starts with a usable button.
    this.actionButton.setClickable(true);
    if (paramApp.latestApk == null)
    {
      this.actionButton.showDownload();
    }
    else
    {
      // Replaced on every refresh and may become null, which later code such as onActionClick
      // checks for.
      this.downloadInfo = this.downloadStorage.getByPackageName(paramApp.packageName);
      if (this.downloadInfo != null)
        refreshStatus(this.downloadInfo);
      else if (this.deviceHelper.isInstalled(this.activity, paramApp.packageName))
        showUpdateState();
      else
        showDefaultAction();
    }
  }

  private void showDefaultAction()
  {
    // The package stays in pendingPackages from the click until onDownloadUrlFetched removes it,
    // so a rebind in between still shows connecting.
    if (DownloadReceiver.pendingPackages.contains(this.currentApp.packageName))
      this.actionButton.showConnecting();
    else
      this.actionButton.showDownload();
  }

  private void showUpdateState()
  {
    // An update is offered only when the installed versionCode is lower and the update is not
    // ignored. For example, installed 10 with latest 12 gives update, while 12 with 12 gives open.
    if ((this.deviceHelper.getVersionCode(this.activity, this.currentApp.packageName) < this.currentApp.latestApk.versionCode) && (!this.deviceHelper.isIgnoredUpdate(this.activity, this.currentApp)))
    {
      this.actionButton.showUpdate();
      showUpdateDiff();
    }
    else
      this.actionButton.showOpen();
  }

  private void updateExpandIcon(ImageView paramImageView)
  {
    // toggleChangelog calls this before flipping collapsed, so the icon is chosen by the state
    // being left.
    if (this.collapsed)
      paramImageView.setImageResource(2130837640);
    else
      paramImageView.setImageResource(2130837639);
  }

  /**
   * paramInt1 is the section and paramInt2 the position. A non-empty tag shorter than five
   * characters makes substring throw, while a null or empty tag changes no views.
   */
  final void bind(App paramApp, int paramInt1, int paramInt2, String paramString)
  {
    this.currentApp = paramApp;
    this.section = paramInt1;
    this.position = paramInt2;
    String str1 = getResources().getString(2131492881);
    String str2 = getResources().getString(2131492883);
    if (!TextUtils.isEmpty(paramString))
    {
      // entry shown from the App bean, with rating, changelog and download state
      if (paramString.substring(0, 5).equals(str2))
      {
        // Fills the views first so that refreshStatus can then set the button and status text over
        // them.
        showInstalledInfo();
        refreshStatus(this.currentApp);
      }
      // entry shown from the package installed on the device
      if (paramString.substring(0, 5).equals(str1))
        showLocalInfo();
    }
  }

  @Click({2131296350})
  final void uninstall()
  {
    // The package "com.garlator.tui" is never offered for removal. Other packages open the system
    // delete screen for a "package:" URI.
    if ((!this.currentApp.packageName.equals("com.garlator.tui")) && (this.currentApp != null) && (!TextUtils.isEmpty(this.currentApp.packageName)))
    {
      Uri localUri = Uri.parse("package:" + this.currentApp.packageName);
      Intent localIntent = new Intent("android.intent.action.DELETE", localUri);
      localIntent.addFlags(268435456);
      this.activity.startActivity(localIntent);
    }
  }

  @UiThread
  public void showToast(String paramString)
  {
    Toast.makeText(this.activity, paramString, Toast.LENGTH_SHORT).show();
  }

  /**
   * Hides the market widgets and fills the row from the device. If the device lookup throws, the
   * exception is only logged and later views keep their old content. The status reads like "v1.2 ，
   * 3.4 MB".
   */
  private void showLocalInfo()
  {
    this.changelogLayout.setVisibility(View.GONE);
    this.changelogIcon.setVisibility(View.GONE);
    this.ratingBar.setVisibility(View.GONE);
    this.progressLayout.setVisibility(View.VISIBLE);
    this.actionButton.setVisibility(View.GONE);
    try
    {
      this.titleView.setText(this.deviceHelper.getAppLabel(this.activity, this.currentApp.packageName));
      this.iconView.setImageDrawable(this.deviceHelper.getAppIcon(this.activity, this.currentApp.packageName));
      TextView localTextView = this.statusView;
      String str = this.currentApp.versionName;
      AppManagerActivityV2 localAppManagerActivityV2 = this.activity;
      localTextView.setText("v" + str + " ， " + Formatter.formatFileSize(localAppManagerActivityV2, this.deviceHelper.getApkSize(this.activity, this.currentApp.packageName)));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.logger.a((Object) "e.printStackTrace()");
    }
  }

  private void showInstalledInfo()
  {
    try
    {
      this.progressLayout.setVisibility(View.GONE);
      this.actionButton.setVisibility(View.VISIBLE);
      this.ratingBar.setVisibility(View.VISIBLE);
      PackageInfo localPackageInfo;
      try
      {
        // When the package is not installed this throws, and installedVersionName stays "".
        localPackageInfo = this.packageManager.getPackageInfo(this.currentApp.packageName, 1);
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
        this.installedVersionName = "";
        localPackageInfo = null;
      }
      if ((localPackageInfo != null) && (this.installedVersionName != null))
        this.installedVersionName = localPackageInfo.versionName;
      this.titleView.setText(this.currentApp.title);
      // likesRate is treated as a percentage on a five-star scale, so 80 gives 4 stars.
      this.ratingBar.setRating(5 * this.currentApp.likesRate / 100);
      // Without a 78px icon URL, iconView keeps whatever image the row showed before.
      if ((this.currentApp.icons != null) && (!TextUtils.isEmpty(this.currentApp.icons.px78)))
        this.imageLoader.displayImage(this.currentApp.icons.px78, this.iconView, this.imageOptions, this.imageLoadingListener);
      if ((this.currentApp != null) && (!TextUtils.isEmpty(this.currentApp.changelog)))
      {
        this.changelogLayout.setVisibility(View.VISIBLE);
        this.changelogIcon.setVisibility(View.VISIBLE);
        String str4 = this.currentApp.changelog.trim();
        this.logger.a((Object) str4);
        // the short form drops the block tags so it renders as running text
        String str5 = Html.fromHtml(str4.replaceAll("<h3>", "").replaceAll("</h3>", "").replaceAll("<br />", "").replaceAll("<p>", "").replaceAll("</p>", "")).toString();
        // The full form keeps the tags, so Html turns them into line breaks.
        String str6 = Html.fromHtml(str4).toString();
        this.changelogShort.setText(str5);
        this.changelogFull.setText(str6);
        updateExpandState(this.changelogShort, this.changelogFull);
        // Re-applies the current collapsed state so that a rebind shows the same changelog form.
        if (this.collapsed)
        {
          this.changelogShort.setVisibility(View.VISIBLE);
          this.changelogFull.setVisibility(View.GONE);
        }
        else
        {
          this.changelogShort.setVisibility(View.GONE);
          this.changelogFull.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        this.changelogLayout.setVisibility(View.GONE);
        this.changelogIcon.setVisibility(View.GONE);
      }
    }
    catch (Exception localException1)
    {
      // Any failure here leaves the row partly updated.
      localException1.printStackTrace();
      this.installedVersionName = "";
    }
  }

  @Click({2131296357, 2131296359})
  final void toggleChangelog()
  {
    // Swaps the two changelog views, sets the icon, and only then flips the flag.
    if (this.collapsed)
    {
      this.changelogShort.setVisibility(View.GONE);
      this.changelogFull.setVisibility(View.VISIBLE);
    }
    else
    {
      this.changelogShort.setVisibility(View.VISIBLE);
      this.changelogFull.setVisibility(View.GONE);
    }
    updateExpandIcon(this.expandIcon);
    this.collapsed = !this.collapsed;
  }

  private void showUpdateDiff()
  {
    this.actionButton.showUpdate();
    if (this.currentApp.latestApk != null)
    {
      // Spaces are removed before comparing, so "1.0 " and "1.0" count as equal.
      String str1 = this.deviceHelper.getVersionName(this.activity, this.currentApp.packageName).replace(" ", "");
      String str2 = this.currentApp.latestApk.versionName.replace(" ", "");
      if (str1.equals(str2))
        str2 = this.currentApp.latestApk.versionName + "(" + this.currentApp.latestApk.versionCode + ")";
      String str3 = Html.fromHtml(str1 + " -> " + str2 + " ， " + Formatter.formatFileSize(this.activity, this.currentApp.latestApk.bytes)).toString();
      SpannableString localSpannableString = new SpannableString(str3);
      // old version struck through, new version in green
      localSpannableString.setSpan(new StrikethroughSpan(), 0, str1.length(), 33);
      localSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), 3 + str1.length(), 5 + str1.length() + str2.length(), 18);
      this.statusView.setText(localSpannableString);
    }
  }

  @UiThread
  public void showReady()
  {
    // Disables the button until refreshStatus(App) makes it clickable again.
    this.statusView.setText(getResources().getString(2131492948));
    this.actionButton.showInstalling();
    this.actionButton.setClickable(false);
  }

  private void openApp()
  {
    this.deviceHelper.launchApp(this.activity, this.currentApp.packageName);
  }

  /**
   * Installs an APK already on disk, found by title, or falls back to fetching a URL as
   * queueDownload does.
   */
  private void installApp()
  {
    String str = this.downloadManager.getDownloadedApkPath(this.currentApp.title);
    if (!TextUtils.isEmpty(str))
    {
      if (!this.appManager.canSilentInstall())
      {
        this.appManager.install(str);
      }
      else
      {
        // Status 0 maps to showReady in refreshStatus(DownloadInfo), so the row shows installing
        // while silentInstall runs. This line needs a non-null downloadInfo.
        this.downloadInfo.status = 0;
        refreshStatus(this.currentApp);
        this.appManager.silentInstall(str, this.currentApp.packageName);
      }
    }
    else
    {
      this.actionButton.showConnecting();
      DownloadReceiver.pendingPackages.add(this.currentApp.packageName);
      showToast(getResources().getString(2131492900));
      fetchDownloadUrl(this.currentApp);
    }
  }

  private void queueDownload()
  {
    this.actionButton.showConnecting();
    DownloadReceiver.pendingPackages.add(this.currentApp.packageName);
    showToast(getResources().getString(2131492900));
    fetchDownloadUrl(this.currentApp);
  }

  @Background
  public void fetchDownloadUrl(App paramApp)
  {
    DownloadUrlV2 localDownloadUrlV2 = null;
    try
    {
      // A row at position 3 reports the source "m/u/appmanager/3".
      localDownloadUrlV2 = this.statHttpHandler.getDownloadUrl(paramApp, "m/u/appmanager/" + this.position);
      onDownloadUrlFetched(localDownloadUrlV2, paramApp);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The result is also delivered on failure, as null, so onDownloadUrlFetched always runs and
      // clears the pending entry.
      onDownloadUrlFetched(localDownloadUrlV2, paramApp);
    }
  }

  @UiThread
  public void showWaiting()
  {
    this.statusView.setText(getResources().getString(2131492945));
    this.actionButton.showFailed();
  }

  @Click
  final void onActionClick()
  {
    try
    {
      // Without a latest APK or download URL, the click only shows a toast.
      if ((this.currentApp.latestApk == null) || (TextUtils.isEmpty(this.currentApp.latestApk.downloadUrl)))
      {
        showToast(getResources().getString(2131492886));
      }
      else if ((!this.actionButton.isDownload()) && (!this.actionButton.isUpdate()))
      {
        if ((this.actionButton.isPaused()) || (this.actionButton.isFailed()))
        {
          // A resume needs enough free space for the full APK size.
          if (!this.deviceHelper.hasEnoughSpace(this.currentApp.latestApk.bytes))
          {
            showToast(getResources().getString(2131492974));
          }
          else
          {
            // When no stored record matches the manager's id for this app, the click does nothing.
            DownloadInfo localDownloadInfo = this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp)));
            if (localDownloadInfo != null)
            {
              // Either asks first through the dialog and resumeListener, or resumes at once.
              if (this.downloadManager.needsResumeConfirm(localDownloadInfo.id))
                this.downloadManager.showResumeConfirmDialog(this.activity, this.resumeListener, localDownloadInfo.id);
              else
                resumeDownload();
            }
          }
        }
        else if (this.actionButton.isDownloading())
        {
          // The UI changes first, then the manager pauses the download, then the stored record is
          // marked paused if it exists.
          this.actionButton.showPaused();
          this.statusView.setText(getResources().getString(2131492956));
          this.downloadManager.manager.pauseDownload(this.downloadManager.getDownloadId(this.currentApp));
          if (this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp))) != null)
            this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp))).status = DownloadStorage.STATUS_PAUSED;
        }
        else if (this.actionButton.isOpen())
        {
          this.deviceHelper.launchApp(this.activity, this.currentApp.packageName);
        }
      }
      else if (this.downloadManager.canDownload())
      {
        // Download and update share this path. An APK already downloaded is installed instead of
        // fetched again.
        String str = this.downloadManager.getDownloadedApkPath(this.currentApp.title);
        if (!TextUtils.isEmpty(str))
        {
          if (!this.appManager.canSilentInstall())
          {
            this.appManager.install(str);
          }
          else
          {
            // Marks the record ready so that the next refresh shows installing.
            if (this.downloadInfo != null)
              this.downloadInfo.status = 0;
            refreshStatus(this.currentApp);
            this.appManager.silentInstall(str, this.currentApp.packageName);
          }
        }
        else
        {
          // The package is marked pending before the background fetch starts, so a rebind during
          // the fetch shows connecting.
          this.actionButton.showConnecting();
          DownloadReceiver.pendingPackages.add(this.currentApp.packageName);
          showToast(getResources().getString(2131492900));
          fetchDownloadUrl(this.currentApp);
        }
      }
      else
      {
        showToast(getResources().getString(2131492919));
      }
    }
    catch (Exception localException)
    {
      // Any exception in the routing above shows a generic toast instead of crashing.
      localException.printStackTrace();
      showToast(getResources().getString(2131492877));
    }
  }

  private void pauseDownload()
  {
    this.actionButton.showPaused();
    this.statusView.setText(getResources().getString(2131492956));
    this.downloadManager.manager.pauseDownload(this.downloadManager.getDownloadId(this.currentApp));
    if (this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp))) != null)
      this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp))).status = DownloadStorage.STATUS_PAUSED;
  }

  /**
   * Same space and confirm checks as the paused/failed branch of onActionClick.
   */
  private void startDownload()
  {
    if (!this.deviceHelper.hasEnoughSpace(this.currentApp.latestApk.bytes))
    {
      showToast(getResources().getString(2131492974));
    }
    else
    {
      DownloadInfo localDownloadInfo = this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp)));
      if (localDownloadInfo != null)
      {
        if (this.downloadManager.needsResumeConfirm(localDownloadInfo.id))
          this.downloadManager.showResumeConfirmDialog(this.activity, this.resumeListener, localDownloadInfo.id);
        else
          resumeDownload();
      }
    }
  }

  /**
   * Dereferences the stored record without a check. Within this class it is reached only after
   * getById returned a record.
   */
  public final void resumeDownload()
  {
    this.actionButton.showDownloading();
    this.statusView.setText(getResources().getString(2131492906));
    this.downloadManager.manager.resumeDownload(this.downloadManager.getDownloadId(this.currentApp));
    this.downloadStorage.getById(Long.valueOf(this.downloadManager.getDownloadId(this.currentApp))).status = DownloadStorage.STATUS_STARTED;
  }

  @UiThread
  public void showPaused()
  {
    this.statusView.setText(getResources().getString(2131492956));
    this.actionButton.showPaused();
  }

  @Click
  final void openDetail()
  {
    if (!TextUtils.isEmpty(this.currentApp.title))
    {
      // The detail screen receives the source tag "appmanager/<position>". The transition is set
      // right after start so that it applies to this launch.
      AppDetailActivity_.intent(this.activity).packageName(this.currentApp.packageName).title(this.currentApp.title).from("appmanager/" + this.position).start();
      this.activity.overridePendingTransition(2130968578, 2130968577);
    }
  }

  // values: [0] and [1] give the progress, [2] the download status, [3] the reason code
  @UiThread
  public void onDownloadProgress(int[] paramArrayOfInt)
  {
    // Progress is ignored once the manager no longer reports this app as downloading. values[2]
    // selects the case: 2 shows running progress, 4 shows paused progress with different text when
    // values[3] is 195, 16 shows waiting, and any other value shows in progress.
    if (this.downloadManager.isDownloading(this.currentApp))
    {
      if (paramArrayOfInt[2] == 2)
      {
        this.statusView.setText(getResources().getString(2131492906));
        // MyDownloadManager.getProgress turns values[0] and values[1] into the button's progress.
        this.actionButton.setDownloadingProgress(MyDownloadManager.getProgress(paramArrayOfInt[0], paramArrayOfInt[1]));
      }
      else if (paramArrayOfInt[2] == 4)
      {
        this.statusView.setText(getResources().getString(2131492956));
        if (paramArrayOfInt[3] == 195)
          this.statusView.setText(getResources().getString(2131492920));
        this.actionButton.setPausedProgress(MyDownloadManager.getProgress(paramArrayOfInt[0], paramArrayOfInt[1]));
      }
      else if (paramArrayOfInt[2] == 16)
      {
        showWaiting();
      }
      else
      {
        showInProgress();
      }
    }
  }

  @UiThread
  public void showInProgress()
  {
    this.statusView.setText(getResources().getString(2131492959));
    this.actionButton.showDownloading();
  }

  private void refreshStatus(DownloadInfo paramDownloadInfo)
  {
    // The button was made clickable by refreshStatus(App) before this runs. Status values not
    // handled below leave the button as it was.
    int i = paramDownloadInfo.status;
    if ((i == 2) || (i == 4))
    {
      // For 2 and 4 the live progress is fetched in the background instead of using the stored
      // status.
      refreshDownloadInfo();
    }
    else if (i == 1)
    {
      showInProgress();
    }
    else if (i == 16)
    {
      showWaiting();
    }
    else if (i == 0)
    {
      showReady();
    }
    else if (i == 8)
    {
      // Status 8 is treated like having no record: update or open when installed, otherwise
      // download.
      if (this.deviceHelper.isInstalled(this.activity, this.currentApp.packageName))
        showUpdateState();
      else
        showDefaultAction();
    }
  }

  @UiThread
  public void onDownloadUrlFetched(DownloadUrlV2 paramDownloadUrlV2, App paramApp)
  {
    // Removed first, so the closing refreshStatus no longer shows connecting.
    DownloadReceiver.pendingPackages.remove(paramApp.packageName);
    if (paramDownloadUrlV2 != null)
    {
      if (TextUtils.isEmpty(String.valueOf(paramDownloadUrlV2.state)))
        showToast(getResources().getString(2131492904));
      else if (paramDownloadUrlV2.state == DownLoadStatHttpHandler.getUnavailableState())
        showToast(getResources().getString(2131492902));
      else if (paramDownloadUrlV2.state == DownLoadStatHttpHandler.getRestrictedState())
        showToast(getResources().getString(2131492903));
      else if (this.downloadManager.enqueue(paramApp, paramDownloadUrlV2.url))
      {
        // On network type 0, an APK larger than the mobile size limit gets a different toast. For
        // example, 30 MB against a 20 MB limit.
        if ((this.downloadManager.getNetworkType() == 0) && (paramApp.latestApk.bytes > this.downloadManager.getMobileSizeLimit()))
          showToast(getResources().getString(2131492920) + paramApp.title);
        else
          showToast(getResources().getString(2131492901) + paramApp.title);
        // Hands a DownloadToTaskEvent to EventBusProvider.getInstance().c, and only after a
        // successful enqueue.
        EventBusProvider.getInstance().c(new DownloadToTaskEvent());
      }
    }
    else
    {
      showToast(getResources().getString(2131492905));
    }
    // Runs in every case so that the button matches the new stored state.
    refreshStatus(paramApp);
  }
}
