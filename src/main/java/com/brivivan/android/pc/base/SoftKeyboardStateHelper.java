/*
 * Detects the soft keyboard appearing and disappearing by watching global layouts of an activity's
 * root view. The constructor registers the helper as a layout listener. Each layout compares the
 * root view's height with the visible window frame, and treats a gap larger than a third of the
 * root height as the keyboard. keyboardVisible holds the last state, so listeners hear only the
 * transitions, not every layout pass.
 */
package com.brivivan.android.pc.base;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
	private final View view;
	private boolean keyboardVisible;
	private int keyboardHeight;

	public SoftKeyboardStateHelper(View activityRootView) {
		view = activityRootView;
		keyboardVisible = false;
		activityRootView.getViewTreeObserver()
				.addOnGlobalLayoutListener(this);
	}

	/**
	 * Example: root height 1920 and visible frame 0..1000 give a gap of 920, above the limit of
	 * 640, so the keyboard counts as shown with height 920. A gap exactly equal to the limit
	 * changes neither state.
	 */
	public void onGlobalLayout() {
		final Rect r = new Rect();
		view.getWindowVisibleDisplayFrame(r);
		final int heightDiff = view.getRootView().getHeight()
				- (r.bottom - r.top);

		final int keyBoardLimit = view.getRootView().getHeight() / 3;
		if (!keyboardVisible && heightDiff > keyBoardLimit) {
			keyboardVisible = true;
			notifyKeyboardShown(heightDiff);
		} else if (keyboardVisible && heightDiff < keyBoardLimit) {
			keyboardVisible = false;
			notifyKeyboardHidden();
		}
	}

	private void setKeyboardVisible(boolean isKeyboardVisible) {
		keyboardVisible = isKeyboardVisible;
	}

	private boolean isKeyboardVisible() {
		return keyboardVisible;
	}

	private int getKeyboardHeight() {
		return keyboardHeight;
	}

	public final void addListener(SoftKeyboardStateListener listener) {
		listeners.add(listener);
	}

	private void removeListener(SoftKeyboardStateListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Records the measured height, then calls listeners in the order they were added, skipping
	 * null entries.
	 */
	private void notifyKeyboardShown(int height) {
		keyboardHeight = height;
		for (SoftKeyboardStateListener listener : listeners) {
			if (listener != null) {
				listener.onKeyboardShown();
			}
		}
	}

	private void notifyKeyboardHidden() {
		for (SoftKeyboardStateListener listener : listeners) {
			if (listener != null) {
				listener.onKeyboardHidden();
			}
		}
	}

	public interface SoftKeyboardStateListener {

		void onKeyboardShown();

		void onKeyboardHidden();

	}
}
