/*
 * Fills the @Inject fields of an UpgradeItem from Dagger's object graph. The linker calls attach
 * first, which resolves one binding per field by its type key. getDependencies then reports those
 * bindings so the graph can validate and link them. injectMembers runs last, copying each
 * binding's current value into the matching package-private field. If injectMembers is called
 * before attach, the binding fields are still null.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the @Inject fields in {@link UpgradeItem}.
 **/
public final class UpgradeItem$$InjectAdapter extends Binding<UpgradeItem> implements MembersInjector<UpgradeItem> {
	/**
	 * One binding per injected field of UpgradeItem, each resolved in attach and read in
	 * injectMembers.
	 */
	private Binding<DownloadStorage> downloadStorageBinding;
	private Binding<PackageManager> packageManagerBinding;
	private Binding<DeviceHelper> deviceHelperBinding;
	private Binding<UpdateStorage> updateStorageBinding;
	private Binding<AppUpdateIgnoreDao> ignoreDaoBinding;
	/**
	 * Uses the same DownloadStorage key as downloadStorageBinding, so both fields receive whatever
	 * that key's binding returns.
	 */
	private Binding<DownloadStorage> downloadStorageAltBinding;
	private Binding<FileHelper> fileHelperBinding;
	private Binding<InstalledStorage> installedStorageBinding;
	private Binding<RefreshDownloadState> refreshStateBinding;
	private Binding<ChangeDownloadAction> changeDownloadActionBinding;
	private Binding<UpgradeFragment> upgradeFragmentBinding;

	/**
	 * A null provide key makes this a members-only binding, so it can inject an existing
	 * UpgradeItem but never construct one. The false argument marks it as not a singleton.
	 */
	public UpgradeItem$$InjectAdapter() {
		super(null, "members/com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeItem", false, UpgradeItem.class);
	}

	/**
	 * Used internally to link bindings/provides together.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		// Each request names UpgradeItem.class as the requirer, so a missing binding is reported
		// against UpgradeItem. The class loader lets the linker find the matching generated
		// adapter.
		downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", UpgradeItem.class, getClass().getClassLoader());
		packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", UpgradeItem.class, getClass().getClassLoader());
		deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", UpgradeItem.class, getClass().getClassLoader());
		ignoreDaoBinding = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", UpgradeItem.class, getClass().getClassLoader());
		updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", UpgradeItem.class, getClass().getClassLoader());
		downloadStorageAltBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", UpgradeItem.class, getClass().getClassLoader());
		fileHelperBinding = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", UpgradeItem.class, getClass().getClassLoader());
		installedStorageBinding = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", UpgradeItem.class, getClass().getClassLoader());
		refreshStateBinding = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", UpgradeItem.class, getClass().getClassLoader());
		changeDownloadActionBinding = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", UpgradeItem.class, getClass().getClassLoader());
		upgradeFragmentBinding = (Binding<UpgradeFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment", UpgradeItem.class, getClass().getClassLoader());
	}

	/**
	 * Used internally to collect dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> needsMemberInjection) {
		// All bindings go into needsMemberInjection rather than injectables, since every one feeds
		// a field of an existing instance.
		needsMemberInjection.add(downloadStorageBinding);
		needsMemberInjection.add(packageManagerBinding);
		needsMemberInjection.add(deviceHelperBinding);
		needsMemberInjection.add(ignoreDaoBinding);
		needsMemberInjection.add(updateStorageBinding);
		needsMemberInjection.add(downloadStorageAltBinding);
		needsMemberInjection.add(fileHelperBinding);
		needsMemberInjection.add(installedStorageBinding);
		needsMemberInjection.add(refreshStateBinding);
		needsMemberInjection.add(changeDownloadActionBinding);
		needsMemberInjection.add(upgradeFragmentBinding);
	}

	@Override
	public void injectMembers(UpgradeItem object) {
		// Writes the fields directly, so this adapter must stay in UpgradeItem's package. A field
		// renamed or made private breaks it.
		object.downloadStorage = downloadStorageBinding.get();
		object.packageManager = packageManagerBinding.get();
		object.deviceHelper = deviceHelperBinding.get();
		object.ignoreDao = ignoreDaoBinding.get();
		object.updateStorage = updateStorageBinding.get();
		object.downloadStorageAlt = downloadStorageAltBinding.get();
		object.fileHelper = fileHelperBinding.get();
		object.installedStorage = installedStorageBinding.get();
		object.refreshState = refreshStateBinding.get();
		object.changeDownloadAction = changeDownloadActionBinding.get();
		object.upgradeFragment = upgradeFragmentBinding.get();
	}

}
