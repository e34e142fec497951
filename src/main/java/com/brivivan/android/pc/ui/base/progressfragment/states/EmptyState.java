/*
 * Supplies R.id.common_empty as the view id that ShowState asks for through getViewId; everything
 * else comes from ShowState.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's empty region (common_empty). */
public class EmptyState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_empty;
	}
}
