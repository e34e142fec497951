/*
 * Dagger binding for WeChatCollectFragment. It resolves six field bindings plus a members-only
 * binding for the MyExProgressFragment superclass. injectMembers() sets this class's fields first
 * and then hands the same object to the superclass binding, so the superclass's injected fields
 * are filled as well. The storage is requested under the "collect" qualifier, matching the key the
 * adapter's binding uses. The adapter field comes from whatever the linker binds to the plain
 * adapter key.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for {@link WeChatCollectFragment}.
 * <p/>
 * Note: This class was generated. Please do not modify.
 */
public final class WeChatCollectFragment$$InjectAdapter extends Binding<WeChatCollectFragment>
        implements Provider<WeChatCollectFragment>, MembersInjector<WeChatCollectFragment> {
    public WeChatCollectFragment$$InjectAdapter() {
        super("com.brivivan.android.pc.ui.market.wechatcollect.WeChatCollectFragment", "members/com.brivivan.android.pc.ui.market.wechatcollect.WeChatCollectFragment", false, WeChatCollectFragment.class);
    }

    private Binding<WeChatListActivity> activity;
    private Binding<ImageLoader> imageLoader;
    private Binding<UserEmotionListHttpHandler> emotionListHandler;
    private Binding<EmotionsStorage> emotionsStorage;
    private Binding<WeChatCollectAdapter> adapter;
    private Binding<UserStorage> userStorage;
    private Binding<MyExProgressFragment> supertype;

    @Override
    public void attach(Linker linker) {
        activity = (Binding<WeChatListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatCollectFragment.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatCollectFragment.class, getClass().getClassLoader());
        emotionListHandler = (Binding<UserEmotionListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.UserEmotionListHttpHandler", WeChatCollectFragment.class, getClass().getClassLoader());
        emotionsStorage = (Binding<EmotionsStorage>) linker.requestBinding("@javax.inject.Named(value=collect)/com.brivivan.android.pc.storage.EmotionsStorage", WeChatCollectFragment.class, getClass().getClassLoader());
        adapter = (Binding<WeChatCollectAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechatcollect.WeChatCollectAdapter", WeChatCollectFragment.class, getClass().getClassLoader());
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", WeChatCollectFragment.class, getClass().getClassLoader());
        // The "members/" key asks only for field injection of the superclass, not for an instance.
        // The extra flags tell the linker that the superclass need not declare injectable members.
        supertype = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", WeChatCollectFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(activity);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(emotionListHandler);
        injectMembersBindings.add(emotionsStorage);
        injectMembersBindings.add(adapter);
        injectMembersBindings.add(userStorage);
        // The superclass binding is listed as a dependency too, so it is linked before
        // injectMembers() calls it.
        injectMembersBindings.add(supertype);
    }

    @Override
    public WeChatCollectFragment get() {
        // This builds the plain base class, not the WeChatCollectFragment_ subclass that the
        // fragment builder creates. A fragment obtained here therefore lacks the generated view
        // lookup and thread switching.
        WeChatCollectFragment result = new WeChatCollectFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeChatCollectFragment object) {
        object.activity = activity.get();
        object.imageLoader = imageLoader.get();
        object.emotionListHandler = emotionListHandler.get();
        object.emotionsStorage = emotionsStorage.get();
        object.adapter = adapter.get();
        object.userStorage = userStorage.get();
        // Subclass fields are set before the superclass's fields; neither step reads the other's
        // fields.
        supertype.injectMembers(object);
    }

}
