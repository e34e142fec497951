/*
 * Supplies the InetSocketAddress binding by calling LocalWsServiceModule.provideInetSocketAddress
 * on every get. The false flag makes it a non-singleton, so each call reads the current port.
 */
package com.brivivan.android.pc.servers.websocket;

import dagger.internal.ProvidesBinding;

import java.net.InetSocketAddress;

import javax.inject.Provider;

/**
 * A binding for {@code InetSocketAddress} used to inject the
 * {@link LocalWsServiceModule}.
 */
public final class LocalWsServiceModule$$ModuleAdapter$InetSocketAddressProvidesAdapter extends ProvidesBinding<InetSocketAddress>
    implements Provider<InetSocketAddress> {
  private final LocalWsServiceModule module;

  public LocalWsServiceModule$$ModuleAdapter$InetSocketAddressProvidesAdapter(LocalWsServiceModule module) {
    super("java.net.InetSocketAddress", false, "com.brivivan.android.pc.servers.websocket.LocalWsServiceModule", "inetSocketAddress");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public InetSocketAddress get() {
    // LocalWsServer is a singleton, so the address is taken only once, when the server is first
    // built.
    return module.provideInetSocketAddress();
  }

}
