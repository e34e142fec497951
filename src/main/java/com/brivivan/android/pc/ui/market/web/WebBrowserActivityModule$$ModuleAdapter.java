/*
 * Describes WebBrowserActivityModule to Dagger: members injection for the two browser activities,
 * with no static injections and no includes. The false flags say that it does not override, is
 * incomplete and is not a library module.
 */
package com.brivivan.android.pc.ui.market.web;

import dagger.internal.ModuleAdapter;

public final class WebBrowserActivityModule$$ModuleAdapter extends ModuleAdapter<WebBrowserActivityModule>
{
	/**
	 * Each key is "members/" followed by a class name and matches a class in the module's injects
	 * list.
	 */
	private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.web.WebBrowserActivity_", "members/com.brivivan.android.pc.ui.market.web.H5WebBrowserActivity_" };
	private static final Class<?>[] STATIC_INJECTIONS = { };
	private static final Class<?>[] INCLUDES = { };

	public WebBrowserActivityModule$$ModuleAdapter()
	{
		super(WebBrowserActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
	}

}
