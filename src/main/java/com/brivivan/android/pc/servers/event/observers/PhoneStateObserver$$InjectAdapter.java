/*
 * Builds and fills PhoneStateObserver for Dagger's runtime graph. The linker calls attach first to
 * resolve the Context and EventService bindings by key. getDependencies then reports both as
 * member-injection needs, and get or injectMembers reads them. get uses the no-argument
 * constructor and then injects, so both fields are set before the observer is returned.
 */
package com.brivivan.android.pc.servers.event.observers;

import android.content.Context;

import com.brivivan.android.pc.servers.event.EventService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PhoneStateObserver$$InjectAdapter extends Binding<PhoneStateObserver>
  implements Provider<PhoneStateObserver>, MembersInjector<PhoneStateObserver>
{
  private Binding<Context> contextBinding;
  private Binding<EventService> eventServiceBinding;

  public PhoneStateObserver$$InjectAdapter()
  {
    // Registers under a provide key and a members key for the class, with the singleton flag set.
    super("com.brivivan.android.pc.servers.event.observers.PhoneStateObserver", "members/com.brivivan.android.pc.servers.event.observers.PhoneStateObserver", true, PhoneStateObserver.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", PhoneStateObserver.class, getClass().getClassLoader()));
    this.eventServiceBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.servers.event.EventService", PhoneStateObserver.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.eventServiceBinding);
  }

  public PhoneStateObserver get()
  {
    PhoneStateObserver result = new PhoneStateObserver();
    injectMembers(result);
    return result;
  }

  public void injectMembers(PhoneStateObserver object)
  {
    object.context = this.contextBinding.get();
    object.eventService = this.eventServiceBinding.get();
  }
}
