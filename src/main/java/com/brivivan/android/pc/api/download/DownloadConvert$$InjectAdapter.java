package com.brivivan.android.pc.api.download;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.SecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-Class injector for com.brivivan.android.pc.api.download.DownloadConvert.
 */
public final class DownloadConvert$$InjectAdapter extends Binding<DownloadConvert>
    implements Provider<DownloadConvert>, MembersInjector<DownloadConvert> {
  private Binding<Gson> gsonBinding;
  private Binding<SecurityHelper> securityHelperBinding;

  public DownloadConvert$$InjectAdapter() {
    super("com.brivivan.android.pc.api.download.DownloadConvert", "members/com.brivivan.android.pc.api.download.DownloadConvert", false, DownloadConvert.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // These run at link time; get() and injectMembers rely on these bindings being non-null.
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", DownloadConvert.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", DownloadConvert.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies only, so no constructor bindings are needed.
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(securityHelperBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public DownloadConvert get() {
    DownloadConvert result = new DownloadConvert();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code DownloadConvert}.
   */
  @Override
  public void injectMembers(DownloadConvert object) {
    object.gson = gsonBinding.get();
    // The injected securityHelper is assigned, but decryption is called statically and does not
    // read this field.
    object.securityHelper = securityHelperBinding.get();
  }
}
