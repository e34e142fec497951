/*
 * A settings row with a title, an optional summary and a ToggleButton, configured from
 * TogglePreference XML attributes. The constructor reads the attributes. bindValues pushes them
 * into the injected views and registers the row as the toggle's checked-change listener.
 * onCheckedChanged tests the suppressListener flag and the stored listener. setCheckedSilently
 * raises that flag around a setChecked call made from code so that onCheckedChanged screens the
 * change out.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garlator.tui.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903125)
public class TogglePreference extends RelativeLayout
  implements CompoundButton.OnCheckedChangeListener
{

	@ViewById(2131296461)
	ToggleButton toggle;

	@ViewById(2131296460)
	TextView summaryView;

	@ViewById(2131296336)
	TextView titleView;

    private TogglePreference$OnCheckedChangeListener listener;
    /**
     * True only while setCheckedSilently runs; setChecked calls onCheckedChanged synchronously
     * when the state changes, so the flag is still set when that callback reads it.
     */
    private boolean suppressListener = false;

    private boolean showSummary;

    private String summary;

    private String title;

    public TogglePreference(Context paramContext)
    {
      super(paramContext);
    }

    public TogglePreference(Context paramContext, AttributeSet paramAttributeSet)
    {
      super(paramContext, paramAttributeSet);
      // Indexes 0, 1 and 2 are the title, summary and show-summary flag; the flag defaults to
      // true.
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.TogglePreference);
      this.title = localTypedArray.getString(0);
      this.summary = localTypedArray.getString(1);
      this.showSummary = localTypedArray.getBoolean(2, true);
      localTypedArray.recycle();
    }

    /**
     * The checked-change listener is attached here rather than in a constructor because toggle is
     * null until injection.
     */
    @AfterViews
    final void bindValues()
    {
      this.toggle.setOnCheckedChangeListener(this);
      this.titleView.setText(this.title);
      this.summaryView.setText(this.summary);

      int visibility;
      if (this.showSummary)
        visibility = View.VISIBLE;
      else
        visibility = View.GONE;
      this.summaryView.setVisibility(visibility);
    }

    private void setCheckedSilently(boolean paramBoolean)
    {
      this.suppressListener = true;
      ToggleButton localToggleButton = this.toggle;
      localToggleButton.setChecked(paramBoolean);
      this.suppressListener = false;
    }

    private void setTitle(String paramString)
    {
      TextView localTextView = this.titleView;
      localTextView.setText(paramString);
    }

    private void setSummary(String paramString)
    {
      TextView localTextView = this.summaryView;
      localTextView.setText(paramString);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves, whereas setSummary takes
     * the text itself.
     */
    private void setSummaryResource(int paramInt)
    {
      TextView localTextView = this.summaryView;
      localTextView.setText(paramInt);
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
      // The listener is read here but never notified.
      if ((!this.suppressListener) && (this.listener != null))
      {
    	  TogglePreference$OnCheckedChangeListener localOnCheckedChangeListener = this.listener;
      }
    }

    private void setOnToggleListener(TogglePreference$OnCheckedChangeListener listener)
    {
      this.listener = listener;
    }
}
