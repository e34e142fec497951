/*
 * Builds and shows an alert-style dialog through chained calls. create inflates the layout, hides
 * every part and sizes the container to 85% of the display width. The set methods fill in text and
 * listeners and record what was given. show then makes those parts visible, picks button
 * backgrounds by how many buttons were set, and shows the dialog. create must come before any
 * setter or show, because those use the views and the dialog it makes.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class TipDialog {
    /**
     * Package-visible so that the listener classes TipDialog$1 to $3 can dismiss it.
     */
    Dialog dialog;
    private Context context;
    private Display display;
    private LinearLayout container;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView divider;

    /**
     * The setters set these flags, and show reads them to decide what appears.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public TipDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public final TipDialog create() {
        View view = LayoutInflater.from(context).inflate(
                2130903122, null);

        container = (LinearLayout) view.findViewById(R.id.container);
        titleView = (TextView) view.findViewById(R.id.title);
        // Every optional part starts hidden; show reveals only the parts that were set.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.message);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.negativeButton);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.positiveButton);
        positiveButton.setVisibility(View.GONE);
        divider = (ImageView) view.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);

        dialog = new Dialog(context, 2131558518);
        dialog.setContentView(view);

        // The width is 85% of the display width, truncated: 1080 px gives 918 px. The height wraps
        // the content.
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout
                .LayoutParams.WRAP_CONTENT));

        return this;
    }

    public final TipDialog setTitle(String title) {
        hasTitle = true;
        titleView.setText(title);
        return this;
    }

    public final TipDialog setMessage(String message) {
        hasMessage = true;
        messageView.setText(message);
        return this;
    }

    public final TipDialog setCancelable() {
        dialog.setCancelable(true);
        return this;
    }

    public final TipDialog setPositiveButton(String text, View.OnClickListener listener) {
        hasPositive = true;
        positiveButton.setText(text);
        // The caller's listener is wrapped so that the dialog closes after it runs.
        positiveButton.setOnClickListener(new TipDialog$1(this, listener));

        return this;
    }

    public final TipDialog setNegativeButton(String text, View.OnClickListener listener) {
        hasNegative = true;
        negativeButton.setText(text);
        // Same wrapping as for the positive button, using TipDialog$2.
        negativeButton.setOnClickListener(new TipDialog$2(this, listener));

        return this;
    }

    /**
     * Applies the same visibility and background rules as show, but does not show the dialog.
     */
    private void updateVisibility() {
        if (!hasTitle && !hasMessage) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837772);
            positiveButton.setOnClickListener(new TipDialog$3(this));
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837770);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(2130837768);
            divider.setVisibility(View.VISIBLE);
        }

        // 如果没有定义取消按钮
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837772);
        }

        // 如果没有定义确定按钮
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(2130837772);
        }
    }

    public final void show() {
        // With neither a title nor a message, the title view is shown anyway, with whatever text
        // the layout gives it.
        if (!hasTitle && !hasMessage) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        // With no buttons set, a single positive button appears with the single-button background
        // and a listener that only dismisses. Its text comes from the layout.
        if (!hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837772);
            positiveButton.setOnClickListener(new TipDialog$3(this));
        }

        // With two buttons, each one gets its own background and the divider is shown.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837770);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(2130837768);
            divider.setVisibility(View.VISIBLE);
        }

        // 如果没有定义取消按钮
        if (hasPositive && !hasNegative) {
            // A lone button uses the same background as the default button in the no-button case.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(2130837772);
        }

        // 如果没有定义确定按钮
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(2130837772);
        }

        // Any exception from dialog.show is printed and swallowed instead of reaching the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        dialog.dismiss();
    }
}
