/*
 * Dagger binding that builds a ConnectionChangeReceiver and fills its two download manager fields.
 * attach asks the linker for both bindings, and getDependencies reports them as members-injection
 * dependencies. get and injectMembers then copy each binding's current value into the receiver.
 * attach must run before get or injectMembers, because both read the binding fields it sets.
 */
package com.brivivan.android.pc.receiver;

import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionChangeReceiver$$InjectAdapter extends Binding<ConnectionChangeReceiver>
  implements MembersInjector<ConnectionChangeReceiver>, Provider<ConnectionChangeReceiver>
{
  private Binding<SupportDownloadManager> supportDownloadManager;
  private Binding<MyDownloadManager> myDownloadManager;

  public ConnectionChangeReceiver$$InjectAdapter()
  {
    // The first key names the class for providing and the "members/" key names it for field
    // injection. The false flag makes this a non-singleton binding, so each get call builds a new
    // receiver.
    super("com.brivivan.android.pc.receiver.ConnectionChangeReceiver", "members/com.brivivan.android.pc.receiver.ConnectionChangeReceiver", false, ConnectionChangeReceiver.class);
  }

  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    this.supportDownloadManager = ((Binding<SupportDownloadManager>)linker.requestBinding("com.garlator.downloads.SupportDownloadManager", ConnectionChangeReceiver.class, getClass().getClassLoader()));
    this.myDownloadManager = ((Binding<MyDownloadManager>)linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", ConnectionChangeReceiver.class, getClass().getClassLoader()));
  }

  /**
   * Only members bindings are reported because the receiver is built with its no-argument
   * constructor. Nothing goes into the getBindings set here.
   */
  @SuppressWarnings("unchecked")
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.supportDownloadManager);
    injectMembersBindings.add(this.myDownloadManager);
  }

  public ConnectionChangeReceiver get()
  {
    ConnectionChangeReceiver result = new ConnectionChangeReceiver();
    injectMembers(result);
    return result;
  }

  public void injectMembers(ConnectionChangeReceiver object)
  {
    object.supportDownloadManager = this.supportDownloadManager.get();
    object.myDownloadManager = this.myDownloadManager.get();
  }
}
