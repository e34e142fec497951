/*
 * Dagger binding that creates and fills WeChatListFragment instances. attach asks the linker for
 * one binding per injected field, plus a members binding for MyExProgressFragment. getDependencies
 * reports all of them as member-injection dependencies. injectMembers copies each bound value into
 * the matching fragment field and then lets the parent binding fill the superclass fields. attach
 * must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.requests.EmotionListHttpHandler;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;
import com.brivivan.db.EmotionDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WeChatListFragment$$InjectAdapter extends Binding<WeChatListFragment>
        implements MembersInjector<WeChatListFragment>, Provider<WeChatListFragment> {
    private Binding<WeChatListActivity> activity;
    private Binding<EmotionListHttpHandler> httpHandler;
    private Binding<ImageLoader> imageLoader;
    private Binding<SimpleImageLoadingListener> loadingListener;
    private Binding<DisplayImageOptions> displayOptions;
    private Binding<EmotionDao> emotionDao;
    private Binding<LayoutInflater> inflater;
    private Binding<MyExProgressFragment> parent;

    public WeChatListFragment$$InjectAdapter() {
        // The first key names the provided type, and the second, with the members/ prefix, names
        // member injection. The false flag marks this binding as not a singleton.
        super("com.brivivan.android.pc.ui.market.wechatlist.WeChatListFragment", "members/com.brivivan.android.pc.ui.market.wechatlist.WeChatListFragment", false, WeChatListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.activity = (Binding<WeChatListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatListFragment.class, getClass().getClassLoader());
        this.httpHandler = (Binding<EmotionListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.EmotionListHttpHandler", WeChatListFragment.class, getClass().getClassLoader());
        this.imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatListFragment.class, getClass().getClassLoader());
        this.loadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WeChatListFragment.class, getClass().getClassLoader());
        this.displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatListFragment.class, getClass().getClassLoader());
        this.emotionDao = (Binding<EmotionDao>) linker.requestBinding("com.brivivan.db.EmotionDao", WeChatListFragment.class, getClass().getClassLoader());
        this.inflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", WeChatListFragment.class, getClass().getClassLoader());
        // A members/ key requests injection into the MyExProgressFragment fields only, not the
        // construction of that type.
        this.parent = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", WeChatListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight bindings go into the member-injection set because injectMembers reads every
        // one. getBindings stays empty since get passes no constructor arguments.
        injectMembersBindings.add(activity);
        injectMembersBindings.add(httpHandler);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(loadingListener);
        injectMembersBindings.add(displayOptions);
        injectMembersBindings.add(emotionDao);
        injectMembersBindings.add(inflater);
        injectMembersBindings.add(parent);
    }

    @Override
    public WeChatListFragment get() {
        // The fragment is built with its no-argument constructor and filled afterwards, so that
        // constructor sees none of the injected values.
        WeChatListFragment result = new WeChatListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeChatListFragment object) {
        object.activity = activity.get();
        object.httpHandler = httpHandler.get();
        object.imageLoader = imageLoader.get();
        object.loadingListener = loadingListener.get();
        object.displayOptions = displayOptions.get();
        object.emotionDao = emotionDao.get();
        object.inflater = inflater.get();
        // Superclass fields are injected last, after the fragment's own fields.
        parent.injectMembers(object);
    }

}
