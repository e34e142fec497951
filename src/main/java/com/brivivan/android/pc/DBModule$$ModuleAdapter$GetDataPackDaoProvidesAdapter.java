/*
 * Dagger 1 binding that builds DataPackDao from a DaoSession. attach asks the linker for the
 * DaoSession binding, getDependencies reports that binding so the graph can validate it, and get
 * fetches the session from it and passes it to DBModule.getDataPackDao.
 */
package com.brivivan.android.pc;

import com.brivivan.db.DataPackDao;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#getDataPackDao}.
 */
public final class DBModule$$ModuleAdapter$GetDataPackDaoProvidesAdapter extends ProvidesBinding<DataPackDao>
    implements Provider<DataPackDao> {
  /**
   * Null until attach runs, so get and getDependencies depend on linking having happened first.
   */
  private Binding<com.brivivan.db.DaoSession> daoSessionBinding;

  private final DBModule module;

  public DBModule$$ModuleAdapter$GetDataPackDaoProvidesAdapter(DBModule module) {
    super("com.brivivan.db.DataPackDao", true, "com.brivivan.android.pc.DBModule", "getDataPackDao");
    this.module = module;
    // Not marked as a library binding, so it stays subject to the graph's unused-binding check.
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The unchecked cast relies on the key naming DaoSession. The class loader of this adapter is
    // used to find that binding.
    daoSessionBinding = (Binding<com.brivivan.db.DaoSession>) linker.requestBinding("com.brivivan.db.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  @Override
  public DataPackDao get() {
    return module.getDataPackDao(daoSessionBinding.get());
  }
}
