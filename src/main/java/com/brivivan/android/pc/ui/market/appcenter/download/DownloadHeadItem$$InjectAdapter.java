/*
 * Dagger members-injection binding for DownloadHeadItem. attach asks the linker for the
 * DownloadFragment binding, getDependencies reports it, and injectMembers stores its value in
 * downloadFragment. attach must run before injectMembers, or fragmentBinding is still null.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DownloadHeadItem$$InjectAdapter extends Binding<DownloadHeadItem>
  implements MembersInjector<DownloadHeadItem>
{
  private Binding<DownloadFragment> fragmentBinding;

  public DownloadHeadItem$$InjectAdapter()
  {
    // Members key only and not a singleton: the adapter fills existing instances and never builds
    // one.
    super(null, "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadHeadItem", false, DownloadHeadItem.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.fragmentBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", DownloadHeadItem.class, getClass().getClassLoader()));
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.fragmentBinding);
  }

  @Override
  public final void injectMembers(DownloadHeadItem object)
  {
    object.downloadFragment = this.fragmentBinding.get();
  }
}
