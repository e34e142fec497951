/*
 * Dagger binding that builds TuiService instances and fills their injected fields. The linker
 * first calls attach to resolve one binding per field plus the binding for the
 * IntentAnnotationService members. Because TuiService is made with its no-argument constructor,
 * every dependency is reported as a members-injection dependency. get then creates an instance and
 * delegates to injectMembers, which must only run after attach has set the binding fields.
 */
package com.brivivan.android.pc.services;

import com.brivivan.service.annotation.IntentAnnotationService;
import com.brivivan.android.pc.components.emoji.ImportExecutor;
import com.brivivan.android.pc.components.emoji.ImportThread;
import com.brivivan.android.pc.components.upload.CompressExecutor;
import com.brivivan.android.pc.components.upload.CompressThread;
import com.brivivan.android.pc.components.upload.UploadExecutor;
import com.brivivan.android.pc.components.upload.UploadThread;
import com.brivivan.android.pc.storage.ImportStorage;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TuiService>} that creates {@link TuiService} instances,
 * injects its {@literal @}Inject fields and the members of its supertype.
 */
public final class TuiService$$InjectAdapter extends Binding<TuiService> implements Provider<TuiService>, MembersInjector<TuiService> {
  /**
   * Each field holds the resolved binding for one injected TuiService field; all are null until
   * attach runs, so get or injectMembers called earlier would throw NullPointerException.
   */
  private Binding<Provider<ImportThread>> importThreadProviderBinding;
  private Binding<ImportExecutor> importExecutorBinding;
  private Binding<ImportStorage> importStorageBinding;
  private Binding<Bus> busBinding;
  private Binding<UploadExecutor> uploadExecutorBinding;
  private Binding<Provider<UploadThread>> uploadThreadProviderBinding;
  private Binding<CompressExecutor> compressExecutorBinding;
  private Binding<Provider<CompressThread>> compressThreadProviderBinding;
  private Binding<IntentAnnotationService> annotationServiceBinding;

  public TuiService$$InjectAdapter() {
    // The arguments are the provide key, the members key, the scope flag and the class;
    // NOT_SINGLETON means every get call yields a fresh TuiService.
    super("com.brivivan.android.pc.services.TuiService", "members/com.brivivan.android.pc.services.TuiService", NOT_SINGLETON, TuiService.class);
  }

  /**
   * Requests the bindings of all injected fields and of the supertype's members.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Provider keys resolve to a provider object rather than an instance, so TuiService can create
    // a new thread object per task from one injected provider.
    importThreadProviderBinding = (Binding<Provider<ImportThread>>) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.components.emoji.ImportThread>", TuiService.class, getClass().getClassLoader());
    importExecutorBinding = (Binding<ImportExecutor>) linker.requestBinding("com.brivivan.android.pc.components.emoji.ImportExecutor", TuiService.class, getClass().getClassLoader());
    importStorageBinding = (Binding<ImportStorage>) linker.requestBinding("com.brivivan.android.pc.storage.ImportStorage", TuiService.class, getClass().getClassLoader());
    // The key carries the @Named("any") qualifier, so only a Bus bound under that name satisfies
    // it.
    busBinding = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", TuiService.class, getClass().getClassLoader());
    uploadExecutorBinding = (Binding<UploadExecutor>) linker.requestBinding("com.brivivan.android.pc.components.upload.UploadExecutor", TuiService.class, getClass().getClassLoader());
    uploadThreadProviderBinding = (Binding<Provider<UploadThread>>) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.components.upload.UploadThread>", TuiService.class, getClass().getClassLoader());
    compressExecutorBinding = (Binding<CompressExecutor>) linker.requestBinding("com.brivivan.android.pc.components.upload.CompressExecutor", TuiService.class, getClass().getClassLoader());
    compressThreadProviderBinding = (Binding<Provider<CompressThread>>) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.components.upload.CompressThread>", TuiService.class, getClass().getClassLoader());
    // The members/ prefix requests a binding that only injects the supertype's fields instead of
    // constructing it; the two boolean arguments are extra linker options for this request.
    annotationServiceBinding = (Binding<IntentAnnotationService>) linker.requestBinding("members/com.brivivan.service.annotation.IntentAnnotationService", TuiService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all bindings needed for member injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because construction needs no injected arguments; all nine
    // bindings are needed only to inject fields.
    injectMembersBindings.add(importThreadProviderBinding);
    injectMembersBindings.add(importExecutorBinding);
    injectMembersBindings.add(importStorageBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(uploadExecutorBinding);
    injectMembersBindings.add(uploadThreadProviderBinding);
    injectMembersBindings.add(compressExecutorBinding);
    injectMembersBindings.add(compressThreadProviderBinding);
    injectMembersBindings.add(annotationServiceBinding);
  }

  /**
   * Returns a new, fully injected {@link TuiService}.
   */
  @Override
  public TuiService get() {
    TuiService result = new TuiService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance
   * and the members of its supertype.
   */
  @Override
  public void injectMembers(TuiService object) {
    // The subclass's own fields are assigned first and the supertype's members last; each get call
    // asks the bound source for its value at injection time.
    object.importThreadProvider = importThreadProviderBinding.get();
    object.importExecutor = importExecutorBinding.get();
    object.importStorage = importStorageBinding.get();
    object.bus = busBinding.get();
    object.uploadExecutor = uploadExecutorBinding.get();
    object.uploadThreadProvider = uploadThreadProviderBinding.get();
    object.compressExecutor = compressExecutorBinding.get();
    object.compressThreadProvider = compressThreadProviderBinding.get();
    annotationServiceBinding.injectMembers(object);
  }

}
