/*
 * Dagger binding that creates MessageAdapter instances and fills their injected fields. attach
 * asks the linker for a binding for each of the seven dependencies by key, and getDependencies
 * reports them as members-injection dependencies. get builds an adapter with the no-argument
 * constructor and then calls injectMembers, which copies each binding's value into the matching
 * package-private field. attach must run before injectMembers or get, since the binding fields are
 * null until then.
 */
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
    // Provider key, members key, false for not a singleton, and the class that needs the binding.
    super("com.brivivan.android.pc.ui.market.message.MessageAdapter", "members/com.brivivan.android.pc.ui.market.message.MessageAdapter", false, MessageAdapter.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.activity = (Binding<MessageActivity>)linker.requestBinding("com.brivivan.android.pc.ui.market.message.MessageActivity", MessageAdapter.class, getClass().getClassLoader());
    this.storage = (Binding<MessageStorage>)linker.requestBinding("com.brivivan.android.pc.storage.MessageStorage", MessageAdapter.class, getClass().getClassLoader());
    this.imageLoader = (Binding<ImageLoader>)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", MessageAdapter.class, getClass().getClassLoader());
    // This key carries the @Named("user") qualifier, so it resolves to the user-named
    // DisplayImageOptions binding, not an unqualified one.
    this.displayOptions = (Binding<DisplayImageOptions>)linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", MessageAdapter.class, getClass().getClassLoader());
    this.formatHelper = (Binding<FormatHelper>)linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", MessageAdapter.class, getClass().getClassLoader());
    this.deviceHelper = (Binding<DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MessageAdapter.class, getClass().getClassLoader());
    this.packageManager = (Binding<PackageManager>)linker.requestBinding("android.content.pm.PackageManager", MessageAdapter.class, getClass().getClassLoader());
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All seven go into the members set and none into the get set, since the constructor takes no
    // arguments.
    injectMembersBindings.add(this.activity);
    injectMembersBindings.add(this.storage);
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.displayOptions);
    injectMembersBindings.add(this.formatHelper);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.packageManager);
  }

  @Override
  public final void injectMembers(MessageAdapter object)
  {
    // Each field receives whatever its binding returns; whether that is a shared or a fresh
    // instance is up to the binding.
    object.activity = this.activity.get();
    object.storage = this.storage.get();
    object.imageLoader = this.imageLoader.get();
    object.displayOptions = this.displayOptions.get();
    object.formatHelper = this.formatHelper.get();
    object.deviceHelper = this.deviceHelper.get();
    object.packageManager = this.packageManager.get();
  }

  @Override
  public final MessageAdapter get()
  {
    MessageAdapter result = new MessageAdapter();
    injectMembers(result);
    return result;
  }
}
