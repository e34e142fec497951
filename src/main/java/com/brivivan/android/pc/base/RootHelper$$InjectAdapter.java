/*
 * Dagger binding that builds RootHelper through its no-argument constructor. Because it is
 * NOT_SINGLETON, each get call returns a new instance, and there are no members to inject.
 */
package com.brivivan.android.pc.base;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code com.brivivan.android.pc.base.RootHelper}'s constructor.
 */
public final class RootHelper$$InjectAdapter extends Binding<RootHelper> implements Provider<RootHelper>
{

  public RootHelper$$InjectAdapter()
  {
    super("com.brivivan.android.pc.base.RootHelper", "members/com.brivivan.android.pc.base.RootHelper", NOT_SINGLETON, RootHelper.class);
  }

  private static RootHelper createInstance()
  {
    return new RootHelper();
  }

  public final RootHelper get()
  {
    return createInstance();
  }
}
