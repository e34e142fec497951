/*
 * Title bar whose fields are filled by the AndroidAnnotations subclass ActionBarTextView_ once its
 * layout is inflated. The setters and click handlers use the fields directly, so they must not run
 * before that. Back and action clicks go to the one listener, if one is set, and an action click
 * is dropped while the action text is disabled.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Title bar with a back item, the title and an action text at the right. Clicks go to the
 * OnActionClickListener; build it through ActionBarTextView_.build(context).
 */
@EViewGroup(R.layout.actionbar_text_view)
public class ActionBarTextView extends RelativeLayout {
    /** Receives the clicks of the back item and of the action. */
    public interface OnActionClickListener {
        void onBackClick();

        void onActionClick();
    }

    @ViewById(R.id.actionbar_back)
    LinearLayout backView;
    @ViewById(R.id.actionbar_title)
    TextView titleView;
    @ViewById(R.id.actionbar_action)
    TextView actionView;

    /**
     * Holds one listener at a time: a later set replaces it, and null silences both clicks.
     */
    OnActionClickListener onActionClickListener;

    public ActionBarTextView(Context context) {
        super(context);
    }

    public ActionBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }

    @Click(R.id.actionbar_back)
    void backClicked() {
        if (onActionClickListener != null) {
            onActionClickListener.onBackClick();
        }
    }

    @Click(R.id.actionbar_action)
    void actionClicked() {
        // The isEnabled check means a disabled action never reaches onActionClick, even when this
        // method is called directly.
        if (onActionClickListener != null && actionView.isEnabled()) {
            onActionClickListener.onActionClick();
        }
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleResource(int resId) {
        // resId must name a string resource, because setText(int) looks it up.
        titleView.setText(resId);
    }

    public void setActionText(String text) {
        actionView.setText(text);
    }

    public String getActionText() {
        return actionView.getText().toString();
    }

    public void setActionEnabled(boolean enabled) {
        actionView.setEnabled(enabled);
    }

    /** Shows the action when visibility is View.VISIBLE, else hides it (View.INVISIBLE / GONE). */
    public void setActionVisibility(int visibility) {
        // Any value other than the three visibility constants falls back to VISIBLE, so 5, for
        // example, shows the action.
        actionView.setVisibility(visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE
                ? visibility : View.VISIBLE);
    }
}
