package com.brivivan.android.pc.servers.http;

import android.content.Context;

import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.server.http.HttpServer;
import com.brivivan.server.http.security.Authorizer;
import com.brivivan.server.http.socket.SocketFactory;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for HttpService: all six dependencies are field injections set after the no-arg
 * constructor.
 */
public final class HttpService$$InjectAdapter extends Binding<HttpService>
  implements Provider<HttpService>, MembersInjector<HttpService>
{
  private Binding<Context> contextBinding;
  private Binding<DaggerHttpHandlerFactory> handlerFactoryBinding;
  private Binding<HttpServer> httpServerBinding;
  private Binding<ServerConfig> serverConfigBinding;
  private Binding<SocketFactory> socketFactoryBinding;
  private Binding<Authorizer> authorizerBinding;

  public HttpService$$InjectAdapter()
  {
    // The singleton flag true lets one HttpService, and so one HttpServer, be shared across the
    // graph.
    super("com.brivivan.android.pc.servers.http.HttpService", "members/com.brivivan.android.pc.servers.http.HttpService", true, HttpService.class);
  }

  public void attach(Linker paramLinker)
  {
    this.contextBinding = ((Binding)paramLinker.requestBinding("android.content.Context", HttpService.class, getClass().getClassLoader()));
    this.socketFactoryBinding = ((Binding)paramLinker.requestBinding("com.brivivan.server.http.socket.SocketFactory", HttpService.class, getClass().getClassLoader()));
    // The abstract DaggerHttpHandlerFactory is requested here, so a module must bind it,
    // presumably to HttpHandlerFactory.
    this.handlerFactoryBinding = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.servers.http.DaggerHttpHandlerFactory", HttpService.class, getClass().getClassLoader()));
    this.authorizerBinding = ((Binding)paramLinker.requestBinding("com.brivivan.server.http.security.Authorizer", HttpService.class, getClass().getClassLoader()));
    this.serverConfigBinding = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.servers.ServerConfig", HttpService.class, getClass().getClassLoader()));
    this.httpServerBinding = ((Binding)paramLinker.requestBinding("com.brivivan.server.http.HttpServer", HttpService.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Every dependency goes into the field set because HttpService has no injected constructor.
    paramSet2.add(this.contextBinding);
    paramSet2.add(this.socketFactoryBinding);
    paramSet2.add(this.handlerFactoryBinding);
    paramSet2.add(this.authorizerBinding);
    paramSet2.add(this.serverConfigBinding);
    paramSet2.add(this.httpServerBinding);
  }

  public HttpService get()
  {
    HttpService localHttpService = new HttpService();
    injectMembers(localHttpService);
    return localHttpService;
  }

  public void injectMembers(HttpService paramHttpService)
  {
    // Fields are assigned in attach order; none of them are used until start() is called.
    paramHttpService.context = ((Context)this.contextBinding.get());
    paramHttpService.socketFactory = ((SocketFactory)this.socketFactoryBinding.get());
    paramHttpService.handlerFactory = ((DaggerHttpHandlerFactory)this.handlerFactoryBinding.get());
    paramHttpService.authorizer = ((Authorizer)this.authorizerBinding.get());
    paramHttpService.serverConfig = ((ServerConfig)this.serverConfigBinding.get());
    paramHttpService.httpServer = ((HttpServer)this.httpServerBinding.get());
  }
}
