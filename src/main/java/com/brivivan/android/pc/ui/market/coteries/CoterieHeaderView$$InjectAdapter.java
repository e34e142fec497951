/*
 * A dependency-injection binding that fills the image loader and the named display options on an
 * existing CoterieHeaderView. attach resolves both bindings from the Linker. injectMembers copies
 * their values into the view's public fields. This binding cannot create a view, only inject one
 * that already exists. attach must run before injectMembers.
 */
package com.brivivan.android.pc.ui.market.coteries;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CoterieHeaderView$$InjectAdapter extends Binding implements MembersInjector {
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<DisplayImageOptions> displayOptionsBinding;

    @Override
    public final void injectMembers(Object object) {
        CoterieHeaderView coterieHeaderView = (CoterieHeaderView) object;
        coterieHeaderView.imageLoader = this.imageLoaderBinding.get();
        coterieHeaderView.displayOptions = this.displayOptionsBinding.get();
    }

    public CoterieHeaderView$$InjectAdapter() {
        // The provide key is null, so the graph can use this binding only to inject an existing
        // CoterieHeaderView, never to create one.
        super(null, "members/com.brivivan.android.pc.ui.market.coteries.CoterieHeaderView", false, CoterieHeaderView.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.imageLoaderBinding = (Binding) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CoterieHeaderView.class, getClass().getClassLoader());
        // The key carries the coteriePic qualifier, so it resolves the DisplayImageOptions bound
        // under that name rather than any unqualified binding.
        this.displayOptionsBinding = (Binding) linker.requestBinding("@javax.inject.Named(value=coteriePic)/com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieHeaderView.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        set2.add(this.imageLoaderBinding);
        set2.add(this.displayOptionsBinding);
    }

    private void injectFields(CoterieHeaderView coterieHeaderView) {
        // Sets the same two fields as injectMembers.
        coterieHeaderView.imageLoader = this.imageLoaderBinding.get();
        coterieHeaderView.displayOptions = this.displayOptionsBinding.get();
    }
}
