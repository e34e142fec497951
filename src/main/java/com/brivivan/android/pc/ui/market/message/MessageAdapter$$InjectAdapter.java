package com.brivivan.android.pc.ui.market.message;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.MessageStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds MessageAdapter with the no-argument constructor and then sets its
 * seven injected fields.
 */
public final class MessageAdapter$$InjectAdapter extends Binding<MessageAdapter>
  implements MembersInjector<MessageAdapter>, Provider<MessageAdapter>
{
  private Binding<MessageActivity> activity;
  private Binding<MessageStorage> storage;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<FormatHelper> formatHelper;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<PackageManager> packageManager;

  public MessageAdapter$$InjectAdapter()
  {
    // The false argument marks the binding as not singleton, so each get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.message.MessageAdapter", "members/com.brivivan.android.pc.ui.market.message.MessageAdapter", false, MessageAdapter.class);
  }

  @Override
  public final void attach(Linker paramLinker)
  {
    this.activity = (Binding<MessageActivity>)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.message.MessageActivity", MessageAdapter.class, getClass().getClassLoader());
    this.storage = (Binding<MessageStorage>)paramLinker.requestBinding("com.brivivan.android.pc.storage.MessageStorage", MessageAdapter.class, getClass().getClassLoader());
    this.imageLoader = (Binding<ImageLoader>)paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", MessageAdapter.class, getClass().getClassLoader());
    // The key includes the Named qualifier, so it must match the "user" binding of
    // DisplayImageOptions exactly.
    this.displayOptions = (Binding<DisplayImageOptions>)paramLinker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", MessageAdapter.class, getClass().getClassLoader());
    this.formatHelper = (Binding<FormatHelper>)paramLinker.requestBinding("com.brivivan.android.pc.base.FormatHelper", MessageAdapter.class, getClass().getClassLoader());
    this.deviceHelper = (Binding<DeviceHelper>)paramLinker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MessageAdapter.class, getClass().getClassLoader());
    this.packageManager = (Binding<PackageManager>)paramLinker.requestBinding("android.content.pm.PackageManager", MessageAdapter.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // The first set is left empty because the constructor takes no arguments; all dependencies are
    // field injections.
    paramSet2.add(this.activity);
    paramSet2.add(this.storage);
    paramSet2.add(this.imageLoader);
    paramSet2.add(this.displayOptions);
    paramSet2.add(this.formatHelper);
    paramSet2.add(this.deviceHelper);
    paramSet2.add(this.packageManager);
  }

  @Override
  public final void injectMembers(MessageAdapter paramMessageAdapter)
  {
    paramMessageAdapter.activity = this.activity.get();
    paramMessageAdapter.storage = this.storage.get();
    paramMessageAdapter.imageLoader = this.imageLoader.get();
    paramMessageAdapter.displayOptions = this.displayOptions.get();
    paramMessageAdapter.formatHelper = this.formatHelper.get();
    paramMessageAdapter.deviceHelper = this.deviceHelper.get();
    paramMessageAdapter.packageManager = this.packageManager.get();
  }

  @Override
  public final MessageAdapter get()
  {
    // The fields are set only after construction, so the constructor must not use them.
    MessageAdapter localMessageAdapter = new MessageAdapter();
    injectMembers(localMessageAdapter);
    return localMessageAdapter;
  }
}
