/*
 * Dagger binding that fills RecommendHeadView's three injected fields. attach must run first: it
 * asks the linker for the UserStorage, TbSecurityHelper and UmengHelper bindings by key.
 * getDependencies reports them as member-injection dependencies, and injectMembers then copies
 * each binding's get() into the matching field.
 */
package com.brivivan.android.pc.ui.market.recommend;

import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RecommendHeadView$$InjectAdapter extends Binding implements MembersInjector {
  private Binding<UserStorage> userStorageBinding;
  private Binding<TbSecurityHelper> tbSecurityHelperBinding;
  private Binding<UmengHelper> umengHelperBinding;

  @Override
  public void injectMembers(Object object) {
    // Casting fails for anything but a RecommendHeadView, and calling this before attach hits the
    // still-null binding fields.
    RecommendHeadView objectInject = (RecommendHeadView)object;
    objectInject.userStorage = userStorageBinding.get();
    objectInject.tbSecurityHelper = tbSecurityHelperBinding.get();
    objectInject.umengHelper = umengHelperBinding.get();
  }

  public RecommendHeadView$$InjectAdapter() {
    // A null provide key with a members/ key means this adapter only injects fields and never
    // constructs the view; false marks it as not a singleton.
    super(null, "members/com.brivivan.android.pc.ui.market.recommend.RecommendHeadView", false, com.brivivan.android.pc.ui.market.recommend.RecommendHeadView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names, resolved with this adapter's class loader, and
    // RecommendHeadView is passed as the class that requires them.
    userStorageBinding = (Binding<UserStorage>)linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", RecommendHeadView.class, getClass().getClassLoader());
    tbSecurityHelperBinding = (Binding<TbSecurityHelper>)linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", RecommendHeadView.class, getClass().getClassLoader());
    umengHelperBinding = (Binding<UmengHelper>)linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", RecommendHeadView.class, getClass().getClassLoader());
  }

  @Override
   public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(tbSecurityHelperBinding);
    injectMembersBindings.add(umengHelperBinding);
  }

  private void inject(RecommendHeadView objectInject) {
    objectInject.userStorage = userStorageBinding.get();
    objectInject.tbSecurityHelper = tbSecurityHelperBinding.get();
    objectInject.umengHelper = umengHelperBinding.get();
  }

}
