/*
 * Picks the common_progress view as the region ShowState shows and hides; everything else is
 * inherited.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's progress region (common_progress). */
public class ProgressState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_progress;
	}
}
