/*
 * Tells the injector what HttpServiceModule offers: the members-injection keys it serves, its
 * settings, how to create the module and its four provider bindings. The injector calls newModule,
 * then passes that instance to getBindings, so all four provider adapters share one module object.
 */
package com.brivivan.android.pc.servers.http;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class HttpServiceModule$$ModuleAdapter extends ModuleAdapter<HttpServiceModule> {
	private static final String[] INJECTS = { "members/com.brivivan.android.pc.servers.http.HttpService", "members/com.brivivan.android.pc.services.LocalService",
	};
	private static final Class<?>[] STATIC_INJECTIONS = { };
	private static final Class<?>[] OVERRIDES = { };

	public HttpServiceModule$$ModuleAdapter() {
		// The trailing false and true mirror complete = false and library = true on the module
		// annotation.
		super(HttpServiceModule.class, INJECTS, STATIC_INJECTIONS, false, OVERRIDES, false, true);
	}

	@Override
	public HttpServiceModule newModule() {
		return new HttpServiceModule();
	}

	@Override
	public void getBindings(BindingsGroup map, HttpServiceModule module) {
		map.contributeProvidesBinding("com.brivivan.server.http.socket.SocketFactory", new HttpServiceModule$$ModuleAdapter$GetNormalSocketFactoryProvidesAdapter(module));
		map.contributeProvidesBinding("com.brivivan.android.pc.servers.http.DaggerHttpHandlerFactory", new HttpServiceModule$$ModuleAdapter$GetHandlerFactoryProvidesAdapter(module));
		map.contributeProvidesBinding("com.brivivan.server.http.HttpServer", new HttpServiceModule$$ModuleAdapter$GetHttpServerProvidesAdapter(module));
		map.contributeProvidesBinding("com.brivivan.server.http.security.Authorizer", new HttpServiceModule$$ModuleAdapter$GetAuthorizerProvidesAdapter(module));
	}
}
