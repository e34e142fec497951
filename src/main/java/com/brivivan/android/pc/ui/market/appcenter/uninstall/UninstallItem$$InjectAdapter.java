/*
 * Dagger members-injection binding for UninstallItem. attach asks the Linker to resolve a binding
 * for each of the three dependencies, keyed by class name. getDependencies reports them as
 * members-injection dependencies so the graph can check them. injectMembers fetches one instance
 * from each and writes it into the item's package-visible fields. attach must run before
 * injectMembers; until then the binding fields are null.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.db.DataPackDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class UninstallItem$$InjectAdapter extends Binding<UninstallItem> implements MembersInjector<UninstallItem> {
  private Binding<DeviceHelper> deviceHelper;
  private Binding<DataPackDao> dataPackDao;
  private Binding<FileHelper> fileHelper;

  public UninstallItem$$InjectAdapter() {
    // The null provide key and the "members/" key mean this binding can only fill fields of an
    // existing item, never construct one; NOT_SINGLETON means no instance is cached.
    super(null, "members/com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallItem", NOT_SINGLETON, UninstallItem.class);
  }

  @Override public void attach(Linker linker) {
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", UninstallItem.class, getClass().getClassLoader());
    dataPackDao = (Binding<DataPackDao>) linker.requestBinding("com.brivivan.db.DataPackDao", UninstallItem.class, getClass().getClassLoader());
    fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", UninstallItem.class, getClass().getClassLoader());
  }

  /**
   * getBindings is left untouched because nothing is constructor-injected.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(dataPackDao);
    injectMembersBindings.add(fileHelper);
  }

  @Override public void injectMembers(UninstallItem object) {
    object.deviceHelper = deviceHelper.get();
    object.dataPackDao = dataPackDao.get();
    object.fileHelper = fileHelper.get();
  }
}
