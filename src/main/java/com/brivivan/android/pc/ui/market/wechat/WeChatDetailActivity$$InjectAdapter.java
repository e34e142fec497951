/*
 * Dagger 1 binding that builds and fills a WeChatDetailActivity. attach asks the linker for one
 * binding per injected field, plus the members binding of BaseSherlockFragmentActivity.
 * getDependencies reports all of them as member dependencies. injectMembers copies each binding's
 * value into the activity's package-visible fields and then hands the object to the superclass
 * binding. attach must run before get or injectMembers, because every binding field stays null
 * until it does.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.EmotionCollectHttpHandler;
import com.brivivan.android.pc.requests.EmotionSendStatHttpHandler;
import com.brivivan.android.pc.requests.EmotionShareStatHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WeChatDetailActivity$$InjectAdapter extends Binding<WeChatDetailActivity>
        implements MembersInjector<WeChatDetailActivity>, Provider<WeChatDetailActivity> {
    private Binding<EmotionCollectHttpHandler> collectHandler;
    private Binding<EmotionSendStatHttpHandler> sendStatHandler;
    private Binding<EmotionShareStatHttpHandler> shareStatHandler;
    private Binding<UserStorage> userStorage;
    private Binding<AQuery> aQuery;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<BaseSherlockFragmentActivity> supertype;

    public WeChatDetailActivity$$InjectAdapter() {
        // Dagger's Binding takes the provide key, then the members key, then the singleton flag;
        // false means each get builds a new activity.
        super("com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity", "members/com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity", false, WeChatDetailActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        collectHandler = (Binding<EmotionCollectHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.EmotionCollectHttpHandler", WeChatDetailActivity.class, getClass().getClassLoader());
        sendStatHandler = (Binding<EmotionSendStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.EmotionSendStatHttpHandler", WeChatDetailActivity.class, getClass().getClassLoader());
        shareStatHandler = (Binding<EmotionShareStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.EmotionShareStatHttpHandler", WeChatDetailActivity.class, getClass().getClassLoader());
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", WeChatDetailActivity.class, getClass().getClassLoader());
        aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", WeChatDetailActivity.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", WeChatDetailActivity.class, getClass().getClassLoader());
        // The two flags are mustHaveInjections false and library true: the superclass may declare
        // no @Inject fields, and its binding may go unused without an error.
        supertype = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", WeChatDetailActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven go into the members set and none into getBindings, because the activity is
        // filled field by field rather than built from constructor arguments.
        injectMembersBindings.add(collectHandler);
        injectMembersBindings.add(sendStatHandler);
        injectMembersBindings.add(shareStatHandler);
        injectMembersBindings.add(userStorage);
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public WeChatDetailActivity get() {
        // Uses the no-argument constructor, then the same field injection that injectMembers
        // performs.
        WeChatDetailActivity result = new WeChatDetailActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeChatDetailActivity object) {
        // Each get() returns whatever the matching binding provides, so whether a handler is
        // shared between activities is decided by that binding, not here.
        object.collectHandler = collectHandler.get();
        object.sendStatHandler = sendStatHandler.get();
        object.shareStatHandler = shareStatHandler.get();
        object.userStorage = userStorage.get();
        object.aQuery = aQuery.get();
        object.deviceHelper = deviceHelper.get();
        // Superclass fields are filled last; objectGraph.inject(this) in the activity's onCreate
        // arrives here.
        supertype.injectMembers(object);
    }

}
