/*
 * A placeholder state with view id 0 whose show and hide are empty, so it never changes any view's
 * visibility.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

/** The state before any other is shown: it owns no view, so showing or hiding it does nothing. */
public class NonState extends ShowState {
	@Override
	protected int getViewId() {
		return 0;
	}

	@Override
	public void show(boolean animate) {
	}

	@Override
	public void hide(boolean animate) {
	}
}
