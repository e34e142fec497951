/*
 * Dagger binding that creates and fills a CoterieBoardThreadAdapter. attach requests the Context,
 * the "user" and the unqualified DisplayImageOptions, the ImageLoader, and the members binding of
 * SectionedBaseAdapter. injectMembers sets the four fields declared here and then passes the same
 * object to the superclass binding, so inherited injected fields are filled too. get constructs
 * the adapter with the no-argument constructor and then injects it.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public final class CoterieBoardThreadAdapter$$InjectAdapter extends Binding<CoterieBoardThreadAdapter>
  implements Provider<CoterieBoardThreadAdapter>, MembersInjector<CoterieBoardThreadAdapter>
{
  private Binding<Context> contextBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> imageOptionsBinding;
  private Binding<SectionedBaseAdapter> sectionedBaseAdapterBinding;
  private Binding<DisplayImageOptions> userImageOptionsBinding;

  public CoterieBoardThreadAdapter$$InjectAdapter()
  {
    super("com.brivivan.android.pc.ui.market.board.CoterieBoardThreadAdapter", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardThreadAdapter", false, CoterieBoardThreadAdapter.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CoterieBoardThreadAdapter.class, getClass().getClassLoader());
    // Two different DisplayImageOptions are bound. This key carries the "user" qualifier and goes
    // to userImageOptions, while the next, unqualified key goes to imageOptions; swapping them
    // would mix up the avatar and picture options.
    this.userImageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieBoardThreadAdapter.class, getClass().getClassLoader());
    this.imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieBoardThreadAdapter.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CoterieBoardThreadAdapter.class, getClass().getClassLoader());
    // A members-only key for the superclass, used just to inject the fields declared there, not to
    // construct it.
    this.sectionedBaseAdapterBinding = (Binding<SectionedBaseAdapter>) linker.requestBinding("members/za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter", CoterieBoardThreadAdapter.class, getClass().getClassLoader(), false, true);
  }

  public CoterieBoardThreadAdapter get()
  {
    CoterieBoardThreadAdapter result = new CoterieBoardThreadAdapter();
    injectMembers(result);
    return result;
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.userImageOptionsBinding);
    injectMembersBindings.add(this.imageOptionsBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.sectionedBaseAdapterBinding);
  }

  public void injectMembers(CoterieBoardThreadAdapter object)
  {
    object.context = this.contextBinding.get();
    object.userImageOptions = this.userImageOptionsBinding.get();
    object.imageOptions = this.imageOptionsBinding.get();
    object.imageLoader = this.imageLoaderBinding.get();
    // Runs after the own fields are set and fills only what the superclass declares.
    this.sectionedBaseAdapterBinding.injectMembers(object);
  }
}
