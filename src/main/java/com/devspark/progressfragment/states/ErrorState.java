/*
 * Supplies the error view's id. Showing, hiding and fading all come from ShowState.
 */
package com.devspark.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's error region (common_error). */
public class ErrorState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_error;
	}
}
