package com.brivivan.android.pc.ui.market.apprank;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_rank_item_rank)
public class AppRankViewItem extends LinearLayout
{

    public MainActivity activity;
    public App app;
    public DownloadInfo downloadInfo;
    DownloadStorage downloadStorage;

    @ViewById
    ImageView iconView;

    @ViewById
    ImageView mark;
    /**
     * Never assigned in this class; BaseViewAction's click handling needs neither container.
     */
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    int position;
    String source;
    String sourceWithPosition;

    @ViewById
    AppActionButton statusButton;

    @ViewById
    TextView titleView;

    @ViewById
    TextView statusTextView;

    @ViewById
    TextView categoryView;

    @ViewById
    TextView subtitleView;

    @ViewById
    TextView tagView;

    @ViewById
    TextView downloadProgressView;
    BaseViewAction viewAction;

    public AppRankViewItem(Context context)
    {
        super(context);
    }

    public AppRankViewItem(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    /**
     * Callers must set activity and viewAction first; category is compared by value, so a null category throws.
     */
    void bind(String category, App app1, int index)
    {
        app = app1;
        position = index;
        // Any category other than exactly "APP" is treated as a game.
        if (category.equals("APP"))
        {
            source = "m/app/rank/";
        } else
        {
            source = "m/game/rank/";
        }
        // For example, an app at position 4 yields "m/app/rank/4".
        sourceWithPosition = (new StringBuilder()).append(source).append(position).toString();
        titleView.setText(Html.fromHtml(app.title));
        ImageLoader.getInstance().displayImage(app.icons != null ? app.icons.px78 : null, iconView);
        // The button shows the download state and progress itself (BaseViewAction'category button).
        viewAction.updateButtonState(app, statusTextView, statusButton, activity, index, sourceWithPosition);
        categoryView.setText(app.category);
        // The status line already shows downloads and size; the subtitle is the description.
        BaseViewAction.setDescription(app, subtitleView, activity);
        // The first tag of the app, if it has one.
        if (app.tags != null && !app.tags.isEmpty())
        {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(app.tags.get(0).tag);
        } else
        {
            tagView.setVisibility(View.GONE);
        }
        updateRankIcon(index);
    }

    @Click
    private void onButtonClick()
    {
        viewAction.handleButtonClick(app, statusTextView, statusButton, activity, position, sourceWithPosition);
    }

    @Click
    private void onTitleClick()
    {
        viewAction.handleButtonClick(app, statusTextView, statusButton, activity, position, sourceWithPosition);
    }

    @Click(R.id.goDetail)
    private void openDetail()
    {
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(source).start();
        activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }

    // only the first three positions get a rank badge
    private void updateRankIcon(int index)
    {
        // Only positions 0, 1 and 2 get a badge; every other position hides it, so a
        // reused row does not keep an old badge.
        if (index == 0)
        {
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(0x7f020101);
        } else
        if (index == 1)
        {
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(0x7f020103);
        } else
        if (index == 2)
        {
            mark.setVisibility(View.VISIBLE);
            mark.setImageResource(0x7f020102);
        } else
        {
            mark.setVisibility(View.GONE);
        }
    }

    /**
     * Runs off the main thread through the subclass override; app must already be bound.
     */
    @Background
    void refreshDownloadStatus()
    {
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, statusTextView, statusButton, activity, info);
    }
}
