/*
 * Binds HttpServer for the injector; get forwards to HttpServiceModule.getHttpServer, so what gets
 * built is decided by that method alone.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.server.http.HttpServer;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class HttpServiceModule$$ModuleAdapter$GetHttpServerProvidesAdapter extends ProvidesBinding<HttpServer> implements Provider<HttpServer> {

	public HttpServiceModule$$ModuleAdapter$GetHttpServerProvidesAdapter(HttpServiceModule module) {
		super("com.brivivan.server.http.HttpServer", true, "com.brivivan.android.pc.servers.http.HttpServiceModule", "getHttpServer");
		// Kept so get reaches the same module instance that getBindings passed to all four
		// adapters.
		this.module = module;
		setLibrary(true);
	}

	private final HttpServiceModule module;

	@Override
	public HttpServer get() {
		return module.getHttpServer();
	}
}
