package com.brivivan.android.pc.services;

import com.brivivan.android.pc.components.install.RootAppManager;
import com.brivivan.service.annotation.IntentAnnotationService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RootAppManageService>} with members injections. Call {@link #attach}
 * to link this binding to its members' bindings before injecting.
 */
public final class RootAppManageService$$InjectAdapter extends Binding<RootAppManageService>
    implements MembersInjector<RootAppManageService>, Provider<RootAppManageService>
{
  private Binding<RootAppManager> rootAppManagerBinding;
  private Binding<IntentAnnotationService> intentAnnotationServiceBinding;

  /**
   * Binding key for RootAppManageService; it is not a singleton and is member-injected because
   * Android constructs the service.
   */
  public RootAppManageService$$InjectAdapter()
  {
    super("com.brivivan.android.pc.services.RootAppManageService", "members/com.brivivan.android.pc.services.RootAppManageService", false,
        RootAppManageService.class);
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
    rootAppManagerBinding = (Binding<RootAppManager>)linker.requestBinding("com.brivivan.android.pc.components.install.RootAppManager",
        RootAppManageService.class, getClass().getClassLoader());
    intentAnnotationServiceBinding = (Binding<IntentAnnotationService>)linker.requestBinding("members/com.brivivan.service.annotation.IntentAnnotationService", RootAppManageService.class,
        getClass().getClassLoader(), false, true);

  }

  /**
   * Adds the bindings used for member injection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(rootAppManagerBinding);
    injectMembersBindings.add(intentAnnotationServiceBinding);

  }

  /**
   * Creates a new {@code RootAppManageService} and injects its members.
   */
  @Override
  public final RootAppManageService get()
  {
    RootAppManageService result = new RootAppManageService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @javax.inject.Inject} fields of {@code RootAppManageService}
   * and then the members of its supertype.
   */
  @Override
  public final void injectMembers(RootAppManageService object)
  {
    object.rootAppManager = rootAppManagerBinding.get();
    intentAnnotationServiceBinding.injectMembers(object);
  }
}
