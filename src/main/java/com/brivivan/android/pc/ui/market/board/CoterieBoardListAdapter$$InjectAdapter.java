/*
 * Dagger binding that creates and fills a CoterieBoardListAdapter. attach must run first: it asks
 * the linker for the Context, the ImageLoader and the DisplayImageOptions qualified as "coterie",
 * and the later calls read those bindings. get builds the adapter with its no-argument constructor
 * and then injects it. injectMembers copies the value each binding returns into the adapter's
 * package-visible fields.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieBoardListAdapter$$InjectAdapter extends Binding<CoterieBoardListAdapter>
    implements Provider<CoterieBoardListAdapter>, MembersInjector<CoterieBoardListAdapter>
{
    private Binding<Context> contextBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<DisplayImageOptions> imageOptionsBinding;

    public CoterieBoardListAdapter$$InjectAdapter()
    {
        // The first key is used to obtain a new adapter and the second to fill the fields of an
        // existing one; false marks the binding as not a singleton.
        super("com.brivivan.android.pc.ui.market.board.CoterieBoardListAdapter<T>", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardListAdapter", false, CoterieBoardListAdapter.class);
    }

    public void attach(Linker linker)
    {
        this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CoterieBoardListAdapter.class, getClass().getClassLoader());
        this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", CoterieBoardListAdapter.class, getClass().getClassLoader());
        // The Named qualifier is part of the key, so this binds only the options registered as
        // "coterie", not the unqualified DisplayImageOptions.
        this.imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=coterie)/com.nostra13.universalimageloader.core.DisplayImageOptions", CoterieBoardListAdapter.class, getClass().getClassLoader());
    }

    public CoterieBoardListAdapter get()
    {
        CoterieBoardListAdapter result = new CoterieBoardListAdapter();
        injectMembers(result);
        return result;
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go into the members set because they only fill fields; the constructor needs
        // nothing, so getBindings is left empty.
        injectMembersBindings.add(this.contextBinding);
        injectMembersBindings.add(this.imageLoaderBinding);
        injectMembersBindings.add(this.imageOptionsBinding);
    }

    public void injectMembers(CoterieBoardListAdapter object)
    {
        object.context = this.contextBinding.get();
        object.imageLoader = this.imageLoaderBinding.get();
        object.imageOptions = this.imageOptionsBinding.get();
    }
}
