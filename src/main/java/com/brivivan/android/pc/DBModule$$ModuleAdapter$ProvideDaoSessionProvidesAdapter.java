/*
 * Builds the DaoSession binding from DBModule.provideDaoSession, fed by the graph's DaoMaster.
 * attach resolves the DaoMaster binding, getDependencies lists it, and get calls the module with
 * the master. The DAO adapters request this binding, and because it is a singleton they all
 * receive the same session.
 */
package com.brivivan.android.pc;

import com.brivivan.db.DaoMaster;
import com.brivivan.db.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#provideDaoSession}.
 */
public final class DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter extends ProvidesBinding<com.brivivan.db.DaoSession>
    implements Provider<com.brivivan.db.DaoSession> {
  private Binding<com.brivivan.db.DaoMaster>  daoMasterBinding;

  private final DBModule module;

  @Override
  public DaoSession get() {
    return module.provideDaoSession(daoMasterBinding.get());
  }

  public DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter(DBModule module) {
    // The true flag makes the graph keep one session, matching @Singleton on provideDaoSession.
    super("com.brivivan.db.DaoSession", true, "com.brivivan.android.pc.DBModule", "provideDaoSession");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    daoMasterBinding = (Binding<com.brivivan.db.DaoMaster>) linker.requestBinding("com.brivivan.db.DaoMaster", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoMasterBinding);
  }

  private DaoSession createDaoSession() {
    return module.provideDaoSession(daoMasterBinding.get());
  }
}
