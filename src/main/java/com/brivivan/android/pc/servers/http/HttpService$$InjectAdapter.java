/*
 * Builds HttpService for Dagger's runtime graph. Every dependency is a field, so attach resolves
 * six bindings by key and getDependencies lists them all as member-injection needs, leaving the
 * get set empty. get uses the no-argument constructor and then injectMembers assigns the fields.
 * attach must run before get or injectMembers, since both read the binding fields it sets.
 */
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
    // Registered under both a provide key and a members key, with the singleton flag set so the
    // graph keeps one service.
    super("com.brivivan.android.pc.servers.http.HttpService", "members/com.brivivan.android.pc.servers.http.HttpService", true, HttpService.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = ((Binding)linker.requestBinding("android.content.Context", HttpService.class, getClass().getClassLoader()));
    this.socketFactoryBinding = ((Binding)linker.requestBinding("com.brivivan.server.http.socket.SocketFactory", HttpService.class, getClass().getClassLoader()));
    // The handler factory is requested by the DaggerHttpHandlerFactory key, so whatever the graph
    // binds to that key is what the service receives.
    this.handlerFactoryBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.servers.http.DaggerHttpHandlerFactory", HttpService.class, getClass().getClassLoader()));
    this.authorizerBinding = ((Binding)linker.requestBinding("com.brivivan.server.http.security.Authorizer", HttpService.class, getClass().getClassLoader()));
    this.serverConfigBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.servers.ServerConfig", HttpService.class, getClass().getClassLoader()));
    this.httpServerBinding = ((Binding)linker.requestBinding("com.brivivan.server.http.HttpServer", HttpService.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.contextBinding);
    injectMembersBindings.add(this.socketFactoryBinding);
    injectMembersBindings.add(this.handlerFactoryBinding);
    injectMembersBindings.add(this.authorizerBinding);
    injectMembersBindings.add(this.serverConfigBinding);
    injectMembersBindings.add(this.httpServerBinding);
  }

  public HttpService get()
  {
    HttpService result = new HttpService();
    injectMembers(result);
    return result;
  }

  /**
   * Every field assigned here is read by HttpService.start, so injection must finish before the
   * service is started.
   */
  public void injectMembers(HttpService object)
  {
    object.context = this.contextBinding.get();
    object.socketFactory = this.socketFactoryBinding.get();
    object.handlerFactory = this.handlerFactoryBinding.get();
    object.authorizer = this.authorizerBinding.get();
    object.serverConfig = this.serverConfigBinding.get();
    object.httpServer = this.httpServerBinding.get();
  }
}
