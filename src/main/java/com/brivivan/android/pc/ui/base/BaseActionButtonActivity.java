/*
 * Base activity whose header is an ActionBarButtonView. The back button finishes the activity and
 * the action button calls the subclass's onActionClicked. Title changes are passed both to the
 * activity and to the header, so createHeaderView must have run before setTitle or setActionText
 * is called.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.ActionBarButtonView;
import com.brivivan.android.pc.ui.market.ActionBarButtonView.OnActionClickListener;
import com.brivivan.android.pc.ui.market.ActionBarButtonView_;

public abstract class BaseActionButtonActivity extends BaseActionBarActivity {

	private ActionBarButtonView actionBarButtonView;

	@Override
	public View createHeaderView() {
		actionBarButtonView = ActionBarButtonView_.build(this);
		actionBarButtonView
				.setOnActionClickListener(new OnActionClickListener() {

					@Override
					public void onBackClick() {
						finish();
					}

					@Override
					public void onActionClick() {
						onActionClicked();
					}
				});
		return actionBarButtonView;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Throws NullPointerException if called before createHeaderView has built the header.
		actionBarButtonView.setTitleText(title);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		actionBarButtonView.setTitleResource(titleId);
	}

	public final void setActionText(String text) {
		actionBarButtonView.setActionText(text);
	}

	private void setActionEnabled(boolean enabled) {
		actionBarButtonView.setActionEnabled(enabled);
	}

	private String getActionText() {
		return actionBarButtonView.getActionText();
	}

	private void finishActivity() {
		finish();
	}

	/**
	 * Shows the drawable resource at the action's left.
	 */
	private void setActionIcon(int resId) {
		((TextView) actionBarButtonView.findViewById(R.id.actionbar_action)).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	/**
	 * 操作按钮的单击事件
	 */
	public abstract void onActionClicked();
}
