/*
 * A vertical header row that shows one title; AndroidAnnotations inflates the
 * ap_app_must_header_item layout and injects titleView, and setTitle then writes text into that
 * view.
 */
package com.brivivan.android.pc.ui.market.appmust;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ap_app_must_header_item)
public class AppMustHeaderView
  extends LinearLayout
{

	@ViewById(R.id.title)
	TextView titleView;

	public AppMustHeaderView(Context context)
	{
		super(context);
		// 1 is LinearLayout.VERTICAL, so the inflated children stack top to bottom; both
		// constructors set it.
		setOrientation(1);
	}

	public AppMustHeaderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(1);
	}

	/**
	 * Works only after the generated subclass has injected titleView; before then the field is
	 * null and the call throws.
	 */
	public final void setTitle(String title)
	{
	  TextView textView = titleView;
	  textView.setText(title);
	}
}
