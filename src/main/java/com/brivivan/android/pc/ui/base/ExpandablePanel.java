/*
 * A LinearLayout whose content child is clipped to a collapsed height and toggled open by taps.
 * Layout attributes give the handle, content and indicator child ids, the collapsed height and the
 * animation duration. onFinishInflate finds the children, sets content to the collapsed height and
 * attaches one PanelToggler to both handle and content. Each onMeasure measures content at full
 * height and hides the handle when the content fits, which also makes taps do nothing. The
 * package-visible fields are shared with PanelToggler and ExpandAnimation.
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

public class ExpandablePanel extends LinearLayout
{
    private final int handleId;
    private final int contentId;
    private String expandText;
    private String collapseText;
    View handle;
    View content;
    boolean expanded = false;
    int collapsedHeight = 0;
    int contentHeight = 0;
    int animationDuration = 0;
    private ExpandablePanel$OnExpandListener listener = new ExpandablePanel$DefaultOnExpandListener(this);

    private TextView contentText;

    ImageView indicator;
    int imageId;

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);

        // Index 3 is read as the collapsed height in pixels, default 0, and the cast truncates, so
        // 40.7 becomes 40. Index 4 is the duration in ms, default 500.
        collapsedHeight = (int)a.getDimension(3, 0.0F);
        animationDuration = a.getInteger(4, 500);
        int handleId = a.getResourceId(0, 0);
        // A missing handle or content attribute fails inflation at once with
        // IllegalArgumentException.
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
        }
        int contentId = a.getResourceId(1, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
        }else {
            this.handleId = handleId;
            this.contentId = contentId;
        }

        // Children are not yet added at this point, so this lookup leaves indicator null until
        // PanelToggler resolves it on the first tap.
        imageId = a.getResourceId(2, 0);
        indicator = (ImageView)findViewById(imageId);

        a.recycle();
    }
    private void setHandleClickable(Boolean flag)
    {
        if (flag.booleanValue())
            handle.setClickable(true);
        else
            this.handle.setClickable(false);
    }

    private void setOnExpandListener(ExpandablePanel$OnExpandListener listener)
    {
        this.listener = listener;
    }

    private void setCollapsedHeight(int collapsedHeight)
    {
        this.collapsedHeight = collapsedHeight;
    }

    private void setAnimationDuration(int animationDuration)
    {
        this.animationDuration = animationDuration;
    }

    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Children exist only once inflation finishes, so the ids are resolved here and not in the
        // constructor.
        this.handle = findViewById(handleId);
        if (handle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
        }else {
            content = findViewById(contentId);
            if (content == null) {
                throw new IllegalArgumentException("The content attribute must refer to an existing child.");
            }else {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                // Content starts at collapsedHeight, matching expanded being false.
                lp.height = collapsedHeight;
                content.setLayoutParams(lp);

                // contentText is set at most once, and only when content is a TextView.
                if ((content instanceof TextView) && (contentText == null)) {
                    contentText = ((TextView)content);
                }

                ExpandablePanel$PanelToggler toggler = new ExpandablePanel$PanelToggler(this);
                this.handle.setOnClickListener(toggler);
                this.content.setOnClickListener(toggler);
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is MeasureSpec.UNSPECIFIED, so content reports its full natural
        // height, and that height becomes the expanded target.
        content.measure(widthMeasureSpec, 0);
        contentHeight = content.getMeasuredHeight();

        // With collapsedHeight 200 and content needing 150, the handle is hidden and taps are
        // ignored. Equal heights keep it visible.
        if (contentHeight < collapsedHeight) {
            handle.setVisibility(GONE);
        } else {
            handle.setVisibility(VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String getExpandText()
    {
        return expandText;
    }

    private void setExpandText(String expandText)
    {
        this.expandText = expandText;
    }

    private String getCollapseText()
    {
        return collapseText;
    }

    private void setCollapseText(String collapseText)
    {
        this.collapseText = collapseText;
    }
}
