/*
 * Gives the object graph a DaoMaster by passing the graph's DaoMaster.DevOpenHelper to
 * DBModule.provideDaoMaster. attach resolves the helper binding, getDependencies reports it, and
 * get calls the module. The DaoSession adapter in turn depends on this binding, which places it in
 * the middle of the database chain.
 */
package com.brivivan.android.pc;

import com.brivivan.db.DaoMaster;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#provideDaoMaster}.
 */
public final class DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter extends ProvidesBinding<com.brivivan.db.DaoMaster>
    implements Provider<com.brivivan.db.DaoMaster> {
  private Binding<com.brivivan.db.DaoMaster.DevOpenHelper>  devOpenHelperBinding;

  private final DBModule module;

  @Override
  public DaoMaster get() {
    return module.provideDaoMaster(devOpenHelperBinding.get());
  }

  public DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter(DBModule module) {
    super("com.brivivan.db.DaoMaster", true, "com.brivivan.android.pc.DBModule", "provideDaoMaster");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The nested class is requested by its binary name with a dollar sign, the same key
    // ProvideDevOpenHelperProvidesAdapter registers under.
    devOpenHelperBinding = (Binding<com.brivivan.db.DaoMaster.DevOpenHelper>) linker.requestBinding("com.brivivan.db.DaoMaster$DevOpenHelper", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(devOpenHelperBinding);
  }

  private DaoMaster createDaoMaster() {
    return module.provideDaoMaster(devOpenHelperBinding.get());
  }
}
