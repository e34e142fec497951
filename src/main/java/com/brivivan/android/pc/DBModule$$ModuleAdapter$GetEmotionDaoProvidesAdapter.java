/*
 * Provides EmotionDao for the object graph by asking DBModule.getEmotionDao for it, with the
 * DaoSession obtained from the graph as the argument. The DaoSession binding is resolved in attach
 * and reported in getDependencies, and both get and createEmotionDao depend on that lookup having
 * happened.
 */
package com.brivivan.android.pc;

import com.brivivan.db.DaoSession;
import com.brivivan.db.EmotionDao;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the {@code @Provides} method {@link DBModule#getEmotionDao}.
 */
public final class DBModule$$ModuleAdapter$GetEmotionDaoProvidesAdapter extends ProvidesBinding<com.brivivan.db.EmotionDao>
    implements Provider<com.brivivan.db.EmotionDao> {
  private Binding<com.brivivan.db.DaoSession>  daoSessionBinding;

  private final DBModule module;

  @Override
  public EmotionDao get() {
    return module.getEmotionDao(daoSessionBinding.get());
  }

  public DBModule$$ModuleAdapter$GetEmotionDaoProvidesAdapter(DBModule module) {
    // The arguments give the provided key, the singleton flag, and the module class and method
    // names of the @Provides method.
    super("com.brivivan.db.EmotionDao", true, "com.brivivan.android.pc.DBModule", "getEmotionDao");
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

  private EmotionDao createEmotionDao() {
    return module.getEmotionDao(daoSessionBinding.get());
  }
}
