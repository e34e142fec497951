/*
 * Supplies AppMustAdapter instances to the object graph. attach looks up four bindings through the
 * Linker, and getDependencies reports them as members-injection dependencies. get builds a new
 * adapter and fills its fields through injectMembers. attach must run before get or injectMembers,
 * because the binding fields stay null until it does.
 */
package com.brivivan.android.pc.ui.market.appmust;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppMustAdapter$$InjectAdapter extends Binding<AppMustAdapter>
        implements MembersInjector<AppMustAdapter>, Provider<AppMustAdapter> {
    private Binding<AppsStorage> appsStorage;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<MainActivity> activity;
    private Binding<BaseViewAction> viewAction;

    public AppMustAdapter$$InjectAdapter() {
        // The first key names the provided type, and the second, with the members/ prefix, names
        // field injection alone. NOT_SINGLETON means no instance is cached, and get builds a new
        // adapter on each call.
        super("com.brivivan.android.pc.ui.market.appmust.AppMustAdapter",
                "members/com.brivivan.android.pc.ui.market.appmust.AppMustAdapter", NOT_SINGLETON,
                AppMustAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key carries the Named AppMust qualifier, so it resolves only to the AppsStorage
        // bound under that name, matching the adapter's annotated field.
        appsStorage = (Binding<AppsStorage>) linker
                .requestBinding("@javax.inject.Named(value=AppMust)/com.brivivan.android.pc.storage.AppsStorage",
                        AppMustAdapter.class, getClass().getClassLoader());
        downloadStorage = (Binding<DownloadStorage>) linker
                .requestBinding("com.brivivan.android.pc.storage.DownloadStorage",
                        AppMustAdapter.class, getClass().getClassLoader());
        activity = (Binding<MainActivity>) linker
                .requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppMustAdapter.class,
                        getClass().getClassLoader());
        viewAction = (Binding<BaseViewAction>) linker
                .requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction",
                        AppMustAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(appsStorage);
        injectMembersBindings.add(downloadStorage);
        injectMembersBindings.add(activity);
        injectMembersBindings.add(viewAction);
    }

    @Override
    public AppMustAdapter get() {
        AppMustAdapter result = new AppMustAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AppMustAdapter object) {
        // The adapter's fields have no access modifier and are written directly here, which is why
        // this class sits in the same package.
        object.appsStorage = appsStorage.get();
        object.downloadStorage = downloadStorage.get();
        object.activity = activity.get();
        object.viewAction = viewAction.get();
    }

}
