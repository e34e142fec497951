/*
 * Dagger module that declares both browser activities as injection targets; complete = false lets
 * other modules supply their dependencies.
 */
package com.brivivan.android.pc.ui.market.web;

import android.app.Activity;

import dagger.Module;

@Module(complete = false,
        injects = {WebBrowserActivity_.class, H5WebBrowserActivity_.class})
public class WebBrowserActivityModule
{
	private Activity activity;

	public WebBrowserActivityModule(Activity activity)
	{
		this.activity = activity;
	}
}
