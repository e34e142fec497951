package com.brivivan.android.pc.ui.market.apprank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppCircularButton;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903094)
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
     * Never assigned in this class, so click handlers receive whatever value the field holds.
     */
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    int position;
    String source;
    String sourceWithPosition;

    @ViewById
    AppCircularButton statusButton;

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
     * Callers must set activity and viewAction first; s is compared by value, so a null s throws.
     */
    private void bind(String s, App app1, int i1)
    {
        app = app1;
        position = i1;
        // Any category other than exactly "APP" is treated as a game.
        if (s.equals("APP"))
        {
            source = "m/app/rank/";
        } else
        {
            source = "m/game/rank/";
        }
        // For example, an app at position 4 yields "m/app/rank/4".
        sourceWithPosition = (new StringBuilder()).append(source).append(position).toString();
        viewAction.bindTitleAndIcon(app, titleView, iconView);
        viewAction.bindDownloadStatus(app, statusTextView, statusButton, downloadProgressView, activity, i1, sourceWithPosition);
        viewAction.bindDetails(app, categoryView, subtitleView, tagView);
        updateRankIcon(i1);
    }

    @Click
    private void onButtonClick()
    {
        viewAction.handleClick(app, statusTextView, statusButton, downloadProgressView, activity, position, sourceWithPosition, iconView, linearLayout, relativeLayout);
    }

    @Click
    private void onTitleClick()
    {
        viewAction.handleClick(app, statusTextView, statusButton, downloadProgressView, activity, position, sourceWithPosition, iconView, linearLayout, relativeLayout);
    }

    @Click(2131493025)
    private void openDetail()
    {
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(source).start();
        activity.overridePendingTransition(2130968588, 2130968587);
    }

    // only the first three positions get a rank badge
    private void updateRankIcon(int i1)
    {
        // Only positions 0, 1 and 2 get a badge; every other position hides it (8 is GONE, 0 is
        // VISIBLE), so a reused row does not keep an old badge.
        if (i1 == 0)
        {
            mark.setVisibility(0);
            mark.setImageResource(0x7f020101);
        } else
        if (i1 == 1)
        {
            mark.setVisibility(0);
            mark.setImageResource(0x7f020103);
        } else
        if (i1 == 2)
        {
            mark.setVisibility(0);
            mark.setImageResource(0x7f020102);
        } else
        {
            mark.setVisibility(8);
        }
    }

    /**
     * Runs off the main thread through the subclass override; app must already be bound.
     */
    @Background
    void refreshDownloadStatus()
    {
        DownloadInfo info = downloadStorage.getDownloadInfo(app.packageName);
        viewAction.updateDownloadStatus(app, statusTextView, statusButton, downloadProgressView, activity, info);
    }
}
