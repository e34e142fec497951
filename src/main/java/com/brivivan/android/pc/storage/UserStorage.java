package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

/**
 * Holds the signed-in user info and login history in public fields.
 */
public class UserStorage {
	public TbUserInfo userInfo;
	public TbLoginHistoryInfo loginHistory;
	
	
	 private void clearUserInfo()
	    {
		 userInfo = null;
	    }
	    
	    /**
	     * Needs userInfo to be non-null; calling it after clearUserInfo fails with a
	     * NullPointerException.
	     */
	    private void markLoggedOut()
	    {
		 userInfo.isLogin = false;
	    }
	    
	    private void clearLoginHistory()
	    {
	    	loginHistory = null;
	    }

	    /**
	     * True while a user is stored and marked signed in.
	     */
	    public boolean isLoggedIn()
	    {
	    	return userInfo != null && userInfo.isLogin;
	    }

	    public boolean isLogin()
	    {
	    	return isLoggedIn();
	    }

	    /**
	     * The password or the bound account changed: the kept login record (with its token) is
	     * stale, so it is dropped; the user stays signed in.
	     */
	    public void onSafetyChanged()
	    {
	    	clearLoginHistory();
	    }
}
