/*
 * A layout with a handle child and a content child: it clips the content to a collapsed height
 * and, on each click, animates it to its full measured height and back. The constructor reads the
 * child ids, collapsed height and animation duration from styled attributes. onFinishInflate
 * resolves the children, applies the collapsed height and installs one PanelToggler on both
 * children. onMeasure refreshes the full content height and hides the handle when nothing would be
 * revealed. PanelToggler then runs an ExpandAnimation between the two heights and flips the
 * expanded flag.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlator.tui.R;

public class ExpandablePanel extends LinearLayout
{
  /**
   * Id of the toggle child; the constructor throws when the attribute is missing, so this is never
   * 0.
   */
  private final int handleId;

  private final int contentId;
  int arrowId;
  ImageView arrowView;

  View handle;

  View content;
  private TextView contentTextView;
  private String panelTitle;
  private String panelSubtitle;
  /**
   * Chooses the direction of the next click's animation; it is false at start, matching the
   * collapsed height applied in onFinishInflate.
   */
  boolean expanded = false;

  /**
   * Pixel height of the content while collapsed, from attribute index 3 with default 0.
   */
  int collapsedHeight = 0;
  /**
   * Full natural height of the content, recomputed on every onMeasure so the expand animation
   * targets the current content size.
   */
  int expandedHeight = 0;
  int duration = 0;

  /**
   * Both callbacks of this default listener are empty.
   */
  private OnExpandListener expandListener = new DefaultOnExpandListener(
      this);

  private void setOnExpandListener(OnExpandListener onExpandListener)
  {
    this.expandListener = onExpandListener;
  }

  public ExpandablePanel(Context context)
  {
    this(context, null);
  }

  public ExpandablePanel(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    // Values are read by index: 0 handle id, 1 content id, 2 arrow id, 3 collapsed height, 4
    // duration (default 500 ms); the array is recycled once read.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);

    /** Collapsed height of content. */
    this.collapsedHeight = (int)attributes.getDimension(3, 0.0F);
    /** Duration in ms of expand/collapse animation. */
    this.duration = attributes.getInteger(4, 500);

    /** Resource Id for handle toggle. */
    int handleResId = attributes.getResourceId(0, 0);
    // A resource id of 0 means the attribute was absent, so the panel cannot be built without a
    // handle or a content child.
    if (handleResId == 0) {
      throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
    }

    /** Resource Id for content. */
    int contentResId = attributes.getResourceId(1, 0);
    if (contentResId == 0) {
      throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
    }
    this.handleId = handleResId;
    this.contentId = contentResId;

    // The arrow is optional; its id is 0 when the attribute is absent.
    this.arrowId = attributes.getResourceId(2, 0);
    // Children from XML are normally added after the constructor, so this can be null;
    // PanelToggler repeats the lookup on click while it is still null.
    this.arrowView = ((ImageView)findViewById(this.arrowId));

    attributes.recycle();
  }

  private void setHandleClickable(Boolean setHandleClickableStatus)
  {
    if (setHandleClickableStatus) {
      this.handle.setClickable(true);
    }else{
    	this.handle.setClickable(false);
    }


  }

  private void setCollapsedHeight(int collapsedHeight)
  {
	  this.collapsedHeight = collapsedHeight;
  }
  private void setDuration(int duration)
  {
	  this.duration = duration;
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();

    this.handle = findViewById(this.handleId);
    if (this.handle == null) {
      throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
    }
    this.content = findViewById(this.contentId);
    if (this.content == null) {
      throw new IllegalArgumentException("The content attribute must refer to an existing child.");
    }
    // Content starts clipped to collapsedHeight, which agrees with expanded being false.
    ViewGroup.LayoutParams layoutParams = this.content.getLayoutParams();
    layoutParams.height = this.collapsedHeight;
    this.content.setLayoutParams(layoutParams);
    if (((this.content instanceof TextView)) && (this.contentTextView == null)) {
      this.contentTextView = ((TextView)this.content);
    }

    // One toggler is shared by the handle and the content, so a click on either flips the same
    // state.
    PanelToggler toggler = new PanelToggler();
    this.handle.setOnClickListener(toggler);
    this.content.setOnClickListener(toggler);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Measure the content with an unspecified height to find its full height.
    this.content.measure(widthMeasureSpec, 0);
    this.expandedHeight = this.content.getMeasuredHeight();
    // For example, content 300 px tall with collapsedHeight 400 hides the handle and makes clicks
    // no-ops; with collapsedHeight 200 the handle stays visible.
    if (this.expandedHeight < this.collapsedHeight) {
      this.handle.setVisibility(View.GONE);
    } else {
      this.handle.setVisibility(View.VISIBLE);
    }
    // The parent is measured after the visibility change, so a hidden handle takes no space.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private String getPanelTitle()
  {
    return this.panelTitle;
  }

  private void setPanelTitle(String panelTitle)
  {
    this.panelTitle = panelTitle;
  }
  private String getPanelSubtitle() {
    return this.panelSubtitle;
  }
  private void setPanelSubtitle(String panelSubtitle) {
    this.panelSubtitle = panelSubtitle;
  }

  public static interface OnExpandListener
  {
    void onExpand();

    void onCollapse();
  }

  private static class DefaultOnExpandListener
    implements ExpandablePanel.OnExpandListener
  {
	private ExpandablePanel panel;

    private DefaultOnExpandListener(ExpandablePanel panel)
    {
      this.panel = panel;
    }

    public final void onExpand()
    {
    }

    public final void onCollapse()
    {
    }
  }

  /**
   * Sets the content height linearly in interpolated time; from 200 to 500 the delta is 300,
   * giving 350 at time 0.5.
   */
  class ExpandAnimation extends Animation
  {
    private final int startHeight;
    private final int heightDelta;

    public ExpandAnimation(int fromHeight, int toHeight)
    {
      this.startHeight = fromHeight;
      this.heightDelta = (toHeight - fromHeight);
    }

    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
      ViewGroup.LayoutParams layoutParams = ExpandablePanel.this.content.getLayoutParams();
      layoutParams.height = ((int)(this.startHeight + this.heightDelta * interpolatedTime));
      ExpandablePanel.this.content.setLayoutParams(layoutParams);
    }

    /**
     * Tells the animation framework that the view's bounds change while it runs.
     */
    public boolean willChangeBounds()
    {
      return true;
    }
  }

  class PanelToggler  implements View.OnClickListener
  { 
	  
	private PanelToggler(){
		
	}
    /**
     * The flag flips as soon as the animation starts, so a click during a running animation starts
     * the reverse from the endpoint height, not from the current height.
     */
    public void onClick(View view)
    {
      // GONE is the state set in onMeasure when the content needs no expanding.
      if (ExpandablePanel.this.handle.getVisibility() == View.GONE) {
        return;
      }
      Object animation;
      if (ExpandablePanel.this.expanded)
      {
    	  if (ExpandablePanel.this.arrowView == null) 
    	  {
    		  // Arrow lookup is retried here because the constructor may have run before the
    		  // children existed.
    		  ExpandablePanel.this.arrowView = ((ImageView)ExpandablePanel.this.findViewById(ExpandablePanel.this.arrowId));
    	  }
    	  if (ExpandablePanel.this.arrowView != null) {
    		  ExpandablePanel.this.arrowView.setImageResource(R.drawable.ic_expand_more_grey600_36dp);
    	  }
    	  ExpandablePanel.ExpandAnimation expandAnimation = new ExpandablePanel.ExpandAnimation(ExpandablePanel.this.expandedHeight, ExpandablePanel.this.collapsedHeight);
          animation = expandAnimation;
      }
      else
      {
    	  if (ExpandablePanel.this.arrowView == null) 
    	  {
    		  ExpandablePanel.this.arrowView = ((ImageView)ExpandablePanel.this.findViewById(ExpandablePanel.this.arrowId));
    	  }  
    	  if (ExpandablePanel.this.arrowView != null) {
    		  ExpandablePanel.this.arrowView.setImageResource(R.drawable.ic_expand_less_grey600_36dp);
    	  }
    	  ExpandablePanel.ExpandAnimation expandAnimation = new ExpandablePanel.ExpandAnimation(ExpandablePanel.this.collapsedHeight, ExpandablePanel.this.expandedHeight);
          animation = expandAnimation;
      }
      ((Animation)animation).setDuration(ExpandablePanel.this.duration);
      ExpandablePanel.this.content.startAnimation((Animation)animation);
      ExpandablePanel.this.expanded = (!ExpandablePanel.this.expanded);
    }
  }
}
