/*
 * A LinearLayout that shows a text child at a fixed collapsed height; a tap animates it open to
 * its full measured height and back. The constructor reads the child ids, the height and the
 * duration from styled attributes. onFinishInflate resolves those children, pins the content
 * height and attaches one PanelToggler to both the handle and the content. onMeasure hides the
 * handle whenever the text already fits. PanelToggler and ExpandAnimation work on the
 * package-visible fields here, so the view must finish inflating before setContent is called or a
 * tap arrives.
 */
package com.brivivan.android.pc.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.apache.log4j.Logger;

public class ExpandableText extends LinearLayout {
    Logger logger = Logger.getLogger("ExpandableText");
    View handleView;
    ImageView iconView;
    TextView contentView;
    TextView extraView;
    /**
     * The view starts collapsed, and only PanelToggler flips this flag.
     */
    boolean expanded = false;
    int collapsedHeight = 0;
    /**
     * Holds the last measured natural height of the text; both onMeasure and the toggler write it.
     */
    int contentHeight = 0;
    /**
     * The animation length in milliseconds.
     */
    int duration = 0;
    private final int handleId;
    private final int contentId;
    int iconId;
    private int extraId;
    private String fullText;
    private String shortText;
    private TextView unusedText;
    OnExpandStateChangeListener expandStateChangeListener;

    private ExpandableText(Context context) {
        this(context, null);
    }

    public ExpandableText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableText, 0, 0);
        // getDimension returns pixels as a float, and the cast drops the fraction. A missing
        // attribute gives 0.
        collapsedHeight = (int) a.getDimension(4, 0.0f);

        // The duration defaults to 500 ms when the attribute is absent.
        duration = a.getInteger(5, 500);

        final int contentId = a.getResourceId(1, 0);
        // getResourceId returns 0 when the attribute is missing, so the content child id is
        // required. The icon id, by contrast, may be 0.
        if (contentId == 0) {
            throw new IllegalArgumentException(
                    "The content attribute is required and must refer "
                            + "to a valid child.");
        }

        final int handleId = a.getResourceId(0, 0);
        logger.debug("handleId:" + handleId);
        if (handleId == 0) {
            throw new IllegalArgumentException(
                    "The handle attribute is required and must refer "
                            + "to a valid child.");
        }

        this.handleId = handleId;
        this.contentId = contentId;

        iconId = a.getResourceId(3, 0);

        extraId = a.getResourceId(2, 0);

        // A TypedArray must be recycled after use, and every value needed has already been copied
        // into fields.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation has finished, which is why these lookups happen here
        // and not in the constructor.
        iconView = (ImageView) findViewById(iconId);
        handleView = findViewById(handleId);
        if (handleView == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an" +
                    " existing child.");
        }

        contentView = (TextView) findViewById(contentId);
        if (contentView == null) {
            throw new IllegalArgumentException("The content attribute must refer to an"
                    + " existing child.");
        }

        extraView = (TextView) findViewById(extraId);
        // The extra view is hidden while the panel is collapsed; the toggler shows it on expand.
        extraView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Pinning the height makes the view start collapsed. The expand animation later rewrites
        // this same height.
        layoutParams.height = collapsedHeight;
        contentView.setLayoutParams(layoutParams);
        logger.debug("mCollapsedHeight:" + collapsedHeight);

        // One listener instance serves both views, so a tap on either one toggles the panel.
        ExpandableText$PanelToggler panelToggler = new ExpandableText$PanelToggler(this);
        handleView.setOnClickListener(panelToggler);
        contentView.setOnClickListener(panelToggler);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量内容div
        contentView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        // 得到内容div高度
        contentHeight = contentView.getMeasuredHeight();
        // The text is measured with an unspecified height to get its natural height. For example,
        // with a collapsed height of 120 px and text that needs 90 px, the handle is hidden and
        // taps are ignored.
        if (contentHeight < collapsedHeight) {
            handleView.setVisibility(View.GONE);
        } else {
            handleView.setVisibility(View.VISIBLE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final String getFullText() {
        return fullText;
    }

    private void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public final String getShortText() {
        return shortText;
    }

    private void setShortText(String shortText) {
        this.shortText = shortText;
    }

    /** Shows text; the collapsed height cuts it short until the panel is expanded. */
    public void setContent(String text) {
        // The full and short text both receive the same string, so a toggle changes only the
        // height and whether the extra view is shown.
        setFullText(text);
        setShortText(text);
        contentView.setText(text);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandStateChangeListener = listener;
    }

    /** Told the new state after each tap on the panel. */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean expanded);
    }
}
