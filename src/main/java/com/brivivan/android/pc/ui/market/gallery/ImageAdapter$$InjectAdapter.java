/*
 * Dagger binding that creates an ImageAdapter and injects its LayoutInflater. attach must resolve
 * the inflater binding through the linker before get or injectMembers run, since both read that
 * binding.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageAdapter$$InjectAdapter extends Binding<ImageAdapter> implements MembersInjector<ImageAdapter>, Provider<ImageAdapter> {
  private Binding<LayoutInflater> inflaterBinding;

  public ImageAdapter$$InjectAdapter() {
    // false is Dagger's singleton flag, so every get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.gallery.ImageAdapter", "members/com.brivivan.android.pc.ui.market.gallery.ImageAdapter", false, ImageAdapter.class);
  }

  @Override public void attach(Linker linker) {
    inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ImageAdapter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed only for members injection, because the constructor takes no arguments.
    injectMembersBindings.add(inflaterBinding);
  }

  @Override public ImageAdapter get() {
    ImageAdapter result = new ImageAdapter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ImageAdapter object) {
    object.inflater = inflaterBinding.get();
  }
}
