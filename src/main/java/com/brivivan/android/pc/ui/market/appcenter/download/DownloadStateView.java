/*
 * Shows a localized text for the current download state. Each state change sends an empty message
 * to a Handler, whose handleMessage reads the state when it runs and sets the matching string. For
 * the progress and error states, it picks the message from arg instead. The Handler is made with
 * no Looper, so it works on the thread that creates the view, and text changes happen there even
 * when the setters are called from another thread.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

public class DownloadStateView extends DownloadStateTextView {
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The state is read when the message is handled, not when it is sent: after
            // setLoadingState and then setDownloadingState in a row, both messages show the
            // downloading text.
            switch (state) {
                case STATE_IDLE:
                    setText(getContext().getResources().getString(R.string.dl_state_idle));

                    break;
                case STATE_LOADING:
                    setText(getContext().getResources().getString(R.string.dl_state_loading));
                    break;
                case STATE_DOWNLOADING:
                    setText(getContext().getResources().getString(R.string.dl_state_downloading));
                    break;
                case STATE_PROGRESS:
                    updateTextForProgress();
                    break;
                case STATE_PAUSED:
                    setText(getContext().getResources().getString(R.string.dl_state_paused));
                    break;
                case STATE_WAITING:
                    setText(getContext().getResources().getString(R.string.dl_state_waiting));
                    break;
                case STATE_FAILED:
                    setText(getContext().getResources().getString(R.string.dl_state_failed));
                    break;
                case STATE_ERROR:
                    updateTextForCode();
                    break;
                case STATE_FINISHED:
                    setText(getContext().getResources().getString(R.string.dl_state_finished));
                    break;
                case STATE_INSTALLED:
                    setText(getContext().getResources().getString(R.string.dl_state_installed));
                    break;
                default:
                    break;
            }
        }
    };

    public DownloadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadStateView(Context context) {
        super(context);
    }

    @Override
    public final void onStateChanged() {
        // The message carries nothing; only its arrival matters, and it triggers handleMessage
        // above.
        handler.obtainMessage().sendToTarget();
    }

    /**
     * arg 2, 3 and 4 each choose their own paused text; any other value, including the initial -1,
     * falls back to dl_paused_retry.
     */
    private void updateTextForProgress() {
        switch (arg) {
            case 2: {
                setText(getResources().getString(R.string.dl_paused_network));
                break;
            }
            case 3: {
                setText(getResources().getString(R.string.dl_paused_wifi));
                break;
            }
            case 4: {
                setText(getResources().getString(R.string.dl_paused_unknown));
                break;
            }
            default: {
                setText(getResources().getString(R.string.dl_paused_retry));
                break;
            }
        }
    }

    /**
     * Codes 1000, 1001 and 1008 have their own strings, and 1002, 1004 and 1005 share
     * dl_error_http; anything else, such as 1003, shows dl_error_other.
     */
    private void updateTextForCode() {
        switch (arg) {
            case 1000: {
                setText(R.string.dl_error_unknown);
                break;
            }
            case 1001: {
                setText(R.string.dl_error_file);
                break;
            }
            case 1002:
            case 1004:
            case 1005: {
                setText(R.string.dl_error_http);
                break;
            }
            case 1008: {
                setText(R.string.dl_error_resume);
                break;
            }
            default: {
                setText(R.string.dl_error_other);
            }
        }
    }


}
