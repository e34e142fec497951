/*
 * Builds SmsObserver for Dagger's runtime graph. The Handler is a constructor dependency, while
 * Context and EventService are injected into fields. getDependencies therefore puts the Handler in
 * the get set and the other two in the members set. attach must run first, because get reads the
 * Handler binding to construct the observer and injectMembers then fills the two fields.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.content.Context;
import android.os.Handler;

import com.brivivan.android.pc.servers.event.EventService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SmsObserver$$InjectAdapter extends Binding<SmsObserver>
  implements Provider<SmsObserver>, MembersInjector<SmsObserver>
{
  private Binding<Context> contextBinding;
  private Binding<EventService> eventServiceBinding;
  private Binding<Handler> handlerBinding;

  public SmsObserver$$InjectAdapter()
  {
    // Registered with the singleton flag set.
    super("com.brivivan.android.pc.servers.event.observers.SmsObserver", "members/com.brivivan.android.pc.servers.event.observers.SmsObserver", true, SmsObserver.class);
  }

  public void attach(Linker linker)
  {
    this.handlerBinding = ((Binding)linker.requestBinding("android.os.Handler", SmsObserver.class, getClass().getClassLoader()));
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", SmsObserver.class, getClass().getClassLoader()));
    this.eventServiceBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.servers.event.EventService", SmsObserver.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(this.handlerBinding);
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.eventServiceBinding);
  }

  public SmsObserver get()
  {
    // Constructor injection comes before member injection, so the observer never exists without
    // its Handler.
    SmsObserver result = new SmsObserver(this.handlerBinding.get());
    injectMembers(result);
    return result;
  }

  public void injectMembers(SmsObserver object)
  {
    object.context = this.contextBinding.get();
    object.eventService = this.eventServiceBinding.get();
  }
}
