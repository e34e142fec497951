package com.brivivan.android.pc.api.download;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.base.UmengHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-Class injector for com.brivivan.android.pc.api.download.DownloadApi.
 */
public final class DownloadApi$$InjectAdapter extends Binding<DownloadApi>
    implements Provider<DownloadApi>, MembersInjector<DownloadApi> {
  /**
   * The UmengHelper binding fills a field that the shown code only uses through a static call.
   */
  private Binding<DownloadConvert> converterBinding;
  private Binding<UmengHelper> umengHelperBinding;
  private Binding<BaseApi> baseApiBinding;

  public DownloadApi$$InjectAdapter() {
    super("com.brivivan.android.pc.api.download.DownloadApi", "members/com.brivivan.android.pc.api.download.DownloadApi", false, DownloadApi.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    converterBinding = (Binding<DownloadConvert>) linker.requestBinding("com.brivivan.android.pc.api.download.DownloadConvert", DownloadApi.class, getClass().getClassLoader());
    umengHelperBinding = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", DownloadApi.class, getClass().getClassLoader());
    // BaseApi is requested as a members-only binding, so the superclass's injected fields, such as
    // the context and HTTP client, are filled in through this binding.
    baseApiBinding = (Binding<BaseApi>) linker.requestBinding("members/com.brivivan.android.pc.api.BaseApi", DownloadApi.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(converterBinding);
    injectMembersBindings.add(umengHelperBinding);
    // All three are members-injection dependencies; none are constructor arguments.
    injectMembersBindings.add(baseApiBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public DownloadApi get() {
    // The object is created with the no-arg constructor and then field-injected. The service is
    // built lazily afterwards, so the converter is set by the time the service is first created.
    DownloadApi result = new DownloadApi();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code DownloadApi}.
   */
  @Override
  public void injectMembers(DownloadApi object) {
    object.converter = converterBinding.get();
    object.umengHelper = umengHelperBinding.get();
    // Superclass members are injected after this class's own fields; none of these assignments
    // depend on each other.
    baseApiBinding.injectMembers(object);
  }
}
