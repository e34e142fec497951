package com.brivivan.android.pc.services;

import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.http.HttpService;
import com.brivivan.android.pc.servers.websocket.LocalWsService;
import com.brivivan.service.annotation.IntentAnnotationService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LocalService>} with members injections. Call {@link #attach}
 * to link this binding to its members' bindings before injecting.
 */
public final class LocalService$$InjectAdapter extends Binding<LocalService>
    implements MembersInjector<LocalService>, Provider<LocalService>
{
  private Binding<HttpService> httpServiceBinding;
  private Binding<ServerConfig> serverConfigBinding;
  private Binding<LocalWsService> localWsServiceBinding;
  private Binding<EventService> eventServiceBinding;
  private Binding<IntentAnnotationService> intentAnnotationServiceBinding;

  /**
   * Binding key for LocalService; it is never a singleton, and it is only used for member
   * injection because Android creates the service itself.
   */
  public LocalService$$InjectAdapter()
  {
    super("com.brivivan.android.pc.services.LocalService", "members/com.brivivan.android.pc.services.LocalService", false,
        LocalService.class);
  }

  /**
   * Requests the bindings of the injected fields and of the supertype's members.
   *
   * @param linker the {@link dagger.internal.Linker linker} used to build the binding graph
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void attach(Linker linker)
  {
    httpServiceBinding = (Binding<HttpService>)linker.requestBinding("com.brivivan.android.pc.servers.http.HttpService",
        LocalService.class, getClass().getClassLoader());
    serverConfigBinding = (Binding<ServerConfig>)linker.requestBinding("com.brivivan.android.pc.servers.ServerConfig",
        LocalService.class, getClass().getClassLoader());
    localWsServiceBinding = (Binding<LocalWsService>)linker.requestBinding("com.brivivan.android.pc.servers.websocket.LocalWsService",
        LocalService.class, getClass().getClassLoader());
    eventServiceBinding = (Binding<EventService>)linker.requestBinding("com.brivivan.android.pc.servers.event.EventService",
        LocalService.class, getClass().getClassLoader());
    intentAnnotationServiceBinding = (Binding<IntentAnnotationService>)linker.requestBinding("members/com.brivivan.service.annotation.IntentAnnotationService", LocalService.class,
        getClass().getClassLoader(), false, true);

  }

  /**
   * Adds the bindings used for member injection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(httpServiceBinding);
    injectMembersBindings.add(serverConfigBinding);
    injectMembersBindings.add(localWsServiceBinding);
    injectMembersBindings.add(eventServiceBinding);
    injectMembersBindings.add(intentAnnotationServiceBinding);

  }

  /**
   * Creates a new {@code LocalService} and injects its members.
   */
  @Override
  public final LocalService get()
  {
    LocalService result = new LocalService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @javax.inject.Inject} fields of {@code LocalService}
   * and then the members of its supertype.
   */
  @Override
  public final void injectMembers(LocalService object)
  {
    object.httpService = httpServiceBinding.get();
    object.serverConfig = serverConfigBinding.get();
    object.localWsService = localWsServiceBinding.get();
    object.eventService = eventServiceBinding.get();
    intentAnnotationServiceBinding.injectMembers(object);
  }
}
