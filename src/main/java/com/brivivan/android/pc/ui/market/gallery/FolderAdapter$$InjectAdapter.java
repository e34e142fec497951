/*
 * Dagger binding that builds a FolderAdapter and fills its injected fields. attach must run first,
 * resolving the LayoutInflater and Context bindings through the linker. Then get calls the
 * no-argument constructor, and injectMembers copies both bound values into the adapter's
 * package-private fields.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FolderAdapter$$InjectAdapter extends Binding<FolderAdapter> implements MembersInjector<FolderAdapter>, Provider<FolderAdapter> {
  private Binding<LayoutInflater> inflaterBinding;
  private Binding<Context> contextBinding;

  public FolderAdapter$$InjectAdapter() {
    // The false argument is Dagger's singleton flag, so each get builds a new adapter rather than
    // sharing one.
    super("com.brivivan.android.pc.ui.market.gallery.FolderAdapter", "members/com.brivivan.android.pc.ui.market.gallery.FolderAdapter", false, FolderAdapter.class);
  }

  @Override public void attach(Linker linker) {
    inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", FolderAdapter.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", FolderAdapter.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as members-injection dependencies, since the constructor takes
    // no arguments.
    injectMembersBindings.add(inflaterBinding);
    injectMembersBindings.add(contextBinding);
  }

  @Override public FolderAdapter get() {
    FolderAdapter result = new FolderAdapter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FolderAdapter object) {
    object.inflater = inflaterBinding.get();
    object.context = contextBinding.get();
  }
}
