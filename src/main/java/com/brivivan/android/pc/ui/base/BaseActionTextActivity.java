/*
 * Base activity whose header is an ActionBarTextView, wired so that back calls the overridable
 * onBackClicked and the action calls the abstract onActionClicked. Titles are mirrored into the
 * header, which must be built by createHeaderView before setTitle or setActionText is used.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.ActionBarTextView;
import com.brivivan.android.pc.ui.market.ActionBarTextView.OnActionClickListener;
import com.brivivan.android.pc.ui.market.ActionBarTextView_;

public abstract class BaseActionTextActivity extends BaseActionBarActivity {

	private ActionBarTextView actionBarTextView;

	@Override
	public View createHeaderView() {

		actionBarTextView = ActionBarTextView_.build(this);
		actionBarTextView
				.setOnActionClickListener(new OnActionClickListener() {

					@Override
					public void onBackClick() {
						// Unlike the button header, back goes through an overridable method, so
						// subclasses can intercept it instead of finishing.
						onBackClicked();
					}

					@Override
					public void onActionClick() {
						onActionClicked();
					}
				});
		return actionBarTextView;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		actionBarTextView.setTitleText(title);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		actionBarTextView.setTitleResource(titleId);
	}

	public final void setActionText(String text) {
		actionBarTextView.setActionText(text);
	}

	public void onBackClicked() {
		finish();
	}

	public final void setActionIcon(int resId) {
		((TextView) actionBarTextView.findViewById(R.id.actionbar_action)).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	/**
	 * 操作按钮的单击事件
	 */
	public abstract void onActionClicked();
}
