/*
 * Exposes DBModule.provideDevOpenHelper to the object graph and so starts the database chain from
 * an Android Context. attach requests the Context binding, getDependencies reports it, and get
 * calls the module with that Context. DBModule provides no Context itself, so linking succeeds
 * only when another module in the same graph supplies one.
 */
package com.brivivan.android.pc;

import android.content.Context;

import com.brivivan.db.DaoMaster;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#provideDevOpenHelper}.
 */
public final class DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter extends ProvidesBinding<com.brivivan.db.DaoMaster.DevOpenHelper>
    implements Provider<com.brivivan.db.DaoMaster.DevOpenHelper> {
  private Binding<Context>  contextBinding;

  private final DBModule module;

  @Override
  public DaoMaster.DevOpenHelper get() {
    return module.provideDevOpenHelper(contextBinding.get());
  }

  public DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter(DBModule module) {
    super("com.brivivan.db.DaoMaster$DevOpenHelper", true, "com.brivivan.android.pc.DBModule", "provideDevOpenHelper");
    this.module = module;
    setLibrary(false);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Context is a top-level type, so its key is just its plain class name with no qualifier.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DBModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  private DaoMaster.DevOpenHelper createDevOpenHelper() {
    return module.provideDevOpenHelper(contextBinding.get());
  }
}
