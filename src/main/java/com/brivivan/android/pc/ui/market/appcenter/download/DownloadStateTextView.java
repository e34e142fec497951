/*
 * Keeps a download state code and an extra argument on a TextView so that subclasses can draw
 * them. Each setter stores the state, plus the argument for the progress and error states, and
 * then calls onStateChanged. That method does nothing here, and DownloadStateView overrides it to
 * refresh its text. The is... methods only compare the stored code.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DownloadStateTextView extends TextView {
    /** idle state. */
    public static final int STATE_IDLE = 0;
    /** loading state. */
    public static final int STATE_LOADING = 1;
    /** downloading state. */
    public static final int STATE_DOWNLOADING = 2;
    /** progress state. */
    public static final int STATE_PROGRESS = 3;
    /** download paused state. */
    public static final int STATE_PAUSED = 4;
    /** waiting state. */
    public static final int STATE_WAITING = 5;
    /** download failed state. */
    public static final int STATE_FAILED = 6;
    /** download error state. */
    public static final int STATE_ERROR = 7;
    /** download finished state. */
    public static final int STATE_FINISHED = 8;
    /** install state. */
    public static final int STATE_INSTALLED = 9;
    /** done state. */
    public static final int STATE_DONE = 9;


    /**
     * Starts idle, and only the setters change it, each one followed by onStateChanged.
     */
    protected int state = STATE_IDLE;
    /** Extra code that goes with the progress and error states. */
    protected int arg = -1;

    public DownloadStateTextView(Context context) {
        super(context);
    }

    public DownloadStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isStateIdle() {
        return (state == STATE_IDLE);
    }

    public final boolean isLoadingState() {
        return (state == STATE_LOADING);
    }

    public final boolean isDownloadingState() {
        return (state == STATE_DOWNLOADING);
    }

    public final boolean isProgressState() {
        return (state == STATE_PROGRESS);
    }

    public final boolean isPausedState() {
        return (state == STATE_PAUSED);
    }

    public final boolean isWaitingState() {
        return (state == STATE_WAITING);
    }

    public final boolean isFailedState() {
        return (state == STATE_FAILED);
    }

    public final boolean isErrorState() {
        return (state == STATE_ERROR);
    }

    public final boolean isFinishedState() {
        return (state == STATE_FINISHED);
    }

    /**
     * STATE_DONE shares the value 9, so this is also true when the state was set to STATE_DONE.
     */
    public final boolean isInstalledState() {
        return (state == STATE_INSTALLED);
    }

    /**
     * Returns to idle and runs the hook like any other setter.
     */
    private void resetState() {
        state = STATE_IDLE;

        onStateChanged();
    }

    public final void setLoadingState() {
        state = STATE_LOADING;

        onStateChanged();
    }

    public final void setDownloadingState() {
        state = STATE_DOWNLOADING;
        onStateChanged();
    }

    /**
     * The argument is written before the state, so the hook sees both; setters without an argument
     * keep the last one, so an error code is still there after setFinishedState.
     */
    public final void setProgressState(int cause) {
        arg = cause;
        state = STATE_PROGRESS;
        onStateChanged();
    }

    public final void setPausedState() {
        state = STATE_PAUSED;
        onStateChanged();
    }

    public final void setWaitingState() {
        state = STATE_WAITING;
        onStateChanged();
    }

    public final void setFailedState() {
        state = STATE_FAILED;
        onStateChanged();
    }

    public final void setFinishedState() {
        state = STATE_FINISHED;
        onStateChanged();
    }

    public final void setInstalledState() {
        state = STATE_INSTALLED;
        onStateChanged();
    }

    public final void setErrorState(int cause) {
        arg = cause;
        state = STATE_ERROR;
        onStateChanged();
    }

    /** Called after every state change. */
    public void onStateChanged() {

    }
}
