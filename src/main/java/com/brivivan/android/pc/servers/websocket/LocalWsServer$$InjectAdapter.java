/*
 * Dagger binding that builds and fills LocalWsServer. attach looks up bindings for the
 * constructor's InetSocketAddress, the AuthManager and EventService fields, and WebSocketServer's
 * own members. get constructs the server with the address and then calls injectMembers. attach
 * must run before get or injectMembers, since both dereference the bindings it stores.
 */
package com.brivivan.android.pc.servers.websocket;

import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.event.EventService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.net.InetSocketAddress;
import java.util.Set;

import javax.inject.Provider;

import org.java_websocket.server.WebSocketServer;

/**
 * A binding for {@link LocalWsServer}.
 */
public final class LocalWsServer$$InjectAdapter extends Binding<LocalWsServer>
    implements MembersInjector<LocalWsServer>, Provider<LocalWsServer> {
  private Binding<InetSocketAddress> address;
  private Binding<AuthManager> authManager;
  private Binding<EventService> eventService;
  private Binding<WebSocketServer> supertype;

  public LocalWsServer$$InjectAdapter() {
    // The true flag makes this a singleton binding, matching @Singleton on LocalWsServer, so one
    // server instance is shared.
    super("com.brivivan.android.pc.servers.websocket.LocalWsServer", "members/com.brivivan.android.pc.servers.websocket.LocalWsServer", true, LocalWsServer.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    address = (Binding<InetSocketAddress>) linker.requestBinding("java.net.InetSocketAddress", LocalWsServer.class, getClass().getClassLoader());
    authManager = (Binding<AuthManager>) linker.requestBinding("com.brivivan.android.pc.servers.AuthManager", LocalWsServer.class, getClass().getClassLoader());
    eventService = (Binding<EventService>) linker.requestBinding("com.brivivan.android.pc.servers.event.EventService", LocalWsServer.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so a WebSocketServer with no
    // injectable members is accepted.
    supertype = (Binding<WebSocketServer>) linker.requestBinding("members/org.java_websocket.server.WebSocketServer", LocalWsServer.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // address is needed to construct the server; the other three are needed only when injecting
    // members.
    getBindings.add(address);
    injectMembersBindings.add(authManager);
    injectMembersBindings.add(eventService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LocalWsServer get() {
    LocalWsServer result = new LocalWsServer(address.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocalWsServer object) {
    object.authManager = authManager.get();
    object.eventService = eventService.get();
    // The superclass's members are injected last, after this class's own two fields.
    supertype.injectMembers(object);
  }

}
