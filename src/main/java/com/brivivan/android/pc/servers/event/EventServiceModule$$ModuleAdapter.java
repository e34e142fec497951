package com.brivivan.android.pc.servers.event;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class EventServiceModule$$ModuleAdapter extends ModuleAdapter<EventServiceModule>
{
  private static final String[] injectableMembers = { "members/com.brivivan.android.pc.servers.event.EventService", "members/com.brivivan.android.pc.services.LocalService", "members/com.brivivan.android.pc.servers.event.EventMonitor" };
  private static final Class<?>[] staticInjections = new Class[0];
  private static final Class<?>[] includedModules = new Class[0];

  public EventServiceModule$$ModuleAdapter()
  {
    super(EventServiceModule.class, injectableMembers, staticInjections, false, includedModules, false, false);
  }

  public EventServiceModule newModule()
  {
    return new EventServiceModule();
  }

  public void getBindings(BindingsGroup map, EventServiceModule module)
  {
    map.contributeProvidesBinding("java.util.Timer", new EventServiceModule$$ModuleAdapter$GetTimerProvidesAdapter(module));
  }

}
