/*
 * Dagger binding that creates WallPaperHelper instances and fills their three injected fields from
 * other bindings. The linker calls attach first to resolve the FormatHelper, OkHttpUtil and
 * CacheHelper bindings. Until then the binding fields are null, so get and injectMembers depend on
 * that order. get builds the object with its no-arg constructor and then hands it to
 * injectMembers.
 */
package com.brivivan.android.pc.base;

import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WallPaperHelper$$InjectAdapter extends Binding<WallPaperHelper>
		implements
			MembersInjector<WallPaperHelper>,
			Provider<WallPaperHelper> {
	private Binding<FormatHelper> formatHelperBinding;
	private Binding<OkHttpUtil> okHttpUtilBinding;
	private Binding<CacheHelper> cacheHelperBinding;

	public WallPaperHelper$$InjectAdapter() {
		// Registers both the provision key and the members key for WallPaperHelper. The true flag
		// marks the binding as a singleton, matching the class annotation.
		super("com.brivivan.android.pc.base.WallPaperHelper",
				"members/com.brivivan.android.pc.base.WallPaperHelper", true,
				WallPaperHelper.class);
	}

	@Override
	public void attach(Linker linker) {
		formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding(
				"com.brivivan.android.pc.base.FormatHelper", WallPaperHelper.class,
				getClass().getClassLoader());
		okHttpUtilBinding = (Binding<OkHttpUtil>) linker.requestBinding(
				"com.brivivan.android.pc.utils.OkHttpUtil", WallPaperHelper.class,
				getClass().getClassLoader());
		cacheHelperBinding = (Binding<CacheHelper>) linker.requestBinding(
				"com.brivivan.android.pc.components.cache.CacheHelper",
				WallPaperHelper.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// These are reported as members-injection dependencies because they are assigned to fields
		// rather than passed to a constructor.
		injectMembersBindings.add(formatHelperBinding);
		injectMembersBindings.add(okHttpUtilBinding);
		injectMembersBindings.add(cacheHelperBinding);
	}

	@Override
	public WallPaperHelper get() {
		WallPaperHelper result = new WallPaperHelper();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(WallPaperHelper object) {
		object.formatHelper = formatHelperBinding.get();
		object.okHttpUtil = okHttpUtilBinding.get();
		object.cacheHelper = cacheHelperBinding.get();
	}

}
