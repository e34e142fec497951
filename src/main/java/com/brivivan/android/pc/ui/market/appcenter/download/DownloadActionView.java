/*
 * Shows the action label for one download, such as download, pause, continue or install. Each
 * state change posts an empty message to a handler, and the handler reads the inherited state and
 * sets the matching text.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

public class DownloadActionView extends DownloadStateTextView {

    public DownloadActionView(Context context) {
        super(context);
    }

    public DownloadActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    // Updates the label on the handler's thread according to the current download state
    private Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The state is read when the message is handled, not when it was posted, so several
            // quick changes all end up showing the latest state.
            switch (state) {
                case 0:
                    setText(getContext().getString(R.string.dl_action_download));
                    break;
                // State 9 clears the label; values outside 0 to 9 fall to default and leave the
                // previous text in place.
                case 9:
                    setText("");
                    break;
                // States 1 and 2 share the pause label, and states 4 and 5 share the wait label.
                case 1:
                case 2:
                    setText(getContext().getString(R.string.dl_action_pause));
                    break;
                case 3:
                    setText(getContext().getString(R.string.dl_action_continue));
                    break;
                case 4:
                case 5:
                    setText(getContext().getString(R.string.dl_action_wait));
                    break;
                case 6:
                    setText(getContext().getString(R.string.dl_action_retry));
                    break;
                case 7:
                    setText(getContext().getString(R.string.dl_action_install));
                    break;
                case 8:
                    setText(getContext().getString(R.string.dl_action_open));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public final void onStateChanged() {
        // Posting instead of calling setText directly lets this run from any thread; the handler
        // was built without a Looper, so its messages run on the thread that constructed the view.
        stateHandler.obtainMessage().sendToTarget();
    }
}
