/*
 * Shows the info tab of an app detail screen: description, screenshots, tags, changelog, version
 * facts, security badges and up to three recommended apps. The app arrives either through setApp
 * before the views exist or through an AppDetailEvent, and hasLoaded ensures showApp renders only
 * once. onViewsReady injects dependencies from the activity's object graph, then registers the
 * event handler on the bus and a content observer on the downloads URI; onDestroy removes both.
 * Recommendations are fetched on a background thread by loadRecommend and drawn on the UI thread
 * by showRecommend. Later download events refresh those items either by child position or by
 * package name.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.lab.LabApi;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.RecommendFinishedEvent;
import com.brivivan.android.pc.otto.RecommendMoreEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.android.pc.storage.beans.SecurityProvider;
import com.brivivan.android.pc.storage.beans.Tag;
import com.brivivan.android.pc.ui.base.ExpandableText;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.BaseViewActionOld;
import com.garlator.downloads.Downloads;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.gujun.android.taggroup.TagGroup;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment(R.layout.frag_app_detail_info)
public class AppDetailInfoFragment extends Fragment {
    public static Logger LOG = Logger.getLogger("AppDetailInfoFragment");
    /**
     * Holds the app to display. setApp and showApp write it, and onViewsReady and showAppInfo read
     * it.
     */
    private App currentApp;
    @Inject
    LayoutInflater inflater;
    @Inject
    LabApi labApi;
    @Inject
    @Named("screenshot")
    DisplayImageOptions screenshotOptions;
    @Inject
    SimpleImageLoadingListener imageListener;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DeviceHelper deviceHelper;
    @ViewById
    LinearLayout infoLayout;
    @ViewById
    TextView dateText;
    @ViewById
    TextView versionText;
    @ViewById
    TextView sourceText;
    @ViewById
    TextView permissionText;
    @ViewById
    TextView developerText;
    @ViewById
    ExpandableText descriptionView;
    @ViewById
    LinearLayout screenshotsLayout;
    @ViewById
    TextView screenshotHint;
    @Inject
    BaseViewAction baseViewAction;
    @Inject
    BaseViewActionOld baseViewActionOld;
    @Inject
    StringHelper stringHelper;
    @Inject
    DisplayImageOptions displayOptions;
    @ViewById
    LinearLayout tagsLayout;
    @ViewById
    FlowLayout tagsFlow;
    @ViewById
    LinearLayout changelogLayout;
    @ViewById
    View changelogDivider;
    @ViewById
    ExpandableText changelogText;
    @ViewById
    LinearLayout recommendLayout;
    @ViewById
    LinearLayout recommendContainer;
    @ViewById
    LinearLayout moreLayout;
    @ViewById
    ScrollView scrollView;
    @ViewById
    RelativeLayout securityLayout;
    @ViewById
    LinearLayout safeLayout;
    @ViewById
    LinearLayout adsLayout;
    @ViewById
    LinearLayout tencentLayout;
    @ViewById
    LinearLayout qihooLayout;
    @ViewById
    LinearLayout lbeLayout;
    @ViewById
    LinearLayout dangerousLayout;
    @ViewById
    LinearLayout permissionsLayout;
    @ViewById
    LinearLayout certifiedLayout;
    @ViewById
    TextView tencentStatusText;
    @ViewById
    TextView qihooStatusText;
    @ViewById
    TextView lbeStatusText;
    @ViewById
    TextView adsText;
    @ViewById
    ImageView adsIcon;
    @ViewById
    TextView dateTitle;
    @ViewById
    TextView tipText;
    @ViewById
    TextView securityStatusText;
    /**
     * Set once an app has been rendered. Both onViewsReady and the detail-event handler check it,
     * so showApp runs at most once per fragment.
     */
    boolean hasLoaded = false;
    @ViewById
    TextView screenshotsTitle;

    @Inject
    MarketApi marketApi;
    @ViewById
    LinearLayout adsTagLayout;
    @ViewById
    LinearLayout extraLayout;
    @ViewById
    LinearLayout permissionTagLayout;
    @ViewById
    ImageView permissionIcon;
    @ViewById
    TextView verifiedText;
    @ViewById
    LinearLayout verifiedTagLayout;
    @ViewById
    ImageView verifiedIcon;
    @ViewById
    ImageView securityArrow;
    @ViewById
    ImageView adsArrow;
    /**
     * Collects the latest APK's permissions as HTML, with "<br/>" after each entry. showAppInfo
     * fills it, and onPermissionsClick hands it to the permission screen.
     */
    StringBuffer permissionsBuffer = new StringBuffer("");
    @Inject
    DownloadStorage downloadStorage;
    /**
     * The hosting detail activity, used for strings, resources, the content resolver and as the
     * context for the screens this fragment starts.
     */
    @Inject
    AppDetailActivity activity;
    @Inject
    UmengHelper umengHelper;
    @ViewById
    ImageView securityIcon;
    @ViewById
    ImageView safeIcon;
    @ViewById
    TextView safetyLabelText;
    @Inject
    WindowManager windowManager;
    /**
     * Provider names that are compared with SecurityProvider.provider in the security section; the
     * comparisons use these same literals.
     */
    public static final String PROVIDER_TENCENT = "tencent";
    public static final String PROVIDER_360 = "360";
    public static final String PROVIDER_LBE = "lbe";

    /**
     * Values compared with the latest APK's securityStatus, adsType, permissionLevel and verified
     * fields. A verified value of "0" counts as unverified, and "3" also shows the certified
     * badge.
     */
    public static final String STATUS_SAFE = "SAFE";
    public static final String STATUS_UNKNOWN = "UNKNOWN";
    public static final String ADS_NONE = "NONE";
    public static final String PERMISSION_DANGEROUS = "DANGEROUS";
    public static final String VERIFIED_NONE = "0";
    public static final String VERIFIED_YES = "1";
    public static final String VERIFIED_OFFICIAL = "3";
    private AppDetailInfoFragment$DownloadChangeObserver downloadObserver;
    private AppDetailInfoFragment$EventHandler eventHandler;
    /**
     * Child indices in recommendContainer of recommendation items that have running downloads. The
     * event handler adds to it and the download observer reads it. The HashSet keeps each index
     * once, however many running events arrive.
     */
    HashSet<Integer> pendingPositions;

    /**
     * The handler is built once here so that onViewsReady registers the same instance that
     * onDestroy unregisters, which the bus needs to match them.
     */
    public AppDetailInfoFragment() {
        this.eventHandler = new AppDetailInfoFragment$EventHandler(this);
        this.pendingPositions = new HashSet<>();
    }

    // Marks the fragment as already showing an app so later detail events are ignored.
    static boolean markLoaded(AppDetailInfoFragment fragment) {
        fragment.hasLoaded = true;
        return true;
    }

    @AfterViews
    final void onViewsReady() {
        ((AppDetailActivity) getActivity()).getObjectGraph().inject(this);
        // Registration comes after injection because the handlers use activity, which the inject
        // call sets.
        EventBusProvider.getInstance().register(this.eventHandler);
        // The observer is created once and kept so onDestroy can unregister that same instance.
        // The Handler is created on the thread running onViewsReady, and onChange is delivered
        // through it.
        if (this.downloadObserver == null) {
            this.downloadObserver = new AppDetailInfoFragment$DownloadChangeObserver(this, new Handler());
        }
        // With notifyForDescendants set to true, changes to any URI under the downloads content
        // URI also trigger onChange.
        this.activity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, this.downloadObserver);
        // This covers an app supplied by setApp before the views existed. hasLoaded is set first,
        // so a detail event arriving later does not render the app again.
        if (!this.hasLoaded && this.currentApp != null) {
            this.hasLoaded = true;
            showApp(this.currentApp);
        }
        scrollView.setOnTouchListener(new AppDetailInfoFragment$TouchListener(this));
    }

    /**
     * Renders every section for app, in this order: description, screenshots, tags and changelog,
     * then starts the recommendation load, then the info rows and security badges. A null app
     * leaves the screen untouched. The steps match showDescription, showScreenshots, showTags,
     * showChangelog, showAppInfo and showSecurityInfo.
     */
    final void showApp(App app) {
        if (app != null) {
            this.currentApp = app;
            if (TextUtils.isEmpty(app.description)) {
                this.descriptionView.setContent(this.activity.getString(R.string.app_no_description));
            } else {
                // Html.fromHtml(...).toString() turns the description's markup into plain text
                // before StringHelper.formatText processes it.
                this.descriptionView.setContent(StringHelper.formatText(Html.fromHtml(app.description).toString(), this.activity));
            }

            // Thumbnails come from the small list; with no screenshots, the layout and hint keep
            // their layout defaults. Old thumbnails are removed first so rendering again does not
            // add duplicates.
            if (app.screenshots != null && app.screenshots.small.size() > 0) {
                screenshotsLayout.removeAllViews();
                screenshotHint.setVisibility(View.GONE);

                for (int i = 0; i < app.screenshots.small.size(); ++i) {
                    ImageView screen = (ImageView) inflater.inflate(R.layout.item_detail_screenshot, null);
                    // Each image gets its own ScreenDisplayListener, which sizes the view once its
                    // bitmap arrives.
                    imageLoader.displayImage(app.screenshots.small.get(i), screen, screenshotOptions, new AppDetailInfoFragment$ScreenDisplayListener(this));
                    screenshotsLayout.addView(screen);

                    try {
                        // i is the thumbnail's index, which the click listener later uses to pick
                        // the full-size image.
                        screen.setOnClickListener(new AppDetailInfoFragment$ScreenshotClickListener(this, app, i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The tags section is made visible first and hidden again in the last branch when
            // there are neither tags nor categories.
            tagsLayout.setVisibility(View.VISIBLE);
            tagsFlow.removeAllViews();

            // Tags take priority over categories, and empty names are dropped. A non-empty list
            // whose entries are all empty therefore still shows the section with an empty group.
            if (app.tags != null && app.tags.size() > 0) {
                List<String> tags = new ArrayList<>();

                for (Tag temp : app.tags) {
                    if (!TextUtils.isEmpty(temp.tag)) {
                        tags.add(temp.tag);
                    }
                }

                showTagGroup(tags);
            } else if (app.categories != null && app.categories.size() > 0) {
                List<String> tags = new ArrayList<>();

                for (AppCategory category : app.categories) {
                    if (!TextUtils.isEmpty(category.name)) {
                        tags.add(category.name);
                    }
                }

                showTagGroup(tags);
            } else {
                tagsLayout.setVisibility(View.GONE);
            }

            try {
                // The changelog is shown only when an update would install: the installed version
                // code is lower than the latest one and the signatures don't mismatch. A null
                // latestApk throws here and is swallowed by the catch, leaving the layout as it
                // was.
                if (app == null || DeviceHelper.getVersionCode(this.activity, app.packageName) >= app.latestApk.versionCode || DeviceHelper.isSignatureMismatched(this.activity, app)) {
                    changelogLayout.setVisibility(View.GONE);
                    changelogDivider.setVisibility(View.GONE);
                } else {
                    if (app.changelog == null || TextUtils.isEmpty(app.changelog.trim())) {
                        app.changelog = this.activity.getResources().getString(R.string.tip_no_changelog);
                    }

                    changelogLayout.setVisibility(View.VISIBLE);
                    changelogDivider.setVisibility(View.VISIBLE);
                    // Whitespace is stripped first, then each "<br/>" directly followed by another
                    // "<br/>" is removed as a pair. Example: "a <br/> <br/> b" becomes
                    // "a<br/><br/>b" and then "ab", while a single "<br/>" survives as a line
                    // break.
                    String changelog = Html.fromHtml(app.changelog.replaceAll("\\s+", "").replaceAll("<br/>*<br/>", "")).toString();
                    changelogText.setContent(changelog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // loadRecommend is annotated @Background and returns at once, so the sections below
            // are filled before the recommendations appear.
            loadRecommend(app);
            showAppInfo(app);
            if (app.latestApk != null) {
                // && binds tighter than ||, so the last pair reads as "verified non-empty and not
                // "0"". Example: empty status, ads and permission fields with verified "0" leave
                // securityLayout at its layout default.
                if (!TextUtils.isEmpty(app.latestApk.securityStatus) || !TextUtils.isEmpty(app.latestApk.adsType) || !TextUtils.isEmpty(app.latestApk.permissionLevel) || !TextUtils.isEmpty(app.latestApk.verified) && !app.latestApk.verified.equals("0")) {
                    securityLayout.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(app.latestApk.securityStatus)) {
                    if (app.latestApk.securityStatus.equals("SAFE")) {
                        safeLayout.setVisibility(View.VISIBLE);
                        securityStatusText.setText(this.activity.getResources().getString(R.string.security_safe));
                    } else {
                        app.latestApk.securityStatus.equals("UNKNOWN");
                    }
                }

                if (!TextUtils.isEmpty(app.latestApk.adsType)) {
                    adsLayout.setVisibility(View.VISIBLE);
                    // Any non-empty adsType other than "NONE" shows the ads warning text in the
                    // tip color with the question icon.
                    if (app.latestApk.adsType.equals("NONE")) {
                        adsText.setText(this.activity.getResources().getString(R.string.security_ads_none));
                    } else {
                        adsText.setText(this.activity.getResources().getString(R.string.security_ads));
                        adsText.setTextColor(this.getResources().getColor(R.color.tip_text));
                        adsIcon.setImageResource(R.drawable.app_question);
                    }
                }

                if (!TextUtils.isEmpty(app.latestApk.permissionLevel)) {
                    permissionTagLayout.setVisibility(View.VISIBLE);
                    permissionText.setText(this.activity.getResources().getString(R.string.security_permisson));
                    if (app.latestApk.permissionLevel.equals("DANGEROUS")) {
                        permissionText.setTextColor(this.getResources().getColor(R.color.tip_text));
                        permissionIcon.setImageResource(R.drawable.app_question);
                    }
                }

                if (!TextUtils.isEmpty(app.latestApk.verified) && !app.latestApk.verified.equals("0")) {
                    verifiedTagLayout.setVisibility(View.VISIBLE);
                    verifiedText.setText(this.activity.getResources().getString(R.string.security_verified));
                }

                // The section becomes non-clickable and loses its arrow when there is nothing more
                // to open: no provider details, no ads, no dangerous permissions and verified not
                // "3". Example: adsType "NONE", permissionLevel "NORMAL", verified "1" and an
                // empty securityDetail all pass, so the arrow is hidden.
                if ((app.latestApk.securityDetail == null || app.latestApk.securityDetail.size() == 0) && (TextUtils.isEmpty(app.latestApk.adsType) || app.latestApk.adsType.equals("NONE")) && (TextUtils.isEmpty(app.latestApk.permissionLevel) || !app.latestApk.permissionLevel.equals("DANGEROUS")) && (TextUtils.isEmpty(app.latestApk.verified) || !app.latestApk.verified.equals("3"))) {
                    securityLayout.setClickable(false);
                    securityArrow.setVisibility(View.GONE);
                }

                // showSecurityProviders reads latestApk without checking it for null; the
                // enclosing branch guarantees it is set.
                showSecurityProviders(app);
                if (!TextUtils.isEmpty(app.latestApk.adsType) && !app.latestApk.adsType.equals("NONE")) {
                    adsTagLayout.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(app.latestApk.permissionLevel) && app.latestApk.permissionLevel.equals("DANGEROUS")) {
                    dangerousLayout.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(app.latestApk.verified) && app.latestApk.verified.equals("3")) {
                    certifiedLayout.setVisibility(View.VISIBLE);
                }
            } else {
                securityLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Runs the same steps as the security part of showApp, including the provider loop. app itself
     * must not be null.
     */
    private void showSecurityInfo(App app) {
        if (app.latestApk != null) {
            if (!TextUtils.isEmpty(app.latestApk.securityStatus) || !TextUtils.isEmpty(app.latestApk.adsType) || !TextUtils.isEmpty(app.latestApk.permissionLevel) || !TextUtils.isEmpty(app.latestApk.verified) && !app.latestApk.verified.equals("0")) {
                securityLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(app.latestApk.securityStatus)) {
                if (app.latestApk.securityStatus.equals("SAFE")) {
                    safeLayout.setVisibility(View.VISIBLE);
                    securityStatusText.setText(this.activity.getResources().getString(R.string.security_safe));
                } else {
                    app.latestApk.securityStatus.equals("UNKNOWN");
                }
            }

            if (!TextUtils.isEmpty(app.latestApk.adsType)) {
                adsLayout.setVisibility(View.VISIBLE);
                if (app.latestApk.adsType.equals("NONE")) {
                    adsText.setText(this.activity.getResources().getString(R.string.security_ads_none));
                } else {
                    adsText.setText(this.activity.getResources().getString(R.string.security_ads));
                    adsText.setTextColor(this.getResources().getColor(R.color.tip_text));
                    adsIcon.setImageResource(R.drawable.app_question);
                }
            }

            if (!TextUtils.isEmpty(app.latestApk.permissionLevel)) {
                permissionTagLayout.setVisibility(View.VISIBLE);
                permissionText.setText(this.activity.getResources().getString(R.string.security_permisson));
                if (app.latestApk.permissionLevel.equals("DANGEROUS")) {
                    permissionText.setTextColor(this.getResources().getColor(R.color.tip_text));
                    permissionIcon.setImageResource(R.drawable.app_question);
                }
            }

            if (!TextUtils.isEmpty(app.latestApk.verified) && !app.latestApk.verified.equals("0")) {
                verifiedTagLayout.setVisibility(View.VISIBLE);
                verifiedText.setText(this.activity.getResources().getString(R.string.security_verified));
            }

            if ((app.latestApk.securityDetail == null || app.latestApk.securityDetail.size() == 0) && (TextUtils.isEmpty(app.latestApk.adsType) || app.latestApk.adsType.equals("NONE")) && (TextUtils.isEmpty(app.latestApk.permissionLevel) || !app.latestApk.permissionLevel.equals("DANGEROUS")) && (TextUtils.isEmpty(app.latestApk.verified) || !app.latestApk.verified.equals("3"))) {
                securityLayout.setClickable(false);
                securityArrow.setVisibility(View.GONE);
            }

            if (app.latestApk.securityDetail != null && app.latestApk.securityDetail.size() > 0) {
                for (int i = 0; i < app.latestApk.securityDetail.size(); ++i) {
                    SecurityProvider provider = app.latestApk.securityDetail.get(i);
                    // provider and status must be non-null because equals is called on them.
                    // Unknown provider names are skipped.
                    if (provider.provider.equals("tencent")) {
                        tencentLayout.setVisibility(View.VISIBLE);
                        if (provider.status.equals("SAFE")) {
                            tencentStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                            tencentStatusText.setTextColor(this.getResources().getColor(R.color.green));
                        }
                    } else if (provider.provider.equals("360")) {
                        qihooLayout.setVisibility(View.VISIBLE);
                        if (provider.status.equals("SAFE")) {
                            qihooStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                            qihooStatusText.setTextColor(this.getResources().getColor(R.color.green));
                        }
                    } else if (provider.provider.equals("lbe")) {
                        lbeLayout.setVisibility(View.VISIBLE);
                        if (provider.status.equals("SAFE")) {
                            lbeStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                            lbeStatusText.setTextColor(this.getResources().getColor(R.color.green));
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(app.latestApk.adsType) && !app.latestApk.adsType.equals("NONE")) {
                adsTagLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(app.latestApk.permissionLevel) && app.latestApk.permissionLevel.equals("DANGEROUS")) {
                dangerousLayout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(app.latestApk.verified) && app.latestApk.verified.equals("3")) {
                certifiedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            securityLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reads latestApk without a null check, so callers must make sure it is set, as showApp does.
     */
    private void showSecurityProviders(App app) {
        if (app.latestApk.securityDetail != null && app.latestApk.securityDetail.size() > 0) {
            for (int i = 0; i < app.latestApk.securityDetail.size(); ++i) {
                SecurityProvider provider = app.latestApk.securityDetail.get(i);
                // Each entry reveals its provider's row. A "SAFE" status switches that row to the
                // safe label in green; any other status keeps the layout's default text.
                if (provider.provider.equals("tencent")) {
                    tencentLayout.setVisibility(View.VISIBLE);
                    if (provider.status.equals("SAFE")) {
                        tencentStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                        tencentStatusText.setTextColor(this.getResources().getColor(R.color.green));
                    }
                } else if (provider.provider.equals("360")) {
                    qihooLayout.setVisibility(View.VISIBLE);
                    if (provider.status.equals("SAFE")) {
                        qihooStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                        qihooStatusText.setTextColor(this.getResources().getColor(R.color.green));
                    }
                } else if (provider.provider.equals("lbe")) {
                    lbeLayout.setVisibility(View.VISIBLE);
                    if (provider.status.equals("SAFE")) {
                        lbeStatusText.setText(this.activity.getResources().getString(R.string.security_detail_safe));
                        lbeStatusText.setTextColor(this.getResources().getColor(R.color.green));
                    }
                }
            }
        }

    }

    /**
     * Like the permission and verified helpers below, this needs a non-null latestApk.
     */
    private void showAdsTag(App app) {
        if (!TextUtils.isEmpty(app.latestApk.adsType) && !app.latestApk.adsType.equals("NONE")) {
            adsTagLayout.setVisibility(View.VISIBLE);
        }

    }

    private void showPermissionTag(App app) {
        if (!TextUtils.isEmpty(app.latestApk.permissionLevel) && app.latestApk.permissionLevel.equals("DANGEROUS")) {
            dangerousLayout.setVisibility(View.VISIBLE);
        }

    }

    private void showVerifiedTag(App app) {
        if (!TextUtils.isEmpty(app.latestApk.verified) && app.latestApk.verified.equals("3")) {
            certifiedLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Follows the same screenshot steps as showApp, so the same small/normal list rule applies to
     * the click listeners.
     */
    private void showScreenshots(App app) {
        if (app.screenshots != null && app.screenshots.small.size() > 0) {
            screenshotsLayout.removeAllViews();
            screenshotHint.setVisibility(View.GONE);

            for (int i = 0; i < app.screenshots.small.size(); ++i) {
                ImageView screen = (ImageView) inflater.inflate(R.layout.item_detail_screenshot, null);
                imageLoader.displayImage(app.screenshots.small.get(i), screen, screenshotOptions, new AppDetailInfoFragment$ScreenDisplayListener(this));
                screenshotsLayout.addView(screen);

                try {
                    screen.setOnClickListener(new AppDetailInfoFragment$ScreenshotClickListener(this, app, i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Stores the app without touching any views and returns this so calls can be chained. If it is
     * called before the views exist, onViewsReady renders the app.
     */
    public final AppDetailInfoFragment setApp(App app) {
        this.currentApp = app;
        return this;
    }

    /**
     * Uses the same 200dp sizing as ScreenDisplayListener. With density 1.5 the height is
     * (int)300.5 = 300 px, and a 600x1000 bitmap gets width 600*300/1000 = 180.
     */
    private void setScaledBitmap(Bitmap bitmap, ImageView view) {
        float density = this.activity.getResources().getDisplayMetrics().density;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int baseHeight = 200;
        int destHeight = (int) ((float) baseHeight * density + 0.5F);
        int destWidth = width * destHeight / height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(destWidth, destHeight);
        view.setLayoutParams(params);
        view.setImageBitmap(bitmap);
    }

    /**
     * Scales the bitmap to height dp on a background thread, then passes the copy to setBitmap.
     * Example: height 100 at density 1.5 gives 150 px, and a 300x600 source gets width 150*300/600
     * = 75, so both scale factors are 0.25. An OutOfMemoryError is caught and leaves the view
     * unchanged.
     */
    @Background
    public void loadScaledBitmap(Bitmap bitmap, int height, ImageView view) {
        try {
            float density = this.activity.getResources().getDisplayMetrics().density;
            int width = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            int destHeight = (int) ((float) height * density + 0.5F);
            int destWidth = destHeight * width / originHeight;
            float scaleX = (float) destWidth / (float) width;
            float scaleY = (float) destHeight / (float) originHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, originHeight, matrix, true);
            if (bitmap2 != null) {
                setBitmap(bitmap2, view);
                if (!bitmap.isRecycled())
                    bitmap.recycle();
            } else {
                setBitmap(bitmap, view);
            }
        } catch (OutOfMemoryError e) {
        }
    }

    @UiThread
    void setBitmap(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    private void showDescription(App app) {
        if (!TextUtils.isEmpty(app.description)) {
            this.descriptionView.setContent(StringHelper.formatText(Html.fromHtml(app.description).toString(), this.activity));
        } else {
            this.descriptionView.setContent(this.activity.getString(R.string.app_no_description));
        }

    }

    /**
     * Follows the same tag rules as showApp: tags before categories, empty names dropped, and the
     * section hidden when neither exists.
     */
    private void showTags(App app) {
        this.tagsLayout.setVisibility(View.VISIBLE);
        this.tagsFlow.removeAllViews();
        if (app.tags != null && app.tags.size() > 0) {
            List<String> tags = new ArrayList<>();

            for (Tag tag : app.tags) {
                if (!TextUtils.isEmpty(tag.tag)) {
                    tags.add(tag.tag);
                }
            }

            showTagGroup(tags);
        } else if (app.categories != null && app.categories.size() > 0) {
            List<String> tags = new ArrayList<>();

            for (AppCategory category : app.categories) {
                if (!TextUtils.isEmpty(category.name)) {
                    tags.add(category.name);
                }
            }

            showTagGroup(tags);
        } else {
            this.tagsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates a fresh group on each call and adds it to tagsFlow; callers clear tagsFlow first so
     * only one group is shown. The list goes through DeviceHelper.normalizeTags before display,
     * and one click listener serves every tag in the group.
     */
    private void showTagGroup(List<String> tags) {
        LinearLayout layout = (LinearLayout) this.inflater.inflate(R.layout.tag_group_dark, null);
        TagGroup group = (TagGroup) layout.findViewById(R.id.tag_group);
        DeviceHelper.normalizeTags(tags);
        group.setTags(tags);
        this.tagsFlow.addView(layout);

        group.setOnTagClickListener(new AppDetailInfoFragment$TagClickListener(this));
    }

    /**
     * Any exception thrown here, including one from a null latestApk, is printed and leaves both
     * changelog views as they were.
     */
    private void showChangelog(App app) {
        try {
            // Example: if DeviceHelper.getVersionCode returns 5, the latest version code is 7 and
            // the signatures match, the changelog is shown. A returned code of 7 hides it.
            if (app == null || DeviceHelper.getVersionCode(this.activity, app.packageName) >= app.latestApk.versionCode || DeviceHelper.isSignatureMismatched(this.activity, app)) {
                this.changelogLayout.setVisibility(View.GONE);
                this.changelogDivider.setVisibility(View.GONE);
                return;
            }

            // A blank changelog is replaced with the no-changelog tip and written back into app,
            // so the tip stays for later reads.
            if (app.changelog == null || TextUtils.isEmpty(app.changelog.trim())) {
                app.changelog = this.activity.getResources().getString(R.string.tip_no_changelog);
            }

            this.changelogLayout.setVisibility(View.VISIBLE);
            this.changelogDivider.setVisibility(View.VISIBLE);
            String changelog = Html.fromHtml(app.changelog.replaceAll("\\s+", "").replaceAll("<br/>*<br/>", "")).toString();
            this.changelogText.setContent(changelog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Background
    void loadRecommend(App app) {
        Recommend recommend = null;
        try {
            AppsResult appsResult = marketApi.getRecommend2(app.packageName, 1);
            if (appsResult.Code == 0 && appsResult.Data != null) {
                recommend = new Recommend();
                recommend.status = 0;
                recommend.apps = appsResult.Data.Items;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showRecommend(recommend);
    }

    @UiThread
    void showRecommend(Recommend recommend) {
        // Both paths post a RecommendFinishedEvent, with null when nothing was loaded, so
        // subscribers always hear that loading ended.
        if (recommend == null || recommend.status != 0) {
            recommendLayout.setVisibility(View.GONE);
            EventBusProvider.getInstance().post(new RecommendFinishedEvent(null));
            return;
        }
        recommendLayout.setVisibility(View.VISIBLE);
        EventBusProvider.getInstance().post(new RecommendFinishedEvent(recommend));
        // Exactly three items are shown: fewer than three hides the section, and any extra apps
        // are ignored. The event above is still posted with the full list even if the section ends
        // up hidden.
        if (recommend.apps.size() < 3)
            recommendLayout.setVisibility(View.GONE);
        else {
            recommendContainer.removeAllViews();
            for (int i = 0; i < 3; ++i) {
                App app = recommend.apps.get(i);
                android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.FILL_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                // Items are built through the AppRecommendItemList_ factory and wired by hand with
                // this fragment's injected objects instead of being injected themselves.
                AppRecommendItemList item = AppRecommendItemList_.newInstance(activity);
                item.detailActivity = activity;
                item.downloadStorage = downloadStorage;
                item.displayOptions = displayOptions;
                item.imageLoader = imageLoader;
                item.imageLoadingListener = imageListener;
                item.viewAction = baseViewAction;
                // EventHandler looks for "detail/recommend" in download names, the segment this
                // path contains. i is the item's index and equals its child position in
                // recommendContainer.
                String path = "m/detail/recommend/";
                item.bind(path, app, i);
                recommendContainer.addView(item, layoutParams);
            }
        }
    }

    /**
     * Both click methods post a new RecommendMoreEvent for bus subscribers.
     */
    @Click
    static void onRecommendMoreClick() {
        EventBusProvider.getInstance().post(new RecommendMoreEvent());
    }

    @Click
    static void onRecommendMoreTap() {
        EventBusProvider.getInstance().post(new RecommendMoreEvent());
    }

    /**
     * Fills the info rows from latestApk. Without a latestApk the whole info block is hidden.
     */
    private void showAppInfo(App app) {
        if (app.latestApk != null) {
            this.infoLayout.setVisibility(View.VISIBLE);
            // substring(0, 10) keeps the first ten characters of lasttime. lasttime therefore
            // needs at least ten characters, or StringIndexOutOfBoundsException is thrown.
            this.dateText.setText(this.activity.getResources().getString(
                    R.string.security_detail_updatetime) + " : " + app.latestApk.lasttime.substring(0, 10));
            this.versionText.setText(this.activity.getResources().getString(R.string.security_detail_version) + " : " + app.latestApk.versionName);
            this.sourceText.setText(this.activity.getResources().getString(R.string.security_detail_source) + " : " + app.latestApk.apkfrom);
            // A developer that is blank after trimming leaves developerText at its layout default.
            if (app.developer != null && !TextUtils.isEmpty(app.developer.trim())) {
                this.developerText.setVisibility(View.VISIBLE);
                this.developerText.setText(this.activity.getResources().getString(R.string.security_detail_developer) + " : " + app.developer);
            }

            // This reads currentApp, not app; showApp sets currentApp to app first, so the two
            // match on that path. permissions must be non-null whenever latestApk is set.
            if (this.currentApp.latestApk != null) {
                ArrayList<String> permissions = this.currentApp.latestApk.permissions;
                int count = permissions.size();

                for (int i = 0; i < count; ++i) {
                    String permission = permissions.get(i);
                    this.permissionsBuffer.append(permission).append("<br/>");
                }
            }

            // The permissions row is shown only if at least one permission was appended to the
            // buffer.
            if (TextUtils.isEmpty(this.permissionsBuffer.toString().trim())) {
                this.permissionsLayout.setVisibility(View.GONE);
            } else {
                this.permissionsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.infoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Passes the HTML permission list built by showAppInfo, with entries separated by "<br/>", to
     * the permission screen. It then applies the next-in and next-out transition.
     */
    @Click
    private void onPermissionsClick() {
        AppPermissionActivity_.intentBuilder(this.activity).setPermission(this.permissionsBuffer.toString()).start();
        activity.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
    }

    /**
     * Refreshes one recommendation item by child index. Children that are not items, and indices
     * out of range (where getChildAt returns null), are skipped.
     */
    private void refreshRecommendItem(int position) {
        View child = recommendContainer.getChildAt(position);
        if (child instanceof AppRecommendItemList)
            ((AppRecommendItemList) child).refreshDownloadState();
    }

    /**
     * Asks every recommendation item to refresh. Each item checks whether packagename is its own,
     * so a package that matches no item changes nothing.
     */
    public final void notifyRecommendItems(String packagename) {
        int N = this.recommendContainer.getChildCount();

        for (int i = 0; i < N; ++i) {
            View child = this.recommendContainer.getChildAt(i);
            if (child instanceof AppRecommendItemList) {
                ((AppRecommendItemList) child).refreshIfPackageMatches(packagename);
            }
        }

    }

    /**
     * Performs the same registration as onViewsReady, reusing the observer once it has been
     * created.
     */
    private void registerDownloadObserver() {
        if (this.downloadObserver == null) {
            this.downloadObserver = new AppDetailInfoFragment$DownloadChangeObserver(this, new Handler());
        }

        this.activity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, this.downloadObserver);
    }

    /**
     * If no observer was ever created, there is nothing to unregister and the call does nothing.
     */
    private void unregisterDownloadObserver() {
        if (this.downloadObserver != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.downloadObserver);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same handler and observer instances that onViewsReady registered, so bus
        // events and download changes stop reaching this fragment.
        EventBusProvider.getInstance().unregister(this.eventHandler);
        if (this.downloadObserver != null) {
            this.activity.getContentResolver().unregisterContentObserver(this.downloadObserver);
        }

    }

}
