/*
 * Dagger 1 binding that builds DownloadFragment instances and fills their injected fields. The
 * linker calls attach first, which looks up one binding per dependency by its fully qualified
 * class name. get and injectMembers then pull a value from each of those bindings and assign it to
 * the matching fragment field. getDependencies reports the same six bindings so the graph can link
 * and check them.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.DataPackDao;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadFragment$$InjectAdapter extends Binding
    implements Provider, MembersInjector
{

    /**
     * Each holds the binding for one injected fragment field; all stay null until attach runs, so
     * calling get or injectMembers before attach fails.
     */
    private Binding dataPackDao;
    private Binding deviceHelper;
    private Binding downloadManager;
    private Binding downloadStorage;
    private Binding fileHelper;
    private Binding supportDownloadManager;

    public DownloadFragment$$InjectAdapter()
    {
        // The first two arguments are the provide key and the members key; false marks the binding
        // as not a singleton, so every get returns a new fragment.
        super("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", false, DownloadFragment.class);
    }

    private DownloadFragment newInstance()
    {
        DownloadFragment downloadfragment = new DownloadFragment();
        injectFields(downloadfragment);
        return downloadfragment;
    }

    /**
     * Builds the fragment with its no-argument constructor and injects its fields, the same steps
     * as newInstance.
     */
    public final Object get()
    {
        DownloadFragment downloadfragment = new DownloadFragment();
        injectFields(downloadfragment);
        return downloadfragment;
    }

    public final void injectMembers(Object object)
    {
        injectFields((DownloadFragment)object);
    }

    /**
     * Each request names the dependency by class name and records the fragment as the requester,
     * resolved with this adapter's class loader.
     */
    public final void attach(Linker linker)
    {
        downloadManager = linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", DownloadFragment.class, getClass().getClassLoader());
        downloadStorage = linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DownloadFragment.class, getClass().getClassLoader());
        fileHelper = linker.requestBinding("com.brivivan.android.pc.base.FileHelper", DownloadFragment.class, getClass().getClassLoader());
        dataPackDao = linker.requestBinding("com.brivivan.db.DataPackDao", DownloadFragment.class, getClass().getClassLoader());
        deviceHelper = linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DownloadFragment.class, getClass().getClassLoader());
        supportDownloadManager = linker.requestBinding("com.garlator.downloads.SupportDownloadManager", DownloadFragment.class, getClass().getClassLoader());
    }

    /**
     * Only the second set is filled because the fragment takes its dependencies through fields,
     * not constructor arguments.
     */
    public final void getDependencies(Set set, Set set1)
    {
        set1.add(downloadManager);
        set1.add(downloadStorage);
        set1.add(fileHelper);
        set1.add(dataPackDao);
        set1.add(deviceHelper);
        set1.add(supportDownloadManager);
    }

    /**
     * Fields are assigned in the order attach requested them; each cast fails if a binding yields
     * another type.
     */
    private void injectFields(DownloadFragment downloadfragment)
    {
        downloadfragment.downloadManager = (MyDownloadManager)downloadManager.get();
        downloadfragment.downloadStorage = (DownloadStorage)downloadStorage.get();
        downloadfragment.fileHelper = (FileHelper)fileHelper.get();
        downloadfragment.dataPackDao = (DataPackDao)dataPackDao.get();
        downloadfragment.deviceHelper = (DeviceHelper)deviceHelper.get();
        downloadfragment.supportDownloadManager = (SupportDownloadManager)supportDownloadManager.get();
    }
}
