/*
 * Lets Dagger 1 fill the eleven @Inject fields of WallPaperShowHDActivity from the object graph.
 * attach asks the Linker for one binding per field, looked up by key string, and keeps them in the
 * fields below. injectFields then copies each binding's get() into the matching activity field;
 * get() does this for a new instance and injectMembers does it for one that already exists, as the
 * activity's own objectGraph.inject(this) does. attach must run before either path, or the binding
 * fields are still null. getDependencies reports the same eleven bindings so the graph can be
 * walked and checked.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.storage.WallPaperStorage;
import com.brivivan.android.pc.utils.OkHttpUtil;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both the provider (get) and the members injector (injectMembers) for the activity, so
 * the graph can use one object for either request.
 */
public final class WallPaperShowHDActivity$$InjectAdapter extends Binding<WallPaperShowHDActivity> implements Provider<WallPaperShowHDActivity>, MembersInjector<WallPaperShowHDActivity> {
    private Binding<ImageLoader> imageLoader;
    private Binding<DisplayImageOptions> wallPaperOptions;
    private Binding<DisplayImageOptions> wallPaperHdOptions;
    private Binding<WallPaperStorage> wallPaperStorage;
    private Binding<SimpleImageLoadingListener> imageLoadingListener;
    private Binding<OkHttpUtil> okHttpUtil;
    private Binding<FormatHelper> formatHelper;
    private Binding<WallPaperHelper> wallPaperHelper;
    private Binding<EmotionApi> emotionApi;
    private Binding<OkHttpClient> okHttpClient;
    private Binding<CacheHelper> cacheHelper;

    /**
     * The first key is used when the activity itself is requested and the "members/" key when only
     * its fields are injected. false marks the binding as not a singleton, so each get() builds a
     * new activity.
     */
    public WallPaperShowHDActivity$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowHDActivity", "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowHDActivity", false, WallPaperShowHDActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each request passes the activity class as the requester so that a missing binding can be
        // traced back to it, and passes this class's loader to load any adapter that is needed.
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WallPaperShowHDActivity.class, getClass().getClassLoader());
        // The two DisplayImageOptions fields share a type and differ only by the @Named prefix in
        // the key. The values "wallpaper" and "wallpaperhd" must match the activity's @Named
        // annotations and the module's provider keys, or the lookup fails.
        wallPaperOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=wallpaper)/com.nostra13.universalimageloader.core.DisplayImageOptions", WallPaperShowHDActivity.class, getClass().getClassLoader());
        wallPaperHdOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=wallpaperhd)/com.nostra13.universalimageloader.core.DisplayImageOptions", WallPaperShowHDActivity.class, getClass().getClassLoader());
        wallPaperStorage = (Binding<WallPaperStorage>) linker.requestBinding("com.brivivan.android.pc.storage.WallPaperStorage", WallPaperShowHDActivity.class, getClass().getClassLoader());
        imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WallPaperShowHDActivity.class, getClass().getClassLoader());
        okHttpUtil = (Binding<OkHttpUtil>) linker.requestBinding("com.brivivan.android.pc.utils.OkHttpUtil", WallPaperShowHDActivity.class, getClass().getClassLoader());
        formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", WallPaperShowHDActivity.class, getClass().getClassLoader());
        wallPaperHelper = (Binding<WallPaperHelper>) linker.requestBinding("com.brivivan.android.pc.base.WallPaperHelper", WallPaperShowHDActivity.class, getClass().getClassLoader());
        emotionApi = (Binding<EmotionApi>) linker.requestBinding("com.brivivan.android.pc.api.emotion.EmotionApi", WallPaperShowHDActivity.class, getClass().getClassLoader());
        okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", WallPaperShowHDActivity.class, getClass().getClassLoader());
        cacheHelper = (Binding<CacheHelper>) linker.requestBinding("com.brivivan.android.pc.components.cache.CacheHelper", WallPaperShowHDActivity.class, getClass().getClassLoader());
    }

    /**
     * Returns a new instance with its fields injected.
     */
    @Override
    public WallPaperShowHDActivity get() {
        WallPaperShowHDActivity result = new WallPaperShowHDActivity();
        injectFields(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the given instance.
     */
    @Override
    public void injectMembers(WallPaperShowHDActivity object) {
        injectFields(object);
    }

    /**
     * Adds the dependencies of this binding to the given set. This
     * will be used to traverse the full dependency graph of an application.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into getBindings, because the activity
        // is built with a no-argument constructor and receives everything through fields.
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(wallPaperOptions);
        injectMembersBindings.add(wallPaperHdOptions);
        injectMembersBindings.add(wallPaperStorage);
        injectMembersBindings.add(imageLoadingListener);
        injectMembersBindings.add(okHttpUtil);
        injectMembersBindings.add(formatHelper);
        injectMembersBindings.add(wallPaperHelper);
        injectMembersBindings.add(emotionApi);
        injectMembersBindings.add(okHttpClient);
        injectMembersBindings.add(cacheHelper);
    }

    /**
     * Creates a {@link WallPaperShowHDActivity} and injects its fields.
     */
    private WallPaperShowHDActivity createInstance() {
        WallPaperShowHDActivity result = new WallPaperShowHDActivity();
        injectFields(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the given instance.
     */
    private void injectFields(WallPaperShowHDActivity object) {
        // Each get() is resolved when the field is set, so whether two activities share an
        // instance depends on the scope of that binding's provider, not on this adapter. Every
        // field named here must stay visible to this package, since the assignments reach into the
        // activity directly.
        object.imageLoader = imageLoader.get();
        object.wallPaperOptions = wallPaperOptions.get();
        object.wallPaperHdOptions = wallPaperHdOptions.get();
        object.wallPaperStorage = wallPaperStorage.get();
        object.imageLoadingListener = imageLoadingListener.get();
        object.okHttpUtil = okHttpUtil.get();
        object.formatHelper = formatHelper.get();
        object.wallPaperHelper = wallPaperHelper.get();
        object.emotionApi = emotionApi.get();
        object.okHttpClient = okHttpClient.get();
        object.cacheHelper = cacheHelper.get();
    }
}
