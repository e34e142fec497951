package com.brivivan.android.pc.servers.event;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EventService$$InjectAdapter extends Binding<EventService>
  implements MembersInjector<EventService>, Provider<EventService>
{
  private Binding<EventMonitor> eventMonitorBinding;

  public EventService$$InjectAdapter()
  {
    super("com.brivivan.android.pc.servers.event.EventService", "members/com.brivivan.android.pc.servers.event.EventService", true, EventService.class);
  }

  @SuppressWarnings("unchecked")
public void attach(Linker linker)
  {
    eventMonitorBinding = ((Binding<EventMonitor>)linker.requestBinding("com.brivivan.android.pc.servers.event.EventMonitor", EventService.class, getClass().getClassLoader()));
  }

  @SuppressWarnings("unchecked")
public void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(eventMonitorBinding);
  }

  @Override
  public EventService get()
  {
     EventService object = new EventService();
     injectFields(object);
     return object;
  }

  private EventService createService()
  {
     EventService object = new EventService();
     injectFields(object);
     return object;
  }

  public void injectMembers(EventService object)
  {
    injectFields(object);
  }

  private void injectFields(EventService object)
  {
    object.eventMonitor = eventMonitorBinding.get();
  }
}
