/*
 * Dagger binding that supplies the two @Inject fields of PictureItemFragment. attach runs first
 * and asks the Linker for the ImageLoader binding and for the DisplayImageOptions binding
 * qualified with @Named("image"). injectMembers then reads a value from each binding and stores it
 * on the fragment, and get builds a new fragment and injects it the same way. getDependencies
 * reports both bindings as members-injection dependencies, so the graph can link and check them.
 */
package com.brivivan.android.pc.ui.market.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PictureItemFragment$$InjectAdapter extends Binding<PictureItemFragment>
  implements MembersInjector<PictureItemFragment>, Provider<PictureItemFragment>
{
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;

  @Override
  public PictureItemFragment get()
  {
    PictureItemFragment result = new PictureItemFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PictureItemFragment object) {
    // The binding fields are null until attach has run, so this depends on the graph having linked
    // the adapter first.
    object.imageLoader = this.imageLoader.get();
    object.displayOptions = this.displayOptions.get();
  }

  public PictureItemFragment$$InjectAdapter()
  {
    // The arguments give the provider key, the members key, singleton false and the class that
    // requires it, so each get returns a fresh fragment.
    super("com.brivivan.android.pc.ui.market.image.PictureItemFragment", "members/com.brivivan.android.pc.ui.market.image.PictureItemFragment", false, PictureItemFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    this.imageLoader = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", PictureItemFragment.class, getClass().getClassLoader()));
    this.displayOptions = ((Binding)linker.requestBinding("@javax.inject.Named(value=image)/com.nostra13.universalimageloader.core.DisplayImageOptions", PictureItemFragment.class, getClass().getClassLoader()));
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.displayOptions);
  }
}
