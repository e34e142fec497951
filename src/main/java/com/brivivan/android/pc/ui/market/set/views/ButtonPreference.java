/*
 * A settings row with a title, an optional summary and an action button, configured from
 * ButtonPreference XML attributes. The two-argument constructor reads the attributes into fields.
 * bindValues copies them into the child views once the generated subclass has injected those
 * views. Button clicks go through onButtonClicked to the stored clickListener.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlator.tui.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903122)
public class ButtonPreference extends RelativeLayout
{

	@ViewById(2131296460)
	TextView summaryView;

	@ViewById(2131296336)
	TextView titleView;

	@ViewById(2131296458)
	Button actionButton;

    View.OnClickListener clickListener;

    private String buttonText;
    private String summary;
    private boolean showSummary;
    private String title;

    public ButtonPreference(Context paramContext)
    {
        super(paramContext);
    }

    public ButtonPreference(Context paramContext, AttributeSet paramAttributeSet)
    {
      super(paramContext, paramAttributeSet);
      // Styleable indexes 0 to 3 give the button text, title, summary and show-summary flag; a
      // missing show-summary attribute means the summary is shown.
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.ButtonPreference);
      this.title = localTypedArray.getString(1);
      this.summary = localTypedArray.getString(2);
      this.buttonText = localTypedArray.getString(0);
      this.showSummary = localTypedArray.getBoolean(3, true);
      localTypedArray.recycle();
    }

    /**
     * Runs only after view injection, because the view fields are null before it. With the
     * one-argument constructor no attributes are read, so the texts stay null and showSummary
     * stays false, which hides the summary.
     */
    @AfterViews
    final void bindValues()
    {
      this.titleView.setText(this.title);
      this.summaryView.setText(this.summary);
      this.actionButton.setText(this.buttonText);

      int visibility;
      // A hidden summary is GONE, so it takes up no layout space.
      if (this.showSummary)
        visibility = View.VISIBLE;
      else
        visibility = View.GONE;
      this.summaryView.setVisibility(visibility);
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

    @Click(2131296458)
    public final void onButtonClicked()
    {
      // The listener receives the whole row rather than the button; with no listener set, a click
      // does nothing.
      if (this.clickListener != null)
        this.clickListener.onClick(this);
    }

    private void setClickListener(View.OnClickListener listener)
    {
      this.clickListener = listener;
    }
}
