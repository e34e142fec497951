/*
 * Builds Appv2Handler objects and fills their injected fields for the injector. attach must run
 * first: it looks up the bindings for the DAO, the APK cache manager, a Lazy AppManager and the
 * AnnotationHandler members. get and injectMembers then read from those bindings, and would hit
 * null fields if called before attach.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.db.AppCacheDao;
import com.brivivan.server.http.handlers.annotation.AnnotationHandler;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Appv2Handler$$InjectAdapter extends Binding<Appv2Handler> implements Provider<Appv2Handler>, MembersInjector<Appv2Handler> {
	private Binding<AppCacheDao> appCacheDao;
	private Binding<ApkCacheManager> apkCacheManager;
	private Binding<Lazy<AppManager>> appManager;
	private Binding<AnnotationHandler> supertype;

	public Appv2Handler$$InjectAdapter() {
		// Provider key, members-injection key, and not a singleton, so each get returns a new
		// handler.
		super("com.brivivan.android.pc.servers.http.handlers.Appv2Handler", "members/com.brivivan.android.pc.servers.http.handlers.Appv2Handler", false, Appv2Handler.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		appCacheDao = (Binding<AppCacheDao>) linker.requestBinding("com.brivivan.db.AppCacheDao", Appv2Handler.class, getClass().getClassLoader());
		apkCacheManager = (Binding<ApkCacheManager>) linker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", Appv2Handler.class, getClass().getClassLoader());
		appManager = (Binding<Lazy<AppManager>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.components.install.AppManager>", Appv2Handler.class, getClass().getClassLoader());
		// The extra false and true let the AnnotationHandler members binding be requested even if
		// that class has no injectable members of its own, in library mode.
		supertype = (Binding<AnnotationHandler>) linker.requestBinding("members/com.brivivan.server.http.handlers.annotation.AnnotationHandler", Appv2Handler.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All four go to the members set only, since get uses the no-argument constructor and
		// needs no constructor bindings.
		injectMembersBindings.add(appCacheDao);
		injectMembersBindings.add(apkCacheManager);
		injectMembersBindings.add(appManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public Appv2Handler get() {
		Appv2Handler result = new Appv2Handler();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(Appv2Handler object) {
		object.appCacheDao = appCacheDao.get();
		object.apkCacheManager = apkCacheManager.get();
		// Getting the Lazy only wraps the binding; AppManager itself is built on the first
		// Lazy.get.
		object.appManager = appManager.get();
		// Superclass fields are filled last, after this class's own three fields.
		supertype.injectMembers(object);
	}
}
