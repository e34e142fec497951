/*
 * Dagger binding that creates LocalWsService with its no-arg constructor and fills the serverLazy
 * field from a Lazy<LocalWsServer> binding looked up in attach.
 */
package com.brivivan.android.pc.servers.websocket;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link LocalWsService}.
 */
public final class LocalWsService$$InjectAdapter extends Binding<LocalWsService>
    implements MembersInjector<LocalWsService>, Provider<LocalWsService> {
  private Binding<Lazy<LocalWsServer>> serverLazy;

  public LocalWsService$$InjectAdapter() {
    // false means the binding is not a singleton, so each get returns a new LocalWsService.
    super("com.brivivan.android.pc.servers.websocket.LocalWsService", "members/com.brivivan.android.pc.servers.websocket.LocalWsService", false, LocalWsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serverLazy = (Binding<Lazy<LocalWsServer>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.servers.websocket.LocalWsServer>", LocalWsService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed only as a member dependency, because the constructor takes no arguments.
    injectMembersBindings.add(serverLazy);
  }

  @Override
  public LocalWsService get() {
    LocalWsService result = new LocalWsService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocalWsService object) {
    // Stores the Lazy wrapper rather than the server, so LocalWsServer is built only when the
    // service first asks for it.
    object.serverLazy = serverLazy.get();
  }

}
