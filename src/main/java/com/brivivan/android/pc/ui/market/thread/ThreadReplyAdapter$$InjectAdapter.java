/*
 * Builds and fills ThreadReplyAdapter instances for the Dagger object graph. attach asks the
 * Linker for one binding per injected field of the adapter, which is five in all. getDependencies
 * reports those bindings to the graph, and injectMembers copies a value from each binding into the
 * matching field. get creates an adapter with the no-argument constructor and then injects it.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.StringHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both the provider and the members injector, so the same five bindings fill adapters it
 * creates and any adapter passed to injectMembers.
 */
public final class ThreadReplyAdapter$$InjectAdapter extends Binding<ThreadReplyAdapter>
        implements Provider<ThreadReplyAdapter>, MembersInjector<ThreadReplyAdapter> {
    private Binding<LayoutInflater> inflaterBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<SimpleImageLoadingListener> listenerBinding;
    private Binding<DisplayImageOptions> optionsBinding;
    private Binding<StringHelper> stringHelperBinding;

    public ThreadReplyAdapter$$InjectAdapter() {
        // Passes the provide key, the members key with its members/ prefix, false for not being a
        // singleton, and the class the binding is required by; the graph matches requests by these
        // key strings.
        super("com.brivivan.android.pc.ui.market.thread.ThreadReplyAdapter", "members/com.brivivan.android.pc.ui.market.thread.ThreadReplyAdapter", false, ThreadReplyAdapter.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ThreadReplyAdapter.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", ThreadReplyAdapter.class, getClass().getClassLoader());
        listenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", ThreadReplyAdapter.class, getClass().getClassLoader());
        // The key carries the Named user qualifier, so only DisplayImageOptions bound under that
        // name satisfy it, matching the annotation on the adapter's field.
        optionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", ThreadReplyAdapter.class, getClass().getClassLoader());
        stringHelperBinding = (Binding<StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", ThreadReplyAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into the members-injection set and none go into getBindings,
        // because the no-argument constructor needs nothing.
        injectMembersBindings.add(inflaterBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(listenerBinding);
        injectMembersBindings.add(optionsBinding);
        injectMembersBindings.add(stringHelperBinding);
    }

    @Override
    public ThreadReplyAdapter get() {
        ThreadReplyAdapter result = new ThreadReplyAdapter();
        injectMembers(result);
        return result;
    }

    private ThreadReplyAdapter createAdapter() {
        ThreadReplyAdapter result = new ThreadReplyAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ThreadReplyAdapter object) {
        // Assigns package-private fields directly, so this class has to stay in the adapter's
        // package.
        object.inflater = inflaterBinding.get();
        object.imageLoader = imageLoaderBinding.get();
        object.imageLoadingListener = listenerBinding.get();
        object.displayOptions = optionsBinding.get();
        object.stringHelper = stringHelperBinding.get();
    }
}
