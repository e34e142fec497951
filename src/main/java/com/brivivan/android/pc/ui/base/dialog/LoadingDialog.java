/*
 * A centered loading dialog with a message view, built from a layout and theme given as resource
 * numbers. The window is set to no dimming and full opacity, and an outside touch does not cancel
 * it. setNotTouchModal also lets touches outside reach the window behind; TbWebViewClient calls it
 * each time a page starts.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams params;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, 2131558409);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(2130903108, null);
        messageView = (TextView) container.findViewById(R.id.contentText);
        setContentView(container);

        // The attributes are read, changed and written back with setAttributes so that the window
        // applies them.
        params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // A dim amount of 0 keeps the window behind from being darkened.
        params.dimAmount = 0.0f;
        params.alpha = 1.0f;
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(params);
    }

    public final void setNotTouchModal() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams
                .FLAG_NOT_TOUCH_MODAL);
        // Clearing FLAG_DIM_BEHIND turns dimming off entirely; it works alongside the zero dim
        // amount set in the constructor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public final void setMessage(String message) {
        // The color is set to black on every call, overriding whatever color the layout gives.
        messageView.setTextColor(Color.BLACK);
        messageView.setText(message);
    }
}
