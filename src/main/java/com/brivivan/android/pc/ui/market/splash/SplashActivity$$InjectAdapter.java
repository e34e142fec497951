/*
 * Dagger binding that can both construct SplashActivity and inject its single Context field. get
 * builds an instance with the no-argument constructor, then runs injectMembers, which reads the
 * Context binding resolved in attach. attach must therefore run before get or injectMembers.
 */
package com.brivivan.android.pc.ui.market.splash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  private Binding<Context> context;

  public SplashActivity$$InjectAdapter() {
    // Both a provider key and a members key are given, so the graph can look this binding up to
    // construct instances as well as to inject existing ones.
    super("com.brivivan.android.pc.ui.market.splash.SplashActivity", "members/com.brivivan.android.pc.ui.market.splash.SplashActivity", false, SplashActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SplashActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
  }

  @Override
  public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SplashActivity object) {
    object.context = context.get();
  }

}
