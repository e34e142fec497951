/*
 * Holds a state's root view and its two fade animations. Each call to show or hide looks the view
 * up again by id under the root, so no view reference is kept. Either animation may be null, and
 * then the change is instant.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

import android.view.View;
import android.view.animation.Animation;

/**
 * One region of a progress fragment's layout (empty, progress, error, content...). The fragment
 * shows one state at a time: show() makes the state's view visible, hide() hides it again, each
 * optionally through the shared fade animations.
 */
public abstract class ShowState {
	protected Animation fadeIn;
	protected Animation fadeOut;
	protected View root;

	public void setShowAnimation(Animation animation) {
		this.fadeIn = animation;
	}

	public void setHideAnimation(Animation animation) {
		this.fadeOut = animation;
	}

	public void setRootView(View root) {
		this.root = root;
	}

	/** The id of the view in the progress fragment's layout that this state shows. */
	protected abstract int getViewId();

	protected View getView() {
		// This is null when setRootView has not run yet or when the root holds no view with this
		// id; show and hide then do nothing.
		return root == null ? null : root.findViewById(getViewId());
	}

	public void show(boolean animate) {
		View v = getView();
		if (v == null) return;
		// Cancels a fade still running from an earlier call, so the new change starts cleanly.
		v.clearAnimation();
		if (animate && fadeIn != null) {
			v.startAnimation(fadeIn);
		}
		v.setVisibility(View.VISIBLE);
	}

	public void hide(boolean animate) {
		View v = getView();
		if (v == null) return;
		v.clearAnimation();
		if (animate && fadeOut != null) {
			v.startAnimation(fadeOut);
		}
		v.setVisibility(View.GONE);
	}
}
