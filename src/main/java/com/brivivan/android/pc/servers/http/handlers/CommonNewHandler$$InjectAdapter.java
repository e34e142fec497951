/*
 * Creates CommonNewHandler objects and injects their PermissionHelper field for the injector.
 * attach must have linked the PermissionHelper and AnnotationHandler-members bindings before get
 * or injectMembers use them.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.android.pc.base.PermissionHelper;
import com.brivivan.server.http.handlers.annotation.AnnotationHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommonNewHandler$$InjectAdapter extends Binding<CommonNewHandler> implements Provider<CommonNewHandler>, MembersInjector<CommonNewHandler> {
	private Binding<PermissionHelper> permissionHelper;
	private Binding<AnnotationHandler> supertype;

	public CommonNewHandler$$InjectAdapter() {
		// Not a singleton: each get call constructs a new handler and injects it.
		super("com.brivivan.android.pc.servers.http.handlers.CommonNewHandler", "members/com.brivivan.android.pc.servers.http.handlers.CommonNewHandler", false, CommonNewHandler.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		permissionHelper = (Binding<PermissionHelper>) linker.requestBinding("com.brivivan.android.pc.base.PermissionHelper", CommonNewHandler.class, getClass().getClassLoader());
		supertype = (Binding<AnnotationHandler>) linker.requestBinding("members/com.brivivan.server.http.handlers.annotation.AnnotationHandler", CommonNewHandler.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both are members dependencies only, as construction uses the no-argument constructor.
		injectMembersBindings.add(permissionHelper);
		injectMembersBindings.add(supertype);
	}

	@Override
	public CommonNewHandler get() {
		CommonNewHandler result = new CommonNewHandler();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CommonNewHandler object) {
		object.permissionHelper = permissionHelper.get();
		// After permissionHelper is set, AnnotationHandler's own injected fields are filled
		// through the supertype binding.
		supertype.injectMembers(object);
	}
}
