/*
 * Provides the SocketFactory binding by calling HttpServiceModule.getNormalSocketFactory on the
 * held module; the module adapter's getBindings registers it under the SocketFactory key.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.server.http.socket.SocketFactory;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class HttpServiceModule$$ModuleAdapter$GetNormalSocketFactoryProvidesAdapter extends ProvidesBinding<SocketFactory> implements Provider<SocketFactory> {

	public HttpServiceModule$$ModuleAdapter$GetNormalSocketFactoryProvidesAdapter(HttpServiceModule module) {
		super("com.brivivan.server.http.socket.SocketFactory", true, "com.brivivan.android.pc.servers.http.HttpServiceModule", "getNormalSocketFactory");
		this.module = module;
		// Library mode, like the module's library = true, lets the binding go unused without being
		// reported.
		setLibrary(true);
	}

	private final HttpServiceModule module;

	@Override
	public SocketFactory get() {
		return module.getNormalSocketFactory();
	}
}
