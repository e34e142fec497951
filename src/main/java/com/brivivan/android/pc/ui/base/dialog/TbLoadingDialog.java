/*
 * A centered loading dialog with a spinning image and a message. Its window is set up like
 * LoadingDialog's, but setMessage can be chained. The spinner animation is started once in the
 * constructor, and nothing here restarts it.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class TbLoadingDialog extends Dialog {
    private Context context;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams params;
    private TextView messageView;

    public TbLoadingDialog(Context context) {
        super(context, 2131558520);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(2130903103, null);
        messageView = (TextView) container.findViewById(R.id.loading_message);

        ImageView spinner = (ImageView) container.findViewById(R.id.loading_spinner);
        // The animation is loaded from an animation resource and started on the spinner view.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, 2130968581);
        spinner.startAnimation(hyperspaceJumpAnimation);

        setContentView(container);

        // Gravity is set to center, dimming is off and opacity is full. The attributes are written
        // back so the window applies them.
        params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.0f;
        params.alpha = 1.0f;
        // A touch outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(params);
    }

    /**
     * Returns this so that calls can be chained, as in new
     * TbLoadingDialog(ctx).setMessage(text).show().
     */
    public final TbLoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }
}
