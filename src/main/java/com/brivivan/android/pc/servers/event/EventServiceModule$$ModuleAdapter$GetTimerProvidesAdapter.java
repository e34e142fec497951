package com.brivivan.android.pc.servers.event;

import dagger.internal.ProvidesBinding;

import java.util.Timer;

import javax.inject.Provider;

public final class EventServiceModule$$ModuleAdapter$GetTimerProvidesAdapter extends ProvidesBinding<Timer>
  implements Provider<Timer>
{
  private final EventServiceModule module;

  public EventServiceModule$$ModuleAdapter$GetTimerProvidesAdapter(EventServiceModule module)
  {
    super("java.util.Timer", false, "com.brivivan.android.pc.servers.event.EventServiceModule", "getTimer");
    this.module = module;
    setLibrary(false);
  }

  public Timer get()
  {
      return module.provideTimer();
  }

}
