package com.brivivan.android.pc.ui.market.main.head;

import com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Code for HeadViewBanner$$InjectAdapter
 * DO NOT EDIT !
 */
public final class HeadViewBanner$$InjectAdapter extends Binding<HeadViewBanner> implements MembersInjector<HeadViewBanner> {
  private Binding<NetWorkImageHolder> imageHolder;


  /**
   * Constructs a new {@code MembersInjector} Binding to perform members injection for type
   * {@code HeadViewBanner}.
   */
  public HeadViewBanner$$InjectAdapter() {
    super(null, "members/com.brivivan.android.pc.ui.market.main.head.HeadViewBanner", false, HeadViewBanner.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    imageHolder = (Binding<NetWorkImageHolder>)linker.requestBinding("com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder", HeadViewBanner.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for {@code members/com.brivivan.android.pc.ui.market.main.head.HeadViewBanner},
   * along with other objects whose bindings should be injected as
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> annotations, Set<Binding<?>> annotationsAndMembers) {
    annotationsAndMembers.add(imageHolder);
  }

  /**
   * Uses field and method injection to inject members onto
   * an instance of {@code HeadViewBanner}.
   * Any injectable fields or methods in the object's class hierarchy should
   * be represented.
   */
  @Override
  public void injectMembers(HeadViewBanner object) {
  	object.imageHolder = imageHolder.get();

  }
}
