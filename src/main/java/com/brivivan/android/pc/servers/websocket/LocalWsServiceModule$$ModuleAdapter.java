/*
 * Describes LocalWsServiceModule to Dagger: the types it may inject, its empty includes and static
 * injections, and the single InetSocketAddress provides binding that getBindings registers.
 */
package com.brivivan.android.pc.servers.websocket;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Module} sources available to the {@code dagger.internal.Loader}.
 */
public final class LocalWsServiceModule$$ModuleAdapter extends ModuleAdapter<LocalWsServiceModule> {
  /**
   * Members keys for the two classes named in the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.servers.websocket.LocalWsService", "members/com.brivivan.android.pc.services.LocalService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LocalWsServiceModule$$ModuleAdapter() {
    // complete is false, matching the annotation, so the module is accepted even though it
    // provides neither AuthManager nor EventService.
    super (com.brivivan.android.pc.servers.websocket.LocalWsServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public LocalWsServiceModule newModule() {
    return new LocalWsServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LocalWsServiceModule module) {
    // java.net.InetSocketAddress is injected in:
    //    com.brivivan.android.pc.servers.websocket.LocalWsServer(InetSocketAddress)
    map.contributeProvidesBinding("java.net.InetSocketAddress", new LocalWsServiceModule$$ModuleAdapter$InetSocketAddressProvidesAdapter(module));
  }
}
