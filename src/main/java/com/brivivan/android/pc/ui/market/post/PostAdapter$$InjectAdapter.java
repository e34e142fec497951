/*
 * Lets the object graph build and fill in a PostAdapter. attach looks up one binding per injected
 * field by its key, and getDependencies reports those bindings so the graph can link them. get or
 * injectMembers then copies each binding's value into the adapter's package-private fields. attach
 * must run first, because until then every binding field is null. The two display-option bindings
 * differ only by key: one carries the Named user qualifier, the other has none.
 */
package com.brivivan.android.pc.ui.market.post;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.PostStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * One object acts as binding, members injector and provider, so it can build a new PostAdapter or
 * fill in an existing one.
 */
public final class PostAdapter$$InjectAdapter extends Binding<PostAdapter> implements MembersInjector<PostAdapter>, Provider<PostAdapter> {
    private Binding<PostActivity> activity;
    private Binding<PostStorage> postStorage;
    private Binding<ImageLoader> imageLoader;
    private Binding<DisplayImageOptions> userImageOptions;
    private Binding<DisplayImageOptions> imageOptions;
    private Binding<FormatHelper> formatHelper;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<PackageManager> packageManager;
    private Binding<GameApi> gameApi;

    public PostAdapter$$InjectAdapter() {
        // Passes the provide key, the members/ key, false for the singleton flag so each get()
        // yields a new adapter, and the class that requires the binding.
        super("com.brivivan.android.pc.ui.market.post.PostAdapter", "members/com.brivivan.android.pc.ui.market.post.PostAdapter", false, PostAdapter.class);

    }

    @Override public void attach(Linker linker) {
        activity = (Binding<PostActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.post.PostActivity", PostAdapter.class, getClass().getClassLoader());
        postStorage = (Binding<PostStorage>) linker.requestBinding("com.brivivan.android.pc.storage.PostStorage", PostAdapter.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", PostAdapter.class, getClass().getClassLoader());
        // The Named prefix keeps this key apart from the plain DisplayImageOptions key below;
        // swapping the two would swap the avatar and picture options.
        userImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", PostAdapter.class, getClass().getClassLoader());
        imageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", PostAdapter.class, getClass().getClassLoader());
        formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", PostAdapter.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", PostAdapter.class, getClass().getClassLoader());
        packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", PostAdapter.class, getClass().getClassLoader());
        gameApi = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", PostAdapter.class, getClass().getClassLoader());
    }

    /**
     * All nine bindings go into the members set and none into the get set, since the adapter's
     * constructor takes no arguments.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(activity);
        injectMembersBindings.add(postStorage);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(userImageOptions);
        injectMembersBindings.add(imageOptions);
        injectMembersBindings.add(formatHelper);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(packageManager);
        injectMembersBindings.add(gameApi);
    }

    /**
     * Builds with the empty constructor, then fills the fields, so the returned adapter is ready
     * for getView.
     */
    @Override public PostAdapter get() {
        PostAdapter result = new PostAdapter();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(PostAdapter object) {
        object.activity = activity.get();
        object.postStorage = postStorage.get();
        object.imageLoader = imageLoader.get();
        object.userImageOptions = userImageOptions.get();
        object.imageOptions = imageOptions.get();
        object.formatHelper = formatHelper.get();
        object.deviceHelper = deviceHelper.get();
        object.packageManager = packageManager.get();
        object.gameApi = gameApi.get();
    }

}
