/*
 * Creates PassSafetyActivity instances and fills their injected fields for the Dagger 1 object
 * graph. attach asks the Linker for bindings of the three field types and for the BaseActivity
 * members binding. getDependencies reports those to the graph, and injectMembers reads each
 * binding into its field. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PassSafetyActivity$$InjectAdapter extends Binding<PassSafetyActivity>
        implements Provider<PassSafetyActivity>, MembersInjector<PassSafetyActivity> {
    private Binding<StringHelper> stringHelper;
    private Binding<AccountApi> accountApi;
    private Binding<UserStorage> userStorage;
    private Binding<BaseActivity> supertype;

    public PassSafetyActivity$$InjectAdapter() {
        // The first key provides the type, and the "members/" key serves field-only injection.
        // false marks the binding as not singleton, so each get() builds a new activity.
        super("com.brivivan.android.pc.ui.market.account.PassSafetyActivity", "members/com.brivivan.android.pc.ui.market.account.PassSafetyActivity", false, PassSafetyActivity.class);
    }

    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        this.stringHelper = (Binding<StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", PassSafetyActivity.class, getClass().getClassLoader());
        this.accountApi = (Binding<AccountApi>) linker.requestBinding("com.brivivan.android.pc.api.account.AccountApi", PassSafetyActivity.class, getClass().getClassLoader());
        this.userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", PassSafetyActivity.class, getClass().getClassLoader());
        // The "members/" key asks only for BaseActivity's field injection, since the activity
        // itself is built here.
        this.supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", PassSafetyActivity.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four are members dependencies; none go into getBindings because the activity is
        // built with its no-arg constructor.
        injectMembersBindings.add(this.stringHelper);
        injectMembersBindings.add(this.accountApi);
        injectMembersBindings.add(this.userStorage);
        injectMembersBindings.add(this.supertype);
    }

    public PassSafetyActivity get() {
        // Plain no-arg construction, then field injection.
        PassSafetyActivity activity = new PassSafetyActivity();
        injectMembers(activity);
        return activity;
    }

    public void injectMembers(PassSafetyActivity activity) {
        activity.stringHelper = this.stringHelper.get();
        activity.accountApi = this.accountApi.get();
        activity.userStorage = this.userStorage.get();
        // Superclass fields are injected after this class's own fields.
        this.supertype.injectMembers(activity);
    }
}
