/*
 * Injects the three dependency fields of a CoterieListHeaderView through Dagger. attach resolves a
 * binding for each field, getDependencies reports those bindings to the linker, and injectMembers
 * copies their values into the view. attach must run before injectMembers, because the bindings
 * stay null until then.
 */
package com.brivivan.android.pc.ui.market.coteries;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.components.imageblur.ImageBlurTask;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieListHeaderView$$InjectAdapter extends Binding<CoterieListHeaderView>
        implements MembersInjector<CoterieListHeaderView> {

    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<DisplayImageOptions> displayOptionsBinding;
    private Binding<Provider<ImageBlurTask>> blurTaskProviderBinding;

    @Override
    public void injectMembers(CoterieListHeaderView object) {
        object.imageLoader = imageLoaderBinding.get();
        object.displayOptions = displayOptionsBinding.get();
        object.blurTaskProvider = blurTaskProviderBinding.get();
    }

    public CoterieListHeaderView$$InjectAdapter() {
        // Only the members key is passed, with no provide key and the singleton flag false, so
        // this binding fills the fields of an existing view and never constructs one.
        super(null, "members/com.brivivan.android.pc.ui.market.coteries.CoterieListHeaderView", false, CoterieListHeaderView.class);
    }

    @Override
    public void attach(Linker linker) {
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CoterieListHeaderView.class, getClass().getClassLoader());
        // The key carries the @Named("coterie") qualifier, so it matches the annotated field and
        // not an unqualified DisplayImageOptions binding.
        displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=coterie)/com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieListHeaderView.class, getClass().getClassLoader());
        blurTaskProviderBinding = (Binding<Provider<ImageBlurTask>>) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.components.imageblur.ImageBlurTask>", CoterieListHeaderView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(displayOptionsBinding);
        injectMembersBindings.add(blurTaskProviderBinding);
    }

}
