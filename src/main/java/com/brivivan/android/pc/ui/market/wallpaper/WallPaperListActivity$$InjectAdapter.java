/*
 * Performs field injection for WallPaperListActivity. attach() resolves four bindings from the
 * linker: the two named fragments, EmotionApi, and the members binding of the parent activity
 * class. injectMembers() then copies values from the first three into the activity's fields and
 * hands the object to the parent binding. get() builds a new activity and injects it, so attach
 * must have run before either get() or injectMembers() is used.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WallPaperListActivity$$InjectAdapter
    extends Binding<WallPaperListActivity>
implements MembersInjector<WallPaperListActivity>, Provider<WallPaperListActivity> {
  /**
   * The binding for the {@code @Named(value=new)}
   * {@link com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment}.
   */
  private Binding<WallPaperListFragment> newFragmentBinding;
  /**
   * The binding for the {@code @Named(value=hot)}
   * {@link com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment}.
   */
  private Binding<WallPaperListFragment> hotFragmentBinding;
  /**
   * The binding for the {@link com.brivivan.android.pc.api.emotion.EmotionApi}.
   */
  private Binding<EmotionApi> emotionApiBinding;
  /**
   * The members binding for the parent {@link com.brivivan.android.pc.ui.base.BaseActionBackActivity}.
   */
  private Binding<BaseActionBackActivity> baseActivityBinding;

  public WallPaperListActivity$$InjectAdapter() {
    // The provide key is the bare class name and the members key carries the "members/" prefix.
    // NOT_SINGLETON means every get() constructs a fresh activity.
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity", "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity", NOT_SINGLETON, WallPaperListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    // Passing WallPaperListActivity.class as the requester lets linker errors name this class.
    newFragmentBinding = (Binding<WallPaperListFragment>) linker.requestBinding("@javax.inject.Named(value=new)/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", WallPaperListActivity.class, getClass().getClassLoader());
    hotFragmentBinding = (Binding<WallPaperListFragment>) linker.requestBinding("@javax.inject.Named(value=hot)/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", WallPaperListActivity.class, getClass().getClassLoader());
    emotionApiBinding = (Binding<EmotionApi>) linker.requestBinding("com.brivivan.android.pc.api.emotion.EmotionApi", WallPaperListActivity.class, getClass().getClassLoader());
    // The two extra flags request the parent's members binding without requiring it to have
    // injectable fields, and mark it as library, so a parent with nothing to inject still links.
    baseActivityBinding = (Binding<BaseActionBackActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionBackActivity", WallPaperListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into the get set, because they are used
    // only when filling an existing instance.
    injectMembersBindings.add(newFragmentBinding);
    injectMembersBindings.add(hotFragmentBinding);
    injectMembersBindings.add(emotionApiBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public final WallPaperListActivity get() {
    // Construction is immediately followed by injection, so callers never see an activity with
    // empty injected fields.
    WallPaperListActivity result = new WallPaperListActivity();
    injectMembers(result);
    return result;
  }

  private WallPaperListActivity createInstance() {
    WallPaperListActivity result = new WallPaperListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(WallPaperListActivity object) {
    // Each get() asks the binding anew. Because the fragment providers are singletons within a
    // graph, repeated injection from one graph yields the same fragment objects.
    object.newFragment = newFragmentBinding.get();
    object.hotFragment = hotFragmentBinding.get();
    object.emotionApi = emotionApiBinding.get();
    // The parent's fields are filled after this class's own fields.
    baseActivityBinding.injectMembers(object);
  }
}
