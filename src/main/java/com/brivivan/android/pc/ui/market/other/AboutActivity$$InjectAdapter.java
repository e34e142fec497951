/*
 * Lets Dagger build and fill an AboutActivity. attach looks up each dependency by string key
 * through the Linker, getDependencies reports all of them as member-injection dependencies, and
 * injectFields copies each binding's value into the matching activity field before handing the
 * same object to the superclass's members binding. attach must run before get or injectMembers,
 * because the binding fields start out null. get constructs a new activity, while injectMembers
 * fills one that already exists, which is the path a graph inject call on an existing instance
 * takes.
 */
package com.brivivan.android.pc.ui.market.other;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter for {@link com.brivivan.android.pc.ui.market.other.AboutActivity}
 */
public final class AboutActivity$$InjectAdapter extends Binding<AboutActivity> implements Provider<AboutActivity>, MembersInjector<AboutActivity> {
    private Binding<MyDownloadManager> downloadManager;
    private Binding<AppUpdateHttpHandler> appUpdateHttpHandler;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<DownLoadStatHttpHandler> downLoadStatHttpHandler;
    /**
     * Members binding of the base activity, so fields declared in BaseSherlockFragmentActivity are
     * injected too; it supplies no value of its own.
     */
    private Binding<BaseSherlockFragmentActivity> baseActivity;

    /**
     * Creates a binding to {@link com.brivivan.android.pc.ui.market.other.AboutActivity} using an injectable constructor if
     * available.
     */
    public AboutActivity$$InjectAdapter() {
        // The provide key is the plain class name and the members key carries the members/ prefix;
        // false marks the binding as not a singleton.
        super("com.brivivan.android.pc.ui.market.other.AboutActivity", "members/com.brivivan.android.pc.ui.market.other.AboutActivity", false, AboutActivity.class);
    }


    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AboutActivity.class, getClass().getClassLoader());
        appUpdateHttpHandler = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", AboutActivity.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AboutActivity.class, getClass().getClassLoader());
        downLoadStatHttpHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", AboutActivity.class, getClass().getClassLoader());
        // Requested by its members/ key because only injection into an existing instance is
        // needed; passing false for mustHaveInjections lets the link succeed even when the base
        // class declares no injected fields.
        baseActivity = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", AboutActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go into the members set rather than the get set, because each is consumed by
        // field or member injection and none by a constructor.
        injectMembersBindings.add(downloadManager);
        injectMembersBindings.add(appUpdateHttpHandler);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(downLoadStatHttpHandler);
        injectMembersBindings.add(baseActivity);
    }

    @Override
    public AboutActivity get() {
        // No constructor injection is used; the activity is built with its no-argument constructor
        // and then filled.
        AboutActivity activity = new AboutActivity();
        injectFields(activity);
        return activity;
    }

    private AboutActivity createActivity() {
        AboutActivity activity = new AboutActivity();
        injectFields(activity);
        return activity;
    }

    private void injectFields(AboutActivity object) {
        // Subclass fields are filled first, each by asking its binding for a value at the moment
        // of injection.
        object.downloadManager = downloadManager.get();
        object.appUpdateHttpHandler = appUpdateHttpHandler.get();
        object.deviceHelper = deviceHelper.get();
        object.downLoadStatHttpHandler = downLoadStatHttpHandler.get();
        // The base class's fields are delegated to the superclass binding, which works on the same
        // instance.
        baseActivity.injectMembers(object);
    }

    @Override
    public void injectMembers(AboutActivity object) {
        injectFields(object);
    }
}
