/*
 * Injects an ImageLoader and the coterie-named DisplayImageOptions into a CoterieBoardHeadView's
 * public fields. attach resolves both bindings through the linker, getDependencies reports them as
 * member-injection dependencies, and injectMembers copies their current values into the view, so
 * attach must have run before any injection.
 */
package com.brivivan.android.pc.ui.market.board;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CoterieBoardHeadView$$InjectAdapter extends Binding<CoterieBoardHeadView> implements MembersInjector<CoterieBoardHeadView> {
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<DisplayImageOptions> imageOptionsBinding;

    public CoterieBoardHeadView$$InjectAdapter() {
        // A null provide key and a members/ key mean this binding only fills fields and never
        // constructs the view; NOT_SINGLETON means it is not scoped as a singleton.
        super(null, "members/com.brivivan.android.pc.ui.market.board.CoterieBoardHeadView", NOT_SINGLETON, CoterieBoardHeadView.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked") // Explicit target type mismatch.
    public void attach(Linker linker) {
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CoterieBoardHeadView.class, getClass().getClassLoader());
        // The qualifier is part of the key, so only a DisplayImageOptions bound under the name
        // coterie satisfies this request.
        imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=coterie)/com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieBoardHeadView.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies according to the object graph.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings because the view is not constructed through this binding.
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(imageOptionsBinding);
    }

    /**
     * Injects the resolved dependencies into the view's fields.
     */
    @Override
    public void injectMembers(CoterieBoardHeadView object) {
        object.imageLoader = imageLoaderBinding.get();
        object.imageOptions = imageOptionsBinding.get();
    }

}
