/*
 * Dagger 1 binding that supplies PerfectInfoActivity and fills its six injected fields. attach
 * asks the Linker for one binding per dependency, plus BaseActivity's members binding.
 * getDependencies reports all seven as members-injection dependencies. injectMembers copies an
 * instance from each binding into the activity, then passes the same object to the supertype
 * binding. get builds a new activity and runs the same injection. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PerfectInfoActivity$$InjectAdapter extends Binding<PerfectInfoActivity> implements MembersInjector<PerfectInfoActivity>, Provider<PerfectInfoActivity> {
    private Binding<FormatHelper> formatHelper;
    private Binding<AccountApi> accountApi;
    private Binding<ConfigHelper> configHelper;
    private Binding<StringHelper> stringHelper;
    private Binding<OkHttpUtil> okHttpUtil;
    private Binding<UserStorage> userStorage;
    /**
     * Members-only binding of the parent class, so that BaseActivity's own injected fields get
     * filled as well.
     */
    private Binding<BaseActivity> supertype;

    public PerfectInfoActivity$$InjectAdapter() {
        // The provide key and the "members/" key name the same class. false marks the binding as
        // not a singleton, so each get() returns a new activity.
        super("com.brivivan.android.pc.ui.market.account.PerfectInfoActivity", "members/com.brivivan.android.pc.ui.market.account.PerfectInfoActivity", false, PerfectInfoActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", PerfectInfoActivity.class, getClass().getClassLoader());
        this.accountApi = (Binding<AccountApi>) linker.requestBinding("com.brivivan.android.pc.api.account.AccountApi", PerfectInfoActivity.class, getClass().getClassLoader());
        this.configHelper = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", PerfectInfoActivity.class, getClass().getClassLoader());
        this.stringHelper = (Binding<StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", PerfectInfoActivity.class, getClass().getClassLoader());
        this.okHttpUtil = (Binding<OkHttpUtil>) linker.requestBinding("com.brivivan.android.pc.utils.OkHttpUtil", PerfectInfoActivity.class, getClass().getClassLoader());
        this.userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", PerfectInfoActivity.class, getClass().getClassLoader());
        // The "members/" prefix asks for field injection rather than a provider. false lets
        // BaseActivity have no injected members, and true marks the request as a library binding.
        this.supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", PerfectInfoActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members set and none into getBindings, because the
        // activity is built with its no-argument constructor and needs nothing at construction
        // time.
        injectMembersBindings.add(this.formatHelper);
        injectMembersBindings.add(this.accountApi);
        injectMembersBindings.add(this.configHelper);
        injectMembersBindings.add(this.stringHelper);
        injectMembersBindings.add(this.okHttpUtil);
        injectMembersBindings.add(this.userStorage);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public PerfectInfoActivity get() {
        PerfectInfoActivity result = new PerfectInfoActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PerfectInfoActivity object) {
        object.formatHelper = this.formatHelper.get();
        object.accountApi = this.accountApi.get();
        object.configHelper = this.configHelper.get();
        object.stringHelper = this.stringHelper.get();
        object.okHttpUtil = this.okHttpUtil.get();
        object.userStorage = this.userStorage.get();
        // Runs after this class's six fields are set, so the parent's fields are injected into the
        // same object.
        this.supertype.injectMembers(object);
    }
}
