/*
 * Supplies ImageBlurTask instances to the Dagger object graph through constructor injection:
 * attach looks up bindings for OkHttpClient, Context and CacheHelper by their keys,
 * getDependencies reports them so the linker can check the graph, and get builds a new task from
 * their current values. attach must run before get, because the binding fields stay null until it
 * does.
 */
package com.brivivan.android.pc.components.imageblur;

import android.content.Context;

import com.brivivan.android.pc.components.cache.CacheHelper;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageBlurTask$$InjectAdapter extends Binding<ImageBlurTask> implements Provider<ImageBlurTask> {
  private Binding<OkHttpClient> httpClientBinding;
  private Binding<Context> contextBinding;
  private Binding<CacheHelper> cacheHelperBinding;

  public ImageBlurTask$$InjectAdapter() {
    // The first key is the provides key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get call returns a new task.
    super("com.brivivan.android.pc.components.imageblur.ImageBlurTask", "members/com.brivivan.android.pc.components.imageblur.ImageBlurTask", false, ImageBlurTask.class);
  }

  @Override
  public void attach(Linker linker) {
    httpClientBinding = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ImageBlurTask.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ImageBlurTask.class, getClass().getClassLoader());
    cacheHelperBinding = (Binding<CacheHelper>) linker.requestBinding("com.brivivan.android.pc.components.cache.CacheHelper", ImageBlurTask.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are get-bindings because they feed the constructor; no members-injection
    // dependencies are added.
    getBindings.add(httpClientBinding);
    getBindings.add(contextBinding);
    getBindings.add(cacheHelperBinding);
  }

  @Override
  public ImageBlurTask get() {
    ImageBlurTask result = new ImageBlurTask(httpClientBinding.get(), contextBinding.get(), cacheHelperBinding.get());
    return result;
  }

}
