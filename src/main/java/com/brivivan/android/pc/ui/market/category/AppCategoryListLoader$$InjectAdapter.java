package com.brivivan.android.pc.ui.market.category;

import android.content.Context;

import com.brivivan.android.pc.requests.CategoriesHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for the loader: Context comes through the constructor, httpHandler through field
 * injection.
 */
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
	public final void attach(Linker paramLinker) {
		this.context = ((Binding) paramLinker.requestBinding(
				"android.content.Context", AppCategoryListLoader.class,
				getClass().getClassLoader()));
		this.httpHandler = ((Binding) paramLinker
				.requestBinding(
						"com.brivivan.android.pc.requests.CategoriesHttpHandler",
						AppCategoryListLoader.class, getClass().getClassLoader()));
	}

	/**
	 * Context goes into the first set as a constructor dependency and httpHandler into the second
	 * as a field; swapping them would misreport what get() versus injectMembers needs.
	 */
	@Override
	public final void getDependencies(Set<Binding<?>> paramSet1,
			Set<Binding<?>> paramSet2) {
		paramSet1.add(this.context);
		paramSet2.add(this.httpHandler);
	}

	@Override
	public final AppCategoryListLoader get() {
		AppCategoryListLoader localAppCategoryListLoader = new AppCategoryListLoader(
				(Context) this.context.get());
		// Field injection follows construction, so httpHandler is null inside the constructor.
		injectMembers(localAppCategoryListLoader);
		return localAppCategoryListLoader;
	}

	@Override
	public final void injectMembers(AppCategoryListLoader paramAppCategoryListLoader) {
		paramAppCategoryListLoader.httpHandler = ((CategoriesHttpHandler) this.httpHandler
				.get());
	}
}
