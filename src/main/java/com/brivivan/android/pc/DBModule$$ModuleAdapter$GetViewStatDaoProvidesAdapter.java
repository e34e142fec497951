/*
 * Wires DBModule.getViewStatDao into the object graph so ViewStatDao can be injected. Its only
 * dependency is DaoSession: attach fetches that binding from the linker, getDependencies adds it
 * to the provision set, and get hands its value to the module. Because the binding is a singleton,
 * the DAO is built once per graph.
 */
package com.brivivan.android.pc;

import com.brivivan.db.DaoSession;
import com.brivivan.db.ViewStatDao;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#getViewStatDao}.
 */
public final class DBModule$$ModuleAdapter$GetViewStatDaoProvidesAdapter extends ProvidesBinding<com.brivivan.db.ViewStatDao>
    implements Provider<com.brivivan.db.ViewStatDao> {
  private Binding<com.brivivan.db.DaoSession>  daoSessionBinding;

  private final DBModule module;

  @Override
  public ViewStatDao get() {
    return module.getViewStatDao(daoSessionBinding.get());
  }

  public DBModule$$ModuleAdapter$GetViewStatDaoProvidesAdapter(DBModule module) {
    super("com.brivivan.db.ViewStatDao", true, "com.brivivan.android.pc.DBModule", "getViewStatDao");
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
    // The session goes into getBindings, not injectMembersBindings, because it is a method
    // argument rather than a field.
    getBindings.add(daoSessionBinding);
  }

  private ViewStatDao createViewStatDao() {
    return module.getViewStatDao(daoSessionBinding.get());
  }
}
