/*
 * Dagger injection adapter for WeChatDetailFragment: it creates the fragment and fills its
 * injected fields from bindings that the object graph supplies. The linker first calls attach to
 * look up one binding per injected field. It also looks up a members binding for the
 * MyExProgressFragment superclass. getDependencies then reports those bindings so the graph can
 * link them. After that, injectMembers reads each binding into the matching fragment field, and
 * get() builds a fresh fragment and runs the same injection on it.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.requests.EmotionDetailHttpHandler;
import com.brivivan.android.pc.requests.PictureListHttpHandler;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WeChatDetailFragment$$InjectAdapter extends Binding<WeChatDetailFragment>
        implements MembersInjector<WeChatDetailFragment>, Provider<WeChatDetailFragment> {
    /**
     * The binding fields stay null until attach runs, so getDependencies, get and injectMembers
     * are valid only after linking.
     */
    private Binding<PictureListHttpHandler> pictureListHandler;
    private Binding<EmotionDetailHttpHandler> emotionDetailHandler;
    private Binding<ImageLoader> imageLoader;
    private Binding<SimpleImageLoadingListener> imageLoadingListener;
    private Binding<DisplayImageOptions> displayOptions;
    private Binding<LayoutInflater> inflater;
    /**
     * Members-only binding for the superclass, so fields declared in MyExProgressFragment are
     * injected too.
     */
    private Binding<MyExProgressFragment> parent;

    /**
     * The provide key and the "members/" key both name the fragment, and the false flag marks the
     * binding as not a singleton.
     */
    public WeChatDetailFragment$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.wechat.WeChatDetailFragment",
                "members/com.brivivan.android.pc.ui.market.wechat.WeChatDetailFragment", false, WeChatDetailFragment.class);
    }

    /**
     * Each field key is the injected type's fully qualified name, with the fragment class recorded
     * as the requester for error reporting.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        pictureListHandler = (Binding<PictureListHttpHandler>) linker.requestBinding(
                "com.brivivan.android.pc.requests.PictureListHttpHandler", WeChatDetailFragment.class, getClass().getClassLoader());
        emotionDetailHandler = (Binding<EmotionDetailHttpHandler>) linker.requestBinding(
                "com.brivivan.android.pc.requests.EmotionDetailHttpHandler", WeChatDetailFragment.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader",
                WeChatDetailFragment.class, getClass().getClassLoader());
        imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding(
                "com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WeChatDetailFragment.class, getClass()
                        .getClassLoader());
        displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding(
                "com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatDetailFragment.class, getClass().getClassLoader());
        inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", WeChatDetailFragment.class,
                getClass().getClassLoader());
        parent = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment",
                WeChatDetailFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Every binding goes into the members set and none into the get set, because this adapter only
     * injects fields and calls no injecting constructor.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(pictureListHandler);
        injectMembersBindings.add(emotionDetailHandler);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(imageLoadingListener);
        injectMembersBindings.add(displayOptions);
        injectMembersBindings.add(inflater);
        injectMembersBindings.add(parent);
    }

    /**
     * Builds the fragment with its no-argument constructor and then injects it, so each call
     * returns a separate instance.
     */
    @Override
    public WeChatDetailFragment get() {
        WeChatDetailFragment result = new WeChatDetailFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Each field gets whatever its binding's get() returns at that moment.
     */
    @Override
    public void injectMembers(WeChatDetailFragment object) {
        object.pictureListHandler = pictureListHandler.get();
        object.emotionDetailHandler = emotionDetailHandler.get();
        object.imageLoader = imageLoader.get();
        object.imageLoadingListener = imageLoadingListener.get();
        object.displayOptions = displayOptions.get();
        object.inflater = inflater.get();
        // The superclass fields are filled last, through its own members binding.
        parent.injectMembers(object);
    }
}
