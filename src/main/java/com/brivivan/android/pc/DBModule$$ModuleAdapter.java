/*
 * Tells the object graph which classes DBModule can inject, and contributes one binding per
 * @Provides method, all sharing the module instance passed to getBindings. The graph builds the
 * module with newModule when none is given, then calls getBindings to register each adapter under
 * its string key. Those keys must equal the keys each adapter passes to super and the keys
 * dependent adapters request in attach, or linking cannot find them.
 */
package com.brivivan.android.pc;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Module adapter that registers the bindings of {@link com.brivivan.android.pc.DBModule}.
 */
public final class DBModule$$ModuleAdapter extends ModuleAdapter<DBModule> {
  /**
   * Each entry is a members-injection key, the members/ prefix plus the binary class name,
   * mirroring the injects list on DBModule.
   */
  private static final String[] INJECTS = { "members/com.brivivan.db.AppCacheDao", "members/com.brivivan.android.pc.MyApplication_", "members/com.brivivan.android.pc.ui.market.download.MyDownloadManager", "members/com.brivivan.db.AppUpdateIgnoreDao", "members/com.brivivan.db.EmotionDao", "members/com.brivivan.db.ViewStatDao", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DBModule$$ModuleAdapter() {
    // complete is false because DBModule needs a Context that it does not provide itself.
    super(com.brivivan.android.pc.DBModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override
  public DBModule newModule() {
    return new DBModule();
  }

  @SuppressWarnings("unchecked")
  @Override public void getBindings(BindingsGroup map, DBModule module) {
    map.contributeProvidesBinding("com.brivivan.db.DaoMaster$DevOpenHelper", new DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.DaoMaster", new DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.DaoSession", new DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.AppCacheDao", new DBModule$$ModuleAdapter$GetAppDapProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.DataPackDao", new DBModule$$ModuleAdapter$GetDataPackDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.AppUpdateIgnoreDao", new DBModule$$ModuleAdapter$GetAppUpdateIgnoreDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.EmotionDao", new DBModule$$ModuleAdapter$GetEmotionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.db.ViewStatDao", new DBModule$$ModuleAdapter$GetViewStatDaoProvidesAdapter(module));
  }
}
