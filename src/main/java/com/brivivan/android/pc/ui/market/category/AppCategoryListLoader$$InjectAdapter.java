/*
 * Builds AppCategoryListLoader for a Dagger object graph. attach resolves the Context and
 * CategoriesHttpHandler bindings. get passes the Context to the @Inject constructor and then fills
 * httpHandler through injectMembers. attach must run before get.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;

import com.brivivan.android.pc.requests.CategoriesHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppCategoryListLoader$$InjectAdapter extends
		Binding<AppCategoryListLoader> implements Provider<AppCategoryListLoader>,
		MembersInjector<AppCategoryListLoader> {
	private Binding<Context> context;
	private Binding<CategoriesHttpHandler> httpHandler;

	public AppCategoryListLoader$$InjectAdapter() {
		super("com.brivivan.android.pc.ui.market.category.AppCategoryListLoader",
				"members/com.brivivan.android.pc.ui.market.category.AppCategoryListLoader",
				false, AppCategoryListLoader.class);
	}

	@Override
	public final void attach(Linker linker) {
		this.context = ((Binding) linker.requestBinding(
				"android.content.Context", AppCategoryListLoader.class,
				getClass().getClassLoader()));
		this.httpHandler = ((Binding) linker
				.requestBinding(
						"com.brivivan.android.pc.requests.CategoriesHttpHandler",
						AppCategoryListLoader.class, getClass().getClassLoader()));
	}

	@Override
	public final void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// The Context is a constructor dependency and the handler a field dependency, matching how
		// get and injectMembers use them.
		getBindings.add(this.context);
		injectMembersBindings.add(this.httpHandler);
	}

	@Override
	public final AppCategoryListLoader get() {
		AppCategoryListLoader result = new AppCategoryListLoader(this.context.get());
		injectMembers(result);
		return result;
	}

	@Override
	public final void injectMembers(AppCategoryListLoader object) {
		// Only sets the handler on an existing loader; the Context was already fixed by the
		// constructor.
		object.httpHandler = this.httpHandler.get();
	}
}
