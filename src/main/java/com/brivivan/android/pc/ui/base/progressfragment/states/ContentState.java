/*
 * Supplies R.id.common_content as the view id that ShowState asks for through getViewId;
 * everything else comes from ShowState.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's content region (common_content). */
public class ContentState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_content;
	}
}
