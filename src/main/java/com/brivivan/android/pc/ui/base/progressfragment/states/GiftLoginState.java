/*
 * Picks the common_gift_login view as the region ShowState shows and hides; everything else is
 * inherited.
 */
package com.brivivan.android.pc.ui.base.progressfragment.states;

import com.brivivan.android.pc.R;

/** Shows the progress fragment's giftlogin region (common_gift_login). */
public class GiftLoginState extends ShowState {
	@Override
	protected int getViewId() {
		return R.id.common_gift_login;
	}
}
