/*
 * Lets Dagger build and fill an AppIgnoreActivity. attach looks up bindings for the ignore DAO,
 * the update storage and the adapter, plus the members binding of BaseSherlockFragmentActivity.
 * injectMembers assigns the three fields and then passes the same object to the superclass
 * binding, so inherited injected fields are filled too. All four are declared as member
 * dependencies, because the activity is created with its no-argument constructor.
 */
package com.brivivan.android.pc.ui.market.appignore;

import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppIgnoreActivity$$InjectAdapter extends Binding<AppIgnoreActivity>
        implements MembersInjector<AppIgnoreActivity>, Provider<AppIgnoreActivity> {
    private Binding<AppUpdateIgnoreDao> ignoreDao;
    private Binding<UpdateStorage> updateStorage;
    private Binding<AppIgnoreAdapter> adapter;
    private Binding<BaseSherlockFragmentActivity> supertype;

    public AppIgnoreActivity$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity",
                "members/com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity", false,
                AppIgnoreActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        ignoreDao = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao",
                AppIgnoreActivity.class, getClass().getClassLoader());
        updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage",
                AppIgnoreActivity.class, getClass().getClassLoader());
        adapter = (Binding<AppIgnoreAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.appignore.AppIgnoreAdapter",
                AppIgnoreActivity.class, getClass().getClassLoader());
        // Requests the superclass members binding; false lets the superclass have no injectable
        // members, and true treats it as a library binding so it is not reported if unused.
        supertype = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding(
                "members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", AppIgnoreActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(ignoreDao);
        injectMembersBindings.add(updateStorage);
        injectMembersBindings.add(adapter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AppIgnoreActivity get() {
        // The no-argument constructor takes nothing, so every dependency arrives through
        // injectMembers.
        AppIgnoreActivity result = new AppIgnoreActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AppIgnoreActivity object) {
        object.ignoreDao = ignoreDao.get();
        object.updateStorage = updateStorage.get();
        object.adapter = adapter.get();
        // Runs last so the superclass binding fills the fields declared in
        // BaseSherlockFragmentActivity on the same instance.
        supertype.injectMembers(object);
    }

}
