package com.brivivan.android.pc.ui.market.main.head;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Code for MainRecyclerHeadView$$InjectAdapter
 * DO NOT EDIT !
 */
public final class MainRecyclerHeadView$$InjectAdapter extends Binding<MainRecyclerHeadView> implements MembersInjector<MainRecyclerHeadView> {
  private Binding<MarketApi> marketApi;
  private Binding<NetWorkImageHolder> imageHolder;
  private Binding<UmengHelper> umeng;
  private Binding<UserStorage> userStorage;
  private Binding<TbSecurityHelper> security;


  public MainRecyclerHeadView$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView", false, MainRecyclerHeadView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    marketApi = (Binding<MarketApi>)linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", MainRecyclerHeadView.class, getClass().getClassLoader());
    imageHolder = (Binding<NetWorkImageHolder>)linker.requestBinding("com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder", MainRecyclerHeadView.class, getClass().getClassLoader());
    umeng = (Binding<UmengHelper>)linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", MainRecyclerHeadView.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>)linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MainRecyclerHeadView.class, getClass().getClassLoader());
    security = (Binding<TbSecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", MainRecyclerHeadView.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for {@code members/com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView},
   * along with other objects whose bindings should be injected as
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> annotations, Set<Binding<?>> annotationsAndMembers) {
    annotationsAndMembers.add(marketApi);
    annotationsAndMembers.add(imageHolder);
    annotationsAndMembers.add(umeng);
    annotationsAndMembers.add(userStorage);
    annotationsAndMembers.add(security);
  }

  /**
   * Uses field and method injection to inject members onto
   * an instance of {@code MainRecyclerHeadView}.
   * Any injectable fields or methods in the object's class hierarchy should
   * be represented.
   */
  @Override
  public void injectMembers(MainRecyclerHeadView object) {
  	object.marketApi = marketApi.get();
  	object.imageHolder = imageHolder.get();
  	object.umengHelper = umeng.get();
  	object.userStorage = userStorage.get();
  	object.securityHelper = security.get();

  }
}
