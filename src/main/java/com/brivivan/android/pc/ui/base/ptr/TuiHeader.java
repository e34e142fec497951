/*
 * Pull-to-refresh header that PtrFrameLayout drives through the PtrUIHandler callbacks. It builds
 * a small spinner and a label in code, and each callback sets the spinner's visibility and the
 * label text. Reset, prepare and complete hide the spinner, while begin shows it.
 * onUIPositionChange switches the label between the pull and release texts as the pull crosses the
 * refresh offset.
 */
package com.brivivan.android.pc.ui.base.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header of the lists: tells the user to pull, to release, that it is
 * refreshing, and that the refresh is done.
 */
public class TuiHeader extends LinearLayout implements PtrUIHandler {
    private TextView titleView;
    private ProgressBar progressBar;

    public TuiHeader(Context context) {
        this(context, null);
    }

    public TuiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels for this screen, e.g. 24px at density 2.0; the label gets half
        // of it as its left gap.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // Hidden until a refresh begins, so the idle header shows only the label.
        progressBar.setVisibility(GONE);
        addView(progressBar);
        titleView = new TextView(context);
        titleView.setPadding(pad / 2, 0, 0, 0);
        addView(titleView);
        titleView.setText(R.string.ptr_pull_down);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText(R.string.ptr_pull_down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText(R.string.ptr_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
        titleView.setText(R.string.ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleView.setText(R.string.ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        int offsetToRefresh = frame.getOffsetToRefresh();
        int current = indicator.getCurrentPosY();
        int last = indicator.getLastPosY();
        // This acts only while the finger is down and the refresh has not started; the label
        // changes just on the move that crosses the offset, not on every move.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            if (current < offsetToRefresh && last >= offsetToRefresh) {
                titleView.setText(R.string.ptr_pull_down);
            } else if (current > offsetToRefresh && last <= offsetToRefresh) {
                titleView.setText(R.string.ptr_release_to_refresh);
            }
        }
    }
}
