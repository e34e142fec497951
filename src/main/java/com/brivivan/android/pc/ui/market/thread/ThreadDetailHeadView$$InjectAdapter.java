/*
 * Dagger members-injection adapter for ThreadDetailHeadView: it fills the view's eight @Inject
 * fields from the object graph. The linker calls attach first to resolve one binding per field by
 * key, and getDependencies then reports all eight as members-injection dependencies.
 * injectMembers, reached through activity.getObjectGraph().inject(view) in
 * ThreadDetailHeadView.init, copies each binding's current value into the matching package-private
 * field. attach must have run before injectMembers, or every binding field is still null.
 */
package com.brivivan.android.pc.ui.market.thread;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of com.brivivan.android.pc.ui.market.thread.ThreadDetailHeadView
 */
public final class ThreadDetailHeadView$$InjectAdapter extends Binding<ThreadDetailHeadView>
    implements MembersInjector<ThreadDetailHeadView> {
  /**
   * Each of these holds a resolved binding per injected field; all are null until attach runs.
   */
  private Binding<com.nostra13.universalimageloader.core.ImageLoader> imageLoader;
  private Binding<com.nostra13.universalimageloader.core.DisplayImageOptions> threadImageOptions;
  private Binding<com.nostra13.universalimageloader.core.DisplayImageOptions> userImageOptions;
  private Binding<android.view.LayoutInflater> layoutInflater;
  private Binding<com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity> activity;
  private Binding<com.brivivan.android.pc.storage.UserStorage> userStorage;
  private Binding<com.brivivan.android.pc.api.game.GameApi> gameApi;
  private Binding<com.brivivan.android.pc.base.StringHelper> stringHelper;

  public ThreadDetailHeadView$$InjectAdapter() {
    // The null provide key with only a "members/" key means this binding only fills fields of an
    // instance the caller already has; it never creates one, and false marks it as not a
    // singleton.
    super(null, "members/com.brivivan.android.pc.ui.market.thread.ThreadDetailHeadView", false, ThreadDetailHeadView.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    imageLoader = (Binding<com.nostra13.universalimageloader.core.ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", ThreadDetailHeadView.class, getClass().getClassLoader());
    // The @Named qualifier is part of the key, so the "thread" and "user" DisplayImageOptions
    // resolve to two separate bindings even though they share a type.
    threadImageOptions = (Binding<com.nostra13.universalimageloader.core.DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=thread)/com.nostra13.universalimageloader.core.DisplayImageOptions", ThreadDetailHeadView.class, getClass().getClassLoader());
    userImageOptions = (Binding<com.nostra13.universalimageloader.core.DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", ThreadDetailHeadView.class, getClass().getClassLoader());
    layoutInflater = (Binding<android.view.LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ThreadDetailHeadView.class, getClass().getClassLoader());
    activity = (Binding<com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity", ThreadDetailHeadView.class, getClass().getClassLoader());
    userStorage = (Binding<com.brivivan.android.pc.storage.UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", ThreadDetailHeadView.class, getClass().getClassLoader());
    gameApi = (Binding<com.brivivan.android.pc.api.game.GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", ThreadDetailHeadView.class, getClass().getClassLoader());
    stringHelper = (Binding<com.brivivan.android.pc.base.StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", ThreadDetailHeadView.class, getClass().getClassLoader());
  }

  /**
   * All eight are added to injectMembersBindings and none to getBindings, because they are used
   * only for field injection, not for construction.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(threadImageOptions);
    injectMembersBindings.add(userImageOptions);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(userStorage);
    injectMembersBindings.add(gameApi);
    injectMembersBindings.add(stringHelper);
  }

  @Override
  public void injectMembers(ThreadDetailHeadView object) {
    // The fields are assigned directly, which works because the adapter sits in the same package
    // as the view's package-private fields.
    object.imageLoader = imageLoader.get();
    object.threadImageOptions = threadImageOptions.get();
    object.userImageOptions = userImageOptions.get();
    object.layoutInflater = layoutInflater.get();
    object.activity = activity.get();
    object.userStorage = userStorage.get();
    object.gameApi = gameApi.get();
    object.stringHelper = stringHelper.get();
  }
}
