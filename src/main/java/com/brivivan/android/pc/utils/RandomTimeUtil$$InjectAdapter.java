package com.brivivan.android.pc.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for
 * {@link RandomTimeUtil}.
 */
public final class RandomTimeUtil$$InjectAdapter
          extends Binding<RandomTimeUtil>
          implements Provider<RandomTimeUtil> {

  /** Creates a new binding to {@link RandomTimeUtil} members. */
  public RandomTimeUtil$$InjectAdapter() {
    // true marks the binding as singleton, matching @Singleton on RandomTimeUtil.
    super("com.brivivan.android.pc.utils.RandomTimeUtil", "members/com.brivivan.android.pc.utils.RandomTimeUtil", true, RandomTimeUtil.class);
  }

  @Override
  public RandomTimeUtil get() {
    // No fields to inject, so the instance is returned straight from the constructor.
    return new RandomTimeUtil();
  }

}
