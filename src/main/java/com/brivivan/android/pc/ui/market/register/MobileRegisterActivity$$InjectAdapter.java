/*
 * Supplies MobileRegisterActivity to a Dagger 1 object graph, both as a provider and as a members
 * injector. attach resolves, by string key, bindings for the four injected fields and for
 * BaseActivity's own members injector. getDependencies reports all five as members-injection
 * dependencies. get builds a new activity and runs injectMembers, which fills this class's fields
 * and then hands the object to the BaseActivity injector. attach has to run before get or
 * injectMembers, because every binding field is null until then.
 */
package com.brivivan.android.pc.ui.market.register;

import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MobileRegisterActivity$$InjectAdapter extends Binding<MobileRegisterActivity>
		implements MembersInjector<MobileRegisterActivity>, Provider<MobileRegisterActivity> {
	private Binding<AccountApi> accountApi;
	private Binding<UmengHelper> umengHelper;
	private Binding<StringHelper> stringHelper;
	private Binding<UserStorage> userStorage;
	private Binding<BaseActivity> supertype;

	public MobileRegisterActivity$$InjectAdapter() {
		// The first key provides the activity and the members/ key injects an existing one; false
		// marks the binding as not a singleton, so each get() builds a new instance.
		super("com.brivivan.android.pc.ui.market.register.MobileRegisterActivity", "members/com.brivivan.android.pc.ui.market.register.MobileRegisterActivity", false,
				MobileRegisterActivity.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		accountApi = (Binding<AccountApi>) linker.requestBinding("com.brivivan.android.pc.api.account.AccountApi", MobileRegisterActivity.class, getClass().getClassLoader());
		umengHelper = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", MobileRegisterActivity.class, getClass().getClassLoader());
		stringHelper = (Binding<StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", MobileRegisterActivity.class, getClass().getClassLoader());
		userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MobileRegisterActivity.class, getClass().getClassLoader());
		// The members/ key asks for BaseActivity's field injector rather than a provider of
		// BaseActivity, so the superclass's injected fields are handled by its own binding.
		supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", MobileRegisterActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All five go into the members set, because the activity is built with a no-arg
		// constructor and needs these only for field injection.
		injectMembersBindings.add(accountApi);
		injectMembersBindings.add(umengHelper);
		injectMembersBindings.add(stringHelper);
		injectMembersBindings.add(userStorage);
		injectMembersBindings.add(supertype);
	}

	@Override
	public MobileRegisterActivity get() {
		MobileRegisterActivity result = new MobileRegisterActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MobileRegisterActivity object) {
		object.accountApi = accountApi.get();
		object.umengHelper = umengHelper.get();
		object.stringHelper = stringHelper.get();
		object.userStorage = userStorage.get();
		// Superclass fields are filled after this class's own fields.
		supertype.injectMembers(object);
	}

}
