/*
 * Hands the injector an Authorizer by delegating each get call to HttpServiceModule.getAuthorizer
 * on the module instance it holds.
 */
package com.brivivan.android.pc.servers.http;

import com.brivivan.server.http.security.Authorizer;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class HttpServiceModule$$ModuleAdapter$GetAuthorizerProvidesAdapter extends ProvidesBinding<Authorizer> implements Provider<Authorizer> {

	public HttpServiceModule$$ModuleAdapter$GetAuthorizerProvidesAdapter(HttpServiceModule module) {
		// The true flag marks the binding singleton, matching @Singleton on getAuthorizer;
		// setLibrary(true) matches the module's library = true setting.
		super("com.brivivan.server.http.security.Authorizer", true, "com.brivivan.android.pc.servers.http.HttpServiceModule", "getAuthorizer");
		this.module = module;
		setLibrary(true);
	}

	private final HttpServiceModule module;

	@Override
	public Authorizer get() {
		return module.getAuthorizer();
	}
}
