/*
 * A title bar that inflates its own layout into itself, wires the search, task manager, back and
 * more buttons to small listener classes, and offers title and badge setters to the screen that
 * hosts it. The listeners reach back into the package-private fields activity, popupWindow and
 * moreButton, so those must be set before any click. The badge on the task manager button and the
 * more menu popup are each created lazily on first use and then reused. While the popup is open
 * the more button shows a different background, which the dismiss listener restores.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.R;

public class TitleView extends RelativeLayout {
	private LinearLayout	searchButton;
	private LinearLayout	taskManagerButton;
	LinearLayout			moreButton;
	private LinearLayout	backButton;
	private TextView		titleText;

	LinearLayout			appManagerItem;
	LinearLayout			cancelItem;
	LinearLayout			feedBackItem;
	LinearLayout			aboutItem;

	/**
	 * Stays null until the first showPopup call, which is why the menu item listeners check it
	 * before dismissing.
	 */
	PopupWindow				popupWindow;

	/**
	 * Host activity, taken by casting the constructor's context, so a context that is not an
	 * Activity throws ClassCastException; every listener starts screens and transitions through
	 * it.
	 */
	Activity				activity;

	/**
	 * Null until a badge method first runs; each public badge method calls initBadge on demand, so
	 * callers need no setup step.
	 */
	BadgeView				badgeView;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching to this RelativeLayout makes the inflated children part of this view, so the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(2130903113, this, true);
		activity = (Activity) context;
		searchButton = (LinearLayout) findViewById(R.id.title_bar_search);
		taskManagerButton = (LinearLayout) findViewById(R.id.title_bar_task_manager);
		moreButton = (LinearLayout) findViewById(R.id.title_bar_more);
		backButton = (LinearLayout) findViewById(R.id.title_bar_back);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		searchButton.setOnClickListener(new TitleView$1(this));
		taskManagerButton.setOnClickListener(new TitleView$2(this));
		backButton.setOnClickListener(new TitleView$3(this));
		// Listeners are bound here, in the constructor, so the buttons respond as soon as the view
		// is inflated from XML.
		moreButton.setOnClickListener(new TitleView$4(this));
	}

	private void initViews() {
		searchButton = (LinearLayout) findViewById(R.id.title_bar_search);
		taskManagerButton = (LinearLayout) findViewById(R.id.title_bar_task_manager);
		moreButton = (LinearLayout) findViewById(R.id.title_bar_more);
		backButton = (LinearLayout) findViewById(R.id.title_bar_back);
		titleText = (TextView) findViewById(R.id.title_bar_text);
	}

	/**
	 * Sets the title text, interpreted as HTML.
	 */
	public void setTitle(String title) {
		// Html.fromHtml parses markup, so a title like "<b>Apps</b>" shows in bold, while
		// setTitleText shows the same string literally.
		titleText.setText(Html.fromHtml(title));
	}

	/** Sets the title as plain text. */
	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void setTitleResource(int resId) {
		// The int overload of setText looks the text up as a string resource, so resId must be a
		// string id, not a raw number to display.
		titleText.setText(resId);
	}

	/** Shows the title, or hides it when disabled. */
	public void setTitleEnabled(boolean enabled) {
		// GONE rather than INVISIBLE also frees the title's layout space.
		titleText.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Creates the badge shown on the task manager button.
	 */
	private void initBadge() {
		// The badge is attached to the task manager button and starts with text "0", so a later
		// increment or parse begins from zero.
		badgeView = new BadgeView(activity, taskManagerButton);
		badgeView.setTextColor(-1);
		badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		badgeView.setTextSize(12);
		badgeView.setText("0");
	}

	public void incrementBadge() {
		if (badgeView == null) {
			initBadge();
		}
		// Adds one to the badge's current number and shows it; for example, a fresh badge goes
		// from "0" to "1".
		badgeView.increment(1);
		badgeView.show();
	}

	private void decrementBadge() {
		if (badgeView == null) {
			initBadge();
		}
		// The count is parsed back from the badge text, so it relies on getText returning a String
		// that holds an integer. With "3" the badge drops to 2 and stays shown; with "1" it drops
		// to 0 and hides; with "0" the text is left as it is and the badge hides.
		int count = Integer.parseInt((String) badgeView.getText());
		if (count > 1) {
			badgeView.increment(-1);
			badgeView.show();
		}
		else {
			if (count == 1) {
				badgeView.increment(-1);
			}
			badgeView.hide();
		}
	}

	public void setBadgeCount(int count) {
		if (badgeView == null) {
			initBadge();
		}
		// Any count is written as text, but only a positive count shows the badge; with 0 or a
		// negative number the text is set and the badge is hidden.
		badgeView.setText(String.valueOf(count));
		if (count > 0) {
			badgeView.show();
		}
		else {
			badgeView.hide();
		}
	}

	public void hideMoreButton() {
		// GONE also takes the more button out of the layout, so its menu cannot be opened.
		moreButton.setVisibility(View.GONE);
	}

	private void bindClickListeners() {
		searchButton.setOnClickListener(new TitleView$1(this));
		taskManagerButton.setOnClickListener(new TitleView$2(this));
		backButton.setOnClickListener(new TitleView$3(this));
		moreButton.setOnClickListener(new TitleView$4(this));
	}

	/**
	 * Shows the "more" menu below the more button, creating the popup on first use.
	 */
	void showPopup(View view) {
		// The window is built only once; later calls skip this block and reuse it. It is focusable
		// and touchable outside, so tapping elsewhere dismisses it and fires TitleView$5.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(activity);
			popupWindow.setContentView(view);
			popupWindow.setWidth((int) getResources().getDimension(2131361813));
			popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(getResources().getDrawable(2130837662));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setOnDismissListener(new TitleView$5(this));
		}
		// The background is swapped before the menu is shown, and TitleView$5 puts it back when
		// the popup is dismissed.
		moreButton.setBackgroundResource(2130837793);
		popupWindow.showAsDropDown(moreButton);
	}
}
