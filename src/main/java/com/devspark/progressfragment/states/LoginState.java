/*
 * Supplies the login view's id. Showing, hiding and fading all come from ShowState.
 */
package com.devspark.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's login region (common_login). */
public class LoginState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_login;
	}
}
