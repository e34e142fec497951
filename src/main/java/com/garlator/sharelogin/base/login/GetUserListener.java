/*
 * Callback that receives a third-party user, on top of the shared BaseListener contract.
 */
package com.garlator.sharelogin.base.login;

import com.garlator.sharelogin.base.BaseListener;
import com.garlator.sharelogin.base.ThirdPartUser;

public interface GetUserListener extends BaseListener {
	void onUserReceived(ThirdPartUser user);
}
