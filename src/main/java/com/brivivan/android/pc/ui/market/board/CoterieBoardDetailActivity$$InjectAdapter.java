/*
 * Dagger binding for CoterieBoardDetailActivity that fills its injected field and then its
 * superclass's members. attach must run first: it resolves the UmengHelper binding and the
 * BaseActionBackActivity members binding, which get and injectMembers then read.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieBoardDetailActivity$$InjectAdapter extends Binding<CoterieBoardDetailActivity> implements MembersInjector<CoterieBoardDetailActivity>, Provider<CoterieBoardDetailActivity> {
  private Binding<UmengHelper> umengHelper;
  private Binding<BaseActionBackActivity> baseActivity;

  public CoterieBoardDetailActivity$$InjectAdapter() {
    // The first key provides instances and the members/ key serves field injection; false marks
    // the binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.board.CoterieBoardDetailActivity", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardDetailActivity", false, CoterieBoardDetailActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    umengHelper = (Binding<UmengHelper>)linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", CoterieBoardDetailActivity.class, getClass().getClassLoader());
    baseActivity = (Binding<BaseActionBackActivity>)linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionBackActivity", CoterieBoardDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as members dependencies, since the activity is built with its
    // no-argument constructor.
    injectMembersBindings.add(umengHelper);
    injectMembersBindings.add(baseActivity);
  }

  @Override
  public CoterieBoardDetailActivity get() {
    CoterieBoardDetailActivity result = new CoterieBoardDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CoterieBoardDetailActivity object) {
    object.umengHelper = umengHelper.get();
    // Delegates to the superclass binding so fields declared on BaseActionBackActivity are
    // injected too.
    baseActivity.injectMembers(object);
  }

}
