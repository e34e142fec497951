/*
 * Supplies the collect view's id. Showing, hiding and fading all come from ShowState.
 */
package com.devspark.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's collect region (common_collect). */
public class CollectState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_collect;
	}
}
