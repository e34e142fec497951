/*
 * Dagger adapter that both builds and fills NetWorkImageHolder. attach resolves the two field keys
 * against the graph, get calls the empty constructor and then injectMembers, and injectMembers
 * copies one value from each binding into the holder's package-visible fields. attach must run
 * before get or injectMembers, or the bindings are still null.
 */
package com.brivivan.android.pc.ui.market.banner;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for NetWorkImageHolder: builds one through its @Inject constructor and fills the
 * image loader and the "banner" display options that AppModule registers.
 */
public final class NetWorkImageHolder$$InjectAdapter extends Binding<NetWorkImageHolder>
    implements Provider<NetWorkImageHolder>, MembersInjector<NetWorkImageHolder> {
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayImageOptions;

  public NetWorkImageHolder$$InjectAdapter() {
    // Passing false as the singleton flag means each get builds a new holder.
    super("com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder", "members/com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder", false, NetWorkImageHolder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the bare class name with no qualifier, so any unqualified ImageLoader binding
    // matches.
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", NetWorkImageHolder.class, getClass().getClassLoader());
    // The name is part of the key: only the options bound as "banner" match.
    displayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", NetWorkImageHolder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so they go in the members set. getBindings stays empty because
    // the constructor takes no parameters.
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayImageOptions);
  }

  @Override
  public NetWorkImageHolder get() {
    NetWorkImageHolder result = new NetWorkImageHolder();
    // The fields are null until this call, so a holder made with new directly has no loader.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NetWorkImageHolder object) {
    // Each call asks the bindings again; whether the value is shared depends on how the module
    // provides it.
    object.imageLoader = imageLoader.get();
    object.displayImageOptions = displayImageOptions.get();
  }
}
