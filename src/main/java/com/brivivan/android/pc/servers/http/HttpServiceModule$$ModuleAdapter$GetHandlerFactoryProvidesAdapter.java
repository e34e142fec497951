/*
 * Exposes HttpServiceModule.getHandlerFactory to the injector as the DaggerHttpHandlerFactory
 * binding, forwarding every get call to the module instance passed in at construction.
 */
package com.brivivan.android.pc.servers.http;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class HttpServiceModule$$ModuleAdapter$GetHandlerFactoryProvidesAdapter extends ProvidesBinding<DaggerHttpHandlerFactory> implements Provider<DaggerHttpHandlerFactory> {

	public HttpServiceModule$$ModuleAdapter$GetHandlerFactoryProvidesAdapter(HttpServiceModule module) {
		// Arguments are the binding key, the singleton flag mirroring @Singleton, the owning
		// module's class name and the provider method's name.
		super("com.brivivan.android.pc.servers.http.DaggerHttpHandlerFactory", true, "com.brivivan.android.pc.servers.http.HttpServiceModule", "getHandlerFactory");
		this.module = module;
		setLibrary(true);
	}

	private final HttpServiceModule module;

	@Override
	public DaggerHttpHandlerFactory get() {
		return module.getHandlerFactory();
	}
}
