/*
 * Hands the object graph an AppCacheDao by calling DBModule.getAppDap with the DaoSession the
 * graph supplies. attach resolves the DaoSession binding, getDependencies reports it so the graph
 * can link and check it, and get forwards its value to the module. get reads daoSessionBinding, so
 * attach must run before it.
 */
package com.brivivan.android.pc;

import com.brivivan.db.AppCacheDao;
import com.brivivan.db.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#getAppDap}.
 */
public final class DBModule$$ModuleAdapter$GetAppDapProvidesAdapter extends ProvidesBinding<com.brivivan.db.AppCacheDao>
    implements Provider<com.brivivan.db.AppCacheDao> {
  private Binding<com.brivivan.db.DaoSession>  daoSessionBinding;

  private final DBModule module;

  @Override
  public AppCacheDao get() {
    return module.getAppDap(daoSessionBinding.get());
  }

  public DBModule$$ModuleAdapter$GetAppDapProvidesAdapter(DBModule module) {
    // The true flag marks the binding as a singleton, matching @Singleton on getAppDap, so the
    // graph keeps the first DAO it builds.
    super("com.brivivan.db.AppCacheDao", true, "com.brivivan.android.pc.DBModule", "getAppDap");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    daoSessionBinding = (Binding<com.brivivan.db.DaoSession>) linker.requestBinding("com.brivivan.db.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  private AppCacheDao createAppCacheDao() {
    return module.getAppDap(daoSessionBinding.get());
  }
}
