/*
 * Dagger binding for CoterieGroupAdapter: it looks up a binding for each injected field of the
 * adapter, reports those bindings as dependencies, and then builds or fills in adapter instances
 * from them. The linker must call attach before get or injectMembers, because until then every
 * binding field is null. get uses the no-argument constructor and then injectMembers. That method
 * copies one value from each of five bindings into the adapter's fields. It then hands the same
 * object to the SectionedBaseAdapter members binding for whatever the superclass injects.
 */
package com.brivivan.android.pc.ui.market.group;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * A {@code Binding<CoterieGroupAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>  Owning the dependency links between {@code CoterieGroupAdapter}
 * and its dependencies.</li><li>  Being able
 * to satisfy external injection requests for {@code CoterieGroupAdapter}
 * instances. Such requests can be made explicitly
 * through {@code ObjectGraph#inject} or implicitly for {@code @inject}
 * constructor, fields, and methods.
 * </ul>
 *
 */
public final class CoterieGroupAdapter$$InjectAdapter extends Binding<CoterieGroupAdapter> implements Provider<CoterieGroupAdapter>, MembersInjector<CoterieGroupAdapter> {
  /**
   * One binding per injected field of the adapter, plus the superclass members binding. All of
   * them stay null until attach fills them.
   */
  private Binding<MainActivity> mainActivity;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<UmengHelper> umengHelper;
  private Binding<SectionedBaseAdapter> sectionedAdapter;

  public CoterieGroupAdapter$$InjectAdapter() {
    // The provide key is the class name, and the members key is the same name with the members/
    // prefix. The false flag marks the binding as not a singleton, so each get call builds a new
    // adapter.
    super("com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter", "members/com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter", false, com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    mainActivity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader());
    // The key carries the @Named("coterie") qualifier, so only DisplayImageOptions bound under
    // that name satisfies it, not an unqualified binding.
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=coterie)/com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader());
    umengHelper = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader());
    // A members-only request for the superclass. The false flag means SectionedBaseAdapter need
    // not have any @Inject members, and the true flag marks the request as coming from a library.
    sectionedAdapter = (Binding<SectionedBaseAdapter>) linker.requestBinding("members/za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter", com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the set of transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members set and none into injectables, because construction uses the
    // no-argument constructor and every dependency is a field.
    injectMembersBindings.add(mainActivity);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(umengHelper);
    injectMembersBindings.add(sectionedAdapter);
  }

  @Override
  public com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter get() {
    // Construction and injection are kept apart, so an adapter created elsewhere can be filled in
    // through injectMembers alone.
    com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter result = new com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter object) {
    object.mainActivity = mainActivity.get();
    object.imageLoader = imageLoader.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.displayOptions = displayOptions.get();
    object.umengHelper = umengHelper.get();
    // Superclass members are injected only after the five fields of this class have been set.
    sectionedAdapter.injectMembers(object);
  }

}
