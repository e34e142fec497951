/*
 * Button that shows one install or download state at a time, with an optional progress bar painted
 * behind its text. Each show method stores one of the single-entry state arrays in currentState
 * and calls refreshDrawableState, so onCreateDrawableState merges the matching custom state, then
 * sets the label and text color. During a download, showProgressRatio turns byte counts into
 * percentages that the handler steps through as text, while setProgress and onDraw fill the bar.
 * Most show methods cancel queued progress messages so a running animation cannot overwrite their
 * label; showRetry, showInstalling, showFinished and showPercent leave them queued.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.log4j.Logger;

public class AppActionButton extends Button {
    Logger logger = Logger.getLogger("AppActionButton");
    /**
     * States are compared by reference with ==, so currentState must hold one of these exact
     * arrays, never a copy.
     */
    public final static int[] STATE_INSTALL = {2130771982};
    public final static int[] STATE_OPEN = {2130771983};
    public final static int[] STATE_WAITING = {2130771984};
    public final static int[] STATE_UPGRADE = {2130771989};
    public final static int[] STATE_DOWNLOAD_WAIT = {2130771973};
    public final static int[] STATE_RESUME = {2130771981};
    public final static int[] STATE_RETRY = {2130771976};
    public final static int[] STATE_PENDING = {2130771979};
    public final static int[] STATE_DISABLED = {2130771980};
    public final static int[] STATE_INSTALLING = {2130771986};
    public final static int[] STATE_FINISHED = {2130771987};
    private int[] currentState = STATE_DISABLED;
    private Paint paint = new Paint();
    private int progress;
    private boolean showProgress;
    /**
     * Besides adding the prefix string, showPrefix makes updateProgress animate even when start
     * and target are equal.
     */
    public boolean showPrefix = false;
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * Animation state that animateProgress sets and the handler reads and advances.
     */
    double currentValue;
    double targetValue;
    double step;
    private static final int MSG_PROGRESS = 0x01;
    // steps the shown percentage every 50 ms until the target is reached
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    if (currentValue < targetValue) {
                        // Shows the value before adding the step, so the first tick shows the
                        // start percentage.
                        setText((showPrefix ? getResources().getString(2131492982) : "") + decimalFormat.format(currentValue) + "%");
                        currentValue += step;
                        handler.sendEmptyMessageDelayed(MSG_PROGRESS, 50);
                    } else {
                        // Once currentValue reaches or passes the target the loop stops. A target
                        // of exactly 100 shows the integer 100%, and any other target shows the
                        // last currentValue, which can pass the target: 10 to 25 in steps of 0.8
                        // stops at 25.2. A falling target goes straight here and shows the start
                        // value.
                        if (targetValue == 100) {
                            setText((showPrefix ? getResources().getString(2131492982) : "") + (int) targetValue + "%");
                        } else {
                            setText((showPrefix ? getResources().getString(2131492982) : "") + decimalFormat.format(currentValue) + "%");
                        }
                    }
            }
        }
    };

    public AppActionButton(Context context) {
        super(context);
    }

    public AppActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(final int extraSpace) {
        // Reserves extra slots in the state array; each branch below merges a single-entry array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 9);
        // Checked in this order; the first match wins, and because currentState is one array at
        // most one branch can match.
        if (this.isInstall()) {
            mergeDrawableStates(drawableState, STATE_INSTALL);
        } else if (this.currentState == STATE_OPEN) {
            mergeDrawableStates(drawableState, STATE_OPEN);
        } else if (this.isWaiting()) {
            mergeDrawableStates(drawableState, STATE_WAITING);
        } else if (this.isUpgrade()) {
            mergeDrawableStates(drawableState, STATE_UPGRADE);
        } else if (this.isDownloadWait()) {
            mergeDrawableStates(drawableState, STATE_DOWNLOAD_WAIT);
        } else if (this.isRetry()) {
            mergeDrawableStates(drawableState, STATE_RETRY);
        } else if (this.isPending()) {
            mergeDrawableStates(drawableState, STATE_PENDING);
        } else if (this.isDisabled()) {
            mergeDrawableStates(drawableState, STATE_DISABLED);
        } else if (this.isResume()) {
            mergeDrawableStates(drawableState, STATE_RESUME);
        } else if (this.isInstalling()) {
            mergeDrawableStates(drawableState, STATE_INSTALLING);
        } else if (this.isFinished()) {
            mergeDrawableStates(drawableState, STATE_FINISHED);
        }
        return drawableState;
    }

    public final void showInstall() {
        currentState = STATE_INSTALL;
        showProgress = false;
        this.refreshDrawableState();
        // Cancels a running percentage animation so that a late message does not replace the label
        // set below.
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492905));
        setTextColor(getResources().getColor(2131230732));
    }

    public final void showOpen() {
        currentState = STATE_OPEN;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492907));
        setTextColor(getResources().getColor(2131230732));
    }

    public final void showWaiting() {
        currentState = STATE_WAITING;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492944));
        setTextColor(getResources().getColor(2131230731));
    }

    public final void showUpgrade() {
        currentState = STATE_UPGRADE;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492956));
        setTextColor(getResources().getColor(2131230732));
    }

    public final void showLabel(final String text) {
        // Reuses the upgrade drawable state but with text supplied by the caller.
        currentState = STATE_UPGRADE;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(text);
        setTextColor(getResources().getColor(2131230732));
    }

    private void showDownloadWait() {
        currentState = STATE_DOWNLOAD_WAIT;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492913));
        setTextColor(getResources().getColor(2131230731));
    }

    public final void showResume() {
        currentState = STATE_RESUME;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492960));
        setTextColor(getResources().getColor(2131230731));
    }

    public final void showRetry() {
        currentState = STATE_RETRY;
        // Keeps the bar drawn at its last progress value behind the retry label.
        showProgress = true;
        this.refreshDrawableState();
        setText(getResources().getString(2131493125));
        setTextColor(getResources().getColor(2131230731));
    }

    public final void showPending() {
        currentState = STATE_PENDING;
        showProgress = false;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131492948));
        setTextColor(getResources().getColor(2131230732));
    }

    public final void showDisabled() {
        showProgress = false;
        currentState = STATE_DISABLED;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131493126));
        setTextColor(getResources().getColor(2131230731));
    }

    public final void showProgressRatio(final int barProgress, final int downloaded,
            final int lastDownloaded, final int total) {
        showProgress = true;
        // Shows the disabled drawable state while the download runs.
        currentState = STATE_DISABLED;
        this.refreshDrawableState();
        // When both counts are 0 the percentages are equal and no animation starts without a
        // prefix, so this sets the text directly.
        if (downloaded == 0) {
            setText("0.0%");
        }
        // The start and target percentages come from the previous and current byte counts; e.g. 20
        // of 200 then 50 of 200 animates 10.0% to 25.0%. A total of 0 yields 0.0%.
        final double v1 = total == 0 ? 0 : ((double) lastDownloaded / (double) total) * 100;
        final double v2 = total == 0 ? 0 : ((double) downloaded / (double) total) * 100;
        updateProgress(v1, v2);
        setTextColor(getResources().getColor(2131230731));
        // The bar follows barProgress, which is separate from the percentage shown as text.
        setProgress(barProgress);
    }

    private void updateProgress(double curValue, double value) {
        // With no prefix, equal values skip the animation and leave the text unchanged. With a
        // prefix the step is 0 and the first message shows the current value.
        if (curValue != value && !showPrefix) {
            animateProgress(curValue, value);
        } else if (showPrefix) {
            animateProgress(curValue, value);
        }
    }

    // animates the shown percentage from curValue towards value in about 20 steps
    private void animateProgress(double curValue, double value) {
        logger.debug("curValue:" + curValue + ",value:" + value);
        currentValue = curValue;
        // One twentieth of the gap, rounded to 0.1; e.g. 10 to 25 gives 0.75, so the step is 0.8.
        // A gap under 1.0 keeps the unrounded step, and a falling value gives a negative step.
        step = (value - curValue) / 20;
        BigDecimal bigDecimal = new BigDecimal(step);
        step = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (step == 0) {
            step = (value - curValue) / 20;
        }
        targetValue = value;
        // Sent with no delay, so the first tick runs on the next pass of the handler's queue.
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    public final void showPercent(final int p) {
        showProgress = true;
        currentState = STATE_DISABLED;
        this.refreshDrawableState();
        // Sets the text at once without animation; unlike the handler's text, the prefix here is
        // followed by a space.
        if (showPrefix) {
            setText(getResources().getString(2131492982) + " " + p + "%");
        } else {
            setText(p + "%");
        }
        setTextColor(getResources().getColor(2131230731));
        setProgress(p);
    }

    public final void showRetryProgress(final int progress1) {
        showProgress = true;
        currentState = STATE_RETRY;
        this.refreshDrawableState();
        handler.removeMessages(MSG_PROGRESS);
        setText(getResources().getString(2131493125));
        setTextColor(getResources().getColor(2131230731));
        setProgress(progress1);
    }

    public final void showInstalling() {
        // showProgress is left unchanged, so any bar drawn before stays visible.
        currentState = STATE_INSTALLING;
        this.refreshDrawableState();
        setText(getResources().getString(2131493125));
        setTextColor(getResources().getColor(2131230732));
    }

    public final void showFinished() {
        currentState = STATE_FINISHED;
        this.refreshDrawableState();
        setText(getResources().getString(2131493126));
        setTextColor(getResources().getColor(2131230731));
    }

    public final boolean isInstall() {
        return currentState == STATE_INSTALL;
    }

    private boolean isOpen() {
        return currentState == STATE_OPEN;
    }

    public final boolean isWaiting() {
        return currentState == STATE_WAITING;
    }

    public final boolean isUpgrade() {
        return currentState == STATE_UPGRADE;
    }

    private boolean isDownloadWait() {
        return currentState == STATE_DOWNLOAD_WAIT;
    }

    private boolean isResume() {
        return currentState == STATE_RESUME;
    }

    public final boolean isPending() {
        return currentState == STATE_PENDING;
    }

    public final boolean isRetry() {
        return currentState == STATE_RETRY;
    }

    public final boolean isDisabled() {
        return currentState == STATE_DISABLED;
    }

    public final boolean isInstalling() {
        return currentState == STATE_INSTALLING;
    }

    public final boolean isFinished() {
        return currentState == STATE_FINISHED;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The bar is a half-transparent overlay, alpha 128 out of 255.
        paint.setColor(this.getResources().getColor(2131230746));
        paint.setAntiAlias(true);
        paint.setAlpha(128);
        paint.setStrokeWidth(1);
        Rect rect = new Rect();
        canvas.getClipBounds(rect);
        if (!showProgress) {
            rect = new Rect(rect.left + 1, rect.top - 1, 1, rect.bottom - 1);
        } else {
            // The fill width scales the clip's right edge; e.g. a progress of 40 and a right edge
            // of 200 give a width of 80.
            final float progressPercent = (float) progress / 100;
            final int width = (int) (progressPercent * rect.right);
            rect.right = width;
        }
        canvas.drawRect(rect, paint);
        // The bar is drawn before the button's own drawing, so the text paints over it.
        super.onDraw(canvas);
    }

    private void setProgress(final int progress1) {
        // Values are clamped to 0..100; e.g. -5 becomes 0 and 130 becomes 100, and every branch
        // redraws.
        if (progress1 >= 0 && progress1 <= 100) {
            progress = progress1;
            this.invalidate();
        } else if (progress1 < 0) {
            progress = 0;
            this.invalidate();
        } else if (progress1 > 100) {
            progress = 100;
            this.invalidate();
        }
    }
}
