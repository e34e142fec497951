package com.brivivan.android.pc.servers.event.observers;

import android.content.Context;

import com.brivivan.android.pc.servers.event.EventService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for PhoneStateObserver: builds it with the no-arg constructor, then sets its two
 * injected fields.
 */
public final class PhoneStateObserver$$InjectAdapter extends Binding<PhoneStateObserver>
  implements Provider<PhoneStateObserver>, MembersInjector<PhoneStateObserver>
{
  private Binding<Context> contextBinding;
  private Binding<EventService> eventServiceBinding;

  public PhoneStateObserver$$InjectAdapter()
  {
    // The final true marks the binding as singleton, matching @Singleton on the class.
    super("com.brivivan.android.pc.servers.event.observers.PhoneStateObserver", "members/com.brivivan.android.pc.servers.event.observers.PhoneStateObserver", true, PhoneStateObserver.class);
  }

  public void attach(Linker paramLinker)
  {
    // The keys are fully qualified type names; renaming either type without updating these strings
    // breaks linking.
    this.contextBinding = ((Binding)paramLinker.requestBinding("android.content.Context", PhoneStateObserver.class, getClass().getClassLoader()));
    this.eventServiceBinding = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.servers.event.EventService", PhoneStateObserver.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Both dependencies are field injections, so they go in the second set; none are constructor
    // parameters.
    paramSet2.add(this.contextBinding);
    paramSet2.add(this.eventServiceBinding);
  }

  public PhoneStateObserver get()
  {
    PhoneStateObserver localPhoneStateObserver = new PhoneStateObserver();
    injectMembers(localPhoneStateObserver);
    return localPhoneStateObserver;
  }

  public void injectMembers(PhoneStateObserver paramPhoneStateObserver)
  {
    paramPhoneStateObserver.context = ((Context)this.contextBinding.get());
    paramPhoneStateObserver.eventService = ((EventService)this.eventServiceBinding.get());
  }
}
