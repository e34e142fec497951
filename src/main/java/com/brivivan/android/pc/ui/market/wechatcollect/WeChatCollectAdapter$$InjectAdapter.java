/*
 * Dagger binding that creates a WeChatCollectAdapter and fills its six injected fields. attach()
 * looks up one binding per field by its key string, and getDependencies() reports them to the
 * graph. get() builds the adapter with its no-argument constructor, then injectMembers() copies
 * the current value of each binding into the matching field. attach() must run before get() or
 * injectMembers(), because the binding fields stay null until then. The storage is requested under
 * the "collect" qualifier key, the same key the fragment's binding uses for its own storage field.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;
import com.brivivan.db.EmotionDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for {@link WeChatCollectAdapter}.
 * <p/>
 * Note: This class was generated. Please do not modify.
 */
public final class WeChatCollectAdapter$$InjectAdapter extends Binding<WeChatCollectAdapter>
        implements Provider<WeChatCollectAdapter>, MembersInjector<WeChatCollectAdapter> {
    public WeChatCollectAdapter$$InjectAdapter() {
        // Registers under both the plain class key and the "members/" key, with the singleton flag
        // false, so that get() is not cached here and each call builds a new adapter.
        super("com.brivivan.android.pc.ui.market.wechatcollect.WeChatCollectAdapter", "members/com.brivivan.android.pc.ui.market.wechatcollect.WeChatCollectAdapter", false, WeChatCollectAdapter.class);
    }

    private Binding<EmotionsStorage> collectStorage;
    private Binding<WeChatListActivity> activity;
    private Binding<ImageLoader> imageLoader;
    private Binding<SimpleImageLoadingListener> loadingListener;
    private Binding<DisplayImageOptions> displayOptions;
    private Binding<EmotionDao> emotionDao;

    @Override
    public void attach(Linker linker) {
        // The key text must match the @Named("collect") qualifier on the field exactly, or the
        // linker resolves a different binding.
        collectStorage = (Binding<EmotionsStorage>) linker.requestBinding("@javax.inject.Named(value=collect)/com.brivivan.android.pc.storage.EmotionsStorage", WeChatCollectAdapter.class, getClass().getClassLoader());
        activity = (Binding<WeChatListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatCollectAdapter.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatCollectAdapter.class, getClass().getClassLoader());
        loadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WeChatCollectAdapter.class, getClass().getClassLoader());
        displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatCollectAdapter.class, getClass().getClassLoader());
        emotionDao = (Binding<EmotionDao>) linker.requestBinding("com.brivivan.db.EmotionDao", WeChatCollectAdapter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go into the members-injection set and none into the get set, because the
        // adapter's constructor takes no arguments and only its fields are injected.
        injectMembersBindings.add(collectStorage);
        injectMembersBindings.add(activity);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(loadingListener);
        injectMembersBindings.add(displayOptions);
        injectMembersBindings.add(emotionDao);
    }

    @Override
    public WeChatCollectAdapter get() {
        WeChatCollectAdapter result = new WeChatCollectAdapter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeChatCollectAdapter object) {
        // Each binding's get() is called at injection time, so the field receives whatever
        // instance that binding hands out at that moment.
        object.collectStorage = collectStorage.get();
        object.activity = activity.get();
        object.imageLoader = imageLoader.get();
        object.loadingListener = loadingListener.get();
        object.displayOptions = displayOptions.get();
        object.emotionDao = emotionDao.get();
    }

}
