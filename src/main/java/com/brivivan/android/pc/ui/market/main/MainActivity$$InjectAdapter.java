/*
 * Fills the @Inject fields of MainActivity at runtime. attach resolves one binding per field
 * through the Linker, getDependencies reports them for graph validation, and injectMembers reads
 * each binding into its field, then runs BaseActivity's members binding on the same object. attach
 * must run before injectMembers or get, since the fields start null.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.requests.LoginByVerifyHttpHandler;
import com.brivivan.android.pc.requests.LoginHistoryHttpHandler;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.recommend.RecommendFragment;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for the market home: it fills the injected fields of MainActivity, the two
 * MainPageFragments under the "app" and "game" names that MainActivityModule registers, then hands
 * the rest to the BaseActivity members binding.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
    implements Provider<MainActivity>, MembersInjector<MainActivity> {
  /**
   * Each Binding field stays null until attach runs.
   */
  private Binding<RecommendFragment> recommendFragment;
  private Binding<MainPageFragment> appFragment;
  private Binding<MainPageFragment> gameFragment;
  private Binding<MarketApi> marketApi;
  private Binding<UserStorage> userStorage;
  private Binding<UpdateStorage> updateStorage;
  private Binding<CheckAppUpdateUtil> checkAppUpdateUtil;
  private Binding<PackageManager> packageManager;
  private Binding<LoginHistoryHttpHandler> loginHistoryHandler;
  private Binding<LoginByVerifyHttpHandler> loginByVerifyHandler;
  private Binding<BaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // The first key serves get(), the second serves members injection; false means not a
    // singleton, so each get() builds a new MainActivity.
    super("com.brivivan.android.pc.ui.market.main.MainActivity", "members/com.brivivan.android.pc.ui.market.main.MainActivity", false, MainActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    recommendFragment = (Binding<RecommendFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.recommend.RecommendFragment", MainActivity.class, getClass().getClassLoader());
    // The name is part of the key: the module binds one MainPageFragment as "app", one as "game".
    appFragment = (Binding<MainPageFragment>) linker.requestBinding("@javax.inject.Named(value=app)/com.brivivan.android.pc.ui.market.main.MainPageFragment", MainActivity.class, getClass().getClassLoader());
    // A separate key from the "app" one, so the two fields get distinct bindings even though both
    // hold a MainPageFragment.
    gameFragment = (Binding<MainPageFragment>) linker.requestBinding("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.main.MainPageFragment", MainActivity.class, getClass().getClassLoader());
    marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", MainActivity.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MainActivity.class, getClass().getClassLoader());
    updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", MainActivity.class, getClass().getClassLoader());
    checkAppUpdateUtil = (Binding<CheckAppUpdateUtil>) linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", MainActivity.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", MainActivity.class, getClass().getClassLoader());
    loginHistoryHandler = (Binding<LoginHistoryHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.LoginHistoryHttpHandler", MainActivity.class, getClass().getClassLoader());
    loginByVerifyHandler = (Binding<LoginByVerifyHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", MainActivity.class, getClass().getClassLoader());
    // The two extra flags let BaseActivity have no injected fields of its own without an error,
    // and mark the request as library.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies go to the members set, since the object is built with the no-argument
    // constructor and every dependency is used only for field injection.
    injectMembersBindings.add(recommendFragment);
    injectMembersBindings.add(appFragment);
    injectMembersBindings.add(gameFragment);
    injectMembersBindings.add(marketApi);
    injectMembersBindings.add(userStorage);
    injectMembersBindings.add(updateStorage);
    injectMembersBindings.add(checkAppUpdateUtil);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(loginHistoryHandler);
    injectMembersBindings.add(loginByVerifyHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    // Builds through the no-argument constructor and then runs the same field injection as an
    // activity created by the system.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    // Each field is read from its binding at injection time, so scoped bindings give shared
    // instances and unscoped ones new ones.
    object.recommendFragment = recommendFragment.get();
    object.appFragment = appFragment.get();
    object.gameFragment = gameFragment.get();
    object.marketApi = marketApi.get();
    object.userStorage = userStorage.get();
    object.updateStorage = updateStorage.get();
    object.checkAppUpdateUtil = checkAppUpdateUtil.get();
    object.packageManager = packageManager.get();
    object.loginHistoryHandler = loginHistoryHandler.get();
    object.loginByVerifyHandler = loginByVerifyHandler.get();
    // BaseActivity's injected fields are filled last, on the same object, after this class's own
    // fields.
    supertype.injectMembers(object);
  }
}
