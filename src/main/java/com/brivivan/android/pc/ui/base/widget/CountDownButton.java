/*
 * Button that drives a one-minute countdown through three states. setCounting disables the button
 * and starts a timer that writes the remaining whole seconds into the text once a second. When the
 * timer ends, or when stopTimer runs, setFinished enables it again with the finished text. setIdle
 * gives the enabled idle look.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.brivivan.android.pc.R;

public class CountDownButton extends Button {

    private static final int STATE_IDLE = 1;
    private static final int STATE_COUNTING = 2;
    private static final int STATE_FINISHED = 3;

    /**
     * Countdown length and tick interval in milliseconds: 60 seconds with one tick per second.
     */
    private static final int COUNTDOWN_MILLIS = 60000;
    private static final int TICK_MILLIS = 1000;

    /**
     * Starts as idle, but the constructors do not apply the idle text or background; setIdle does
     * that.
     */
    private int state = STATE_IDLE;
    private CountDownTimer timer = null;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCountDownTimer(context);
    }

    public CountDownButton(Context context) {
        super(context);
        initCountDownTimer(context);
    }

    private void initCountDownTimer(Context context) {
        // Built once in the constructor and reused by every setCounting call.
        timer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59400 ms left shows 59.
                int seconds = (int) (millisUntilFinished / TICK_MILLIS);
                setText(String.format(context.getString(R.string.bind_buttion_text_format_string), seconds));
            }

            @Override
            public void onFinish() {
                setFinished();
            }
        };
    }

    public final void setIdle() {
        state = STATE_IDLE;
        setEnabled(true);
        setBackgroundResource(R.drawable.btn_orange_selector);
        setText(getContext().getString(R.string.bind_buttion_text_idle));
        setTextColor(getResources().getColor(R.color.white));
    }

    public final void setCounting() {
        state = STATE_COUNTING;
        // Disabled so it cannot be clicked while the countdown runs.
        setEnabled(false);
        setBackgroundResource(R.drawable.btn_orange_selector);
        setTextColor(getResources().getColor(R.color.orange));
        timer.start();
    }

    public final void setFinished() {
        state = STATE_FINISHED;
        setEnabled(true);
        setBackgroundResource(R.drawable.btn_orange_selector);
        setText(getContext().getString(R.string.bind_buttion_text_finished));
        setTextColor(getResources().getColor(R.color.white));
    }

    private boolean isIdle() {
        return state == STATE_IDLE;
    }

    public final boolean isCounting() {
        return state == STATE_COUNTING;
    }

    private boolean isFinished() {
        return state == STATE_FINISHED;
    }

    private void recreateTimer(Context context) {
        timer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / TICK_MILLIS);
                setText(String.format(context.getString(R.string.bind_buttion_text_format_string), seconds));
            }

            @Override
            public void onFinish() {
                setFinished();
            }
        };
    }

    private void startTimer() {
        timer.start();
    }

    private void finishTimer() {
        timer.onFinish();
    }

    /**
     * Calls onFinish directly to switch to the finished state at once, then cancels so that no
     * later tick overwrites the text.
     */
    public final void stopTimer() {
        timer.onFinish();
        timer.cancel();
    }
}
