/*
 * Lets Dagger both create and fill a WeChatCollectFragment. attach resolves one binding per
 * injected field, plus the members binding of MyExProgressFragment. getDependencies lists them all
 * as members dependencies, and none as constructor ones, so the graph links and validates them.
 * get() builds the fragment with its no-argument constructor and passes it to injectMembers, which
 * sets the eight fields from their bindings and then lets the parent binding inject the rest.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.db.EmotionDao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for {@link WeChatCollectFragment}. The @Named key is
 * spelled as the module adapters spell it ("(value=collect)").
 */
public final class WeChatCollectFragment$$InjectAdapter extends Binding<WeChatCollectFragment>
        implements Provider<WeChatCollectFragment>, MembersInjector<WeChatCollectFragment> {
    private Binding<WeChatListActivity> activity;
    private Binding<ImageLoader> imageLoader;
    private Binding<SimpleImageLoadingListener> imageLoadingListener;
    private Binding<DisplayImageOptions> displayOptions;
    private Binding<EmotionDao> emotionDao;
    private Binding<UserEmotionListHttpHandler> emotionListHandler;
    private Binding<EmotionsStorage> emotionsStorage;
    private Binding<UserStorage> userStorage;
    private Binding<MyExProgressFragment> supertype;

    public WeChatCollectFragment$$InjectAdapter() {
        // The binding is registered under both the plain class key and the "members/" key, and the
        // false flag means it is not a singleton, so each get() returns a new fragment.
        super("com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", "members/com.brivivan.android.pc.ui.market.wechat.WeChatCollectFragment", false, WeChatCollectFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The bindings use the full class names as keys, so each must match a key a module
        // provides.
        activity = (Binding<WeChatListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatCollectFragment.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatCollectFragment.class, getClass().getClassLoader());
        imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WeChatCollectFragment.class, getClass().getClassLoader());
        displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatCollectFragment.class, getClass().getClassLoader());
        emotionDao = (Binding<EmotionDao>) linker.requestBinding("com.brivivan.db.EmotionDao", WeChatCollectFragment.class, getClass().getClassLoader());
        emotionListHandler = (Binding<UserEmotionListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.UserEmotionListHttpHandler", WeChatCollectFragment.class, getClass().getClassLoader());
        // Only emotionsStorage carries a qualifier. The string must match the one the providing
        // module uses character for character, or this key would not match the binding the module
        // registers for that storage.
        emotionsStorage = (Binding<EmotionsStorage>) linker.requestBinding("@javax.inject.Named(value=collect)/com.brivivan.android.pc.storage.EmotionsStorage", WeChatCollectFragment.class, getClass().getClassLoader());
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", WeChatCollectFragment.class, getClass().getClassLoader());
        // For the parent binding, mustHaveInjections is false and library is true, so
        // MyExProgressFragment may have nothing to inject.
        supertype = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", WeChatCollectFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Everything is added to injectMembersBindings and nothing to getBindings, because the
        // constructor takes no arguments.
        injectMembersBindings.add(activity);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(imageLoadingListener);
        injectMembersBindings.add(displayOptions);
        injectMembersBindings.add(emotionDao);
        injectMembersBindings.add(emotionListHandler);
        injectMembersBindings.add(emotionsStorage);
        injectMembersBindings.add(userStorage);
        injectMembersBindings.add(supertype);
    }

    @Override
    public WeChatCollectFragment get() {
        // The fragment is created with its no-argument constructor and injected right away, so
        // get() never returns it with its fields unset.
        WeChatCollectFragment result = new WeChatCollectFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeChatCollectFragment object) {
        // The fragment's own fields are set first, and the parent's members after them.
        object.activity = activity.get();
        object.imageLoader = imageLoader.get();
        object.imageLoadingListener = imageLoadingListener.get();
        object.displayOptions = displayOptions.get();
        object.emotionDao = emotionDao.get();
        object.emotionListHandler = emotionListHandler.get();
        object.emotionsStorage = emotionsStorage.get();
        object.userStorage = userStorage.get();
        supertype.injectMembers(object);
    }
}
