/*
 * Supplies AppUpdateIgnoreDao to the object graph through DBModule.getAppUpdateIgnoreDao. attach
 * looks up the DaoSession binding by its string key, getDependencies lists it as a provision
 * dependency, and get passes the session it yields to the module method. daoSessionBinding is null
 * until attach, so get must not run earlier.
 */
package com.brivivan.android.pc;

import com.brivivan.db.AppUpdateIgnoreDao;
import com.brivivan.db.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#getAppUpdateIgnoreDao}.
 */
public final class DBModule$$ModuleAdapter$GetAppUpdateIgnoreDaoProvidesAdapter extends ProvidesBinding<com.brivivan.db.AppUpdateIgnoreDao>
    implements Provider<com.brivivan.db.AppUpdateIgnoreDao> {
  private Binding<com.brivivan.db.DaoSession>  daoSessionBinding;

  private final DBModule module;

  @Override
  public AppUpdateIgnoreDao get() {
    return module.getAppUpdateIgnoreDao(daoSessionBinding.get());
  }

  public DBModule$$ModuleAdapter$GetAppUpdateIgnoreDaoProvidesAdapter(DBModule module) {
    super("com.brivivan.db.AppUpdateIgnoreDao", true, "com.brivivan.android.pc.DBModule", "getAppUpdateIgnoreDao");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must equal the one DBModule$$ModuleAdapter registers for DaoSession, or the linker
    // cannot resolve it.
    daoSessionBinding = (Binding<com.brivivan.db.DaoSession>) linker.requestBinding("com.brivivan.db.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  private AppUpdateIgnoreDao createAppUpdateIgnoreDao() {
    return module.getAppUpdateIgnoreDao(daoSessionBinding.get());
  }
}
