/*
 * A clickable settings row with a title and an optional summary. The two-argument constructor
 * reads these from MorePreference XML attributes, and bindValues pushes them into the child views
 * after the generated subclass has injected those views.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlator.tui.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903123)
public class MorePreference extends RelativeLayout
{

	@ViewById(2131296460)
	TextView summaryView;

	@ViewById(2131296336)
	TextView titleView;

	private String title;

	private String summary;

	private boolean showSummary;

	public MorePreference(Context paramContext)
	{
	  super(paramContext);
	}

	public MorePreference(Context paramContext, AttributeSet paramAttributeSet)
	{
	  super(paramContext, paramAttributeSet);
	  // Styleable indexes 0, 1 and 2 hold the title, summary and show-summary flag; the flag
	  // defaults to true when the attribute is absent.
	  TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.MorePreference);
	  this.title = localTypedArray.getString(0);
	  this.summary = localTypedArray.getString(1);
	  this.showSummary = localTypedArray.getBoolean(2, true);
	  localTypedArray.recycle();
	  // Makes the row itself clickable, so it takes presses as a single unit.
	  setClickable(true);
	}

	/**
	 * Needs titleView and summaryView injected first, or both are null; after the one-argument
	 * constructor the texts are null and showSummary is false, so the summary is hidden.
	 */
	@AfterViews
	final void bindValues()
	{
	  this.titleView.setText(this.title);
	  this.summaryView.setText(this.summary);

	  int visibility;
	  // GONE removes a hidden summary from the layout.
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
}
