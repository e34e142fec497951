package com.brivivan.android.pc.servers.event;

import com.brivivan.android.pc.services.LocalService;

import dagger.Module;
import dagger.Provides;

import java.util.Timer;

@Module(complete = false, injects = { EventService.class, LocalService.class, EventMonitor.class })
public class EventServiceModule
{
  @Provides
  Timer provideTimer()
  {
    return new Timer();
  }
}
