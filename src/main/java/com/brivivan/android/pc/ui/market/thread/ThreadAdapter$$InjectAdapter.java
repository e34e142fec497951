package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for
 * {@link com.brivivan.android.pc.ui.market.thread.ThreadAdapter}.
 */
public final class ThreadAdapter$$InjectAdapter extends Binding<ThreadAdapter> implements MembersInjector<ThreadAdapter>, Provider<ThreadAdapter> {
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> avatarOptions;
  private Binding<DisplayImageOptions> picOptions;
  private Binding<Context> context;

  /**
   * Creates a new binding to {@code com.brivivan.android.pc.ui.market.thread.ThreadAdapter}, injecting
   * its members into {@code members/com.brivivan.android.pc.ui.market.thread.ThreadAdapter}, with
   * {@code provides=false, singleton=false} options.
   */
  public ThreadAdapter$$InjectAdapter() {
    super("com.brivivan.android.pc.ui.market.thread.ThreadAdapter", "members/com.brivivan.android.pc.ui.market.thread.ThreadAdapter", false, com.brivivan.android.pc.ui.market.thread.ThreadAdapter.class);
  }

  /**
   * Attaches the binding to the given linker.
   */
  @Override public void attach(Linker linker) {
    // Keys are type names, optionally prefixed by the qualifier, and must match the keys the
    // providing modules register exactly or linking fails.
    imageLoader = (Binding<ImageLoader>)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", com.brivivan.android.pc.ui.market.thread.ThreadAdapter.class, getClass().getClassLoader());
    // The named key gives avatarOptions a separate binding from the unqualified key that
    // picOptions uses below, even though both fields share the DisplayImageOptions type.
    avatarOptions = (Binding<DisplayImageOptions>)linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.thread.ThreadAdapter.class, getClass().getClassLoader());
    picOptions = (Binding<DisplayImageOptions>)linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.thread.ThreadAdapter.class, getClass().getClassLoader());
    context = (Binding<Context>)linker.requestBinding("android.content.Context", com.brivivan.android.pc.ui.market.thread.ThreadAdapter.class, getClass().getClassLoader());
  }

  /**
   * Copies all of the transitive dependencies into the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members-injection dependencies only, since the constructor takes no
    // arguments; get() therefore needs nothing beyond these.
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(avatarOptions);
    injectMembersBindings.add(picOptions);
    injectMembersBindings.add(context);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<com.brivivan.android.pc.ui.market.thread.ThreadAdapter>}.
   */
  @Override public ThreadAdapter get() {
    // The instance is created with the no-argument constructor and then has its fields filled, so
    // the fields are still null inside the constructor.
    com.brivivan.android.pc.ui.market.thread.ThreadAdapter result = new com.brivivan.android.pc.ui.market.thread.ThreadAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<com.brivivan.android.pc.ui.market.thread.ThreadAdapter>}.
   */
  @Override public void injectMembers(ThreadAdapter object) {
    // Each call asks its binding again; with singleton=false on this adapter nothing here caches
    // the result between injections.
    object.imageLoader = imageLoader.get();
    object.avatarOptions = avatarOptions.get();
    object.picOptions = picOptions.get();
    object.context = context.get();
  }

}
