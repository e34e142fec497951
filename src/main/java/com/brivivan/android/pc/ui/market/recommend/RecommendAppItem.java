/*
 * One app tile in a recommend card. bind fills the icon, title and size from an App and lets
 * RefreshDownloadState set up the action button. Tapping the tile opens the app's detail screen,
 * while tapping the button goes to ChangeDownloadAction. The injected helpers come from the
 * hosting MainActivity's object graph, so the tile must live in a MainActivity context. Call bind
 * with a non-null app before any click or refreshDownloadStatus, because both read app unchecked.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.ui.market.main.MainActivity;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.market_recommend_list_app_item)
public class RecommendAppItem extends FrameLayout {
    /**
     * Tiles per card row. The flat position is row * 3 + column, and the fragment's content
     * observer reverses this mapping to find the card and tile to redraw.
     */
    public static final int APPS_PER_ROW = 3;
    private App app;

    public MainActivity activity;

    /**
     * Position of this item in the whole data, counted row-wise.
     * (starts from 0)
     */
    private int position;

    private int column;

    private int row;

    /**
     * Tag passed with every detail and download action. bind always sets it to "m/recommend/", the
     * same tag the fragment's running-download handler matches.
     */
    private String pageTag = "";

    @ViewById
    TextView titleView, sizeView;
    @ViewById
    SimpleDraweeView icon;
    @ViewById
    AppActionButton actionButton;
    @ViewById
    LinearLayout container;

    @Inject
    ChangeDownloadAction changeDownloadAction;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    RefreshDownloadState refreshDownloadState;

    public RecommendAppItem(Context context) {
        super(context);
    }

    public RecommendAppItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pulls the injected fields from the host MainActivity's graph and sets activity.
     * RecommendAppItem_.onViewChanged does the same injection and assignment itself.
     */
    @AfterViews
    private void initInjection() {
        ((MainActivity) getContext()).getObjectGraph().inject(this);
        this.activity = (MainActivity) getContext();
    }

    /**
     * Records row and column and derives the flat position, for example row 2, column 1 gives
     * 2*3+1 = 7. It shows data only when app is non-null; with null, the previous app and views
     * are left as they were.
     */
    public final void bind(App app, int row, int column) {
        this.column = column;
        this.row = row;
        this.pageTag = "m/recommend/";
        this.position = this.row * APPS_PER_ROW + this.column;
        if (app != null) {
            this.app = app;
            if (app.icons != null) {
                // Prefers px256 and falls back to px78 when px256 is null or empty. With no icons
                // at all, the icon view keeps its earlier image.
                String icon_url = app.icons.px256;
                if (TextUtils.isEmpty(icon_url)) {
                    icon_url = app.icons.px78;
                }
                icon.setImageURI(Uri.parse(icon_url));
            }
            // The title goes through Html.fromHtml, so any markup or entities in it are rendered
            // rather than shown as raw text.
            titleView.setText(Html.fromHtml(app.title));
            // The size is set only when a latest APK is present; otherwise the size view keeps
            // whatever text it had.
            if (app.latestApk != null) {
                sizeView.setText(Formatter.formatFileSize(getContext(), app.latestApk.bytes));
            }

            refreshDownloadState.refreshDownloadButton(app, actionButton, activity, position, pageTag);
        }
    }

    /**
     * One handler serves both the whole-tile container and the action button; the switch on the
     * view id picks the branch.
     */
    @Click(value = {R.id.container, R.id.action})
    protected final void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.container:
                // Uses the same px256-then-px78 choice as bind, and stays an empty string when the
                // app has no icons.
                String icon_url = "";
                if (app.icons != null) {
                    icon_url = app.icons.px256;
                    if (TextUtils.isEmpty(icon_url)) {
                        icon_url = app.icons.px78;
                    }
                }
                ShowActivityUtil.showAppDetail(activity, icon, app.packageName, app.title, position, pageTag, icon_url);
                break;
            case R.id.action:
                changeDownloadAction.handleButtonClick(app, actionButton, activity, position, pageTag);
                break;
        }
    }

    /**
     * Looks up the stored download record for this app's package and lets RefreshDownloadState
     * restyle the button from it, without rebinding the rest of the tile.
     */
    public final void refreshDownloadStatus() {
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        refreshDownloadState.queryDownloadState(app, actionButton, activity, downloadInfo);
    }
}
