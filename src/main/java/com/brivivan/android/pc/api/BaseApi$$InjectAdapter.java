/*
 * Dagger 1 binding for BaseApi that builds it with the no-argument constructor and then
 * field-injects seven dependencies. The linker calls attach first to resolve one binding per
 * field, and getDependencies then reports those bindings for graph validation. get and
 * injectMembers may only run after attach, because they read the fields that attach fills. Each
 * get call returns a fresh instance.
 */
package com.brivivan.android.pc.api;

import android.content.Context;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseApi$$InjectAdapter extends Binding<BaseApi>
implements MembersInjector<BaseApi>, Provider<BaseApi> {

    private Binding<OkHttpClient> httpClient;
    private Binding<UserStorage> userStorage;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<Context> context;
	private Binding<SecurityHelper> securityHelper;
	private Binding<NetWorkHelper> networkHelper;
	private Binding<TbSecurityHelper> tbSecurityHelper;

    public BaseApi$$InjectAdapter() {
        // The provide key and the members key both name BaseApi; false marks the binding as not a
        // singleton, so get builds a new BaseApi every time.
        super("com.brivivan.android.pc.api.BaseApi", "members/com.brivivan.android.pc.api.BaseApi", false, BaseApi.class);
    }

    /**
     * Requests the bindings for the injected fields.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each request passes BaseApi.class as the requiring type and this adapter's class loader;
        // the key strings must stay in step with the declared types of the matching fields in
        // BaseApi.
        httpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", BaseApi.class, getClass().getClassLoader());
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", BaseApi.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", BaseApi.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", BaseApi.class, getClass().getClassLoader());
		securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", BaseApi.class, getClass().getClassLoader());
		networkHelper = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper", BaseApi.class, getClass().getClassLoader());
		tbSecurityHelper = (Binding<TbSecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", BaseApi.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings of the injected fields to the members-injection set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven go into the members-injection set and none into getBindings, because
        // construction takes no arguments and every dependency arrives by field.
        injectMembersBindings.add(httpClient);
        injectMembersBindings.add(userStorage);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(context);
		injectMembersBindings.add(securityHelper);
		injectMembersBindings.add(networkHelper);
		injectMembersBindings.add(tbSecurityHelper);
    }

    /**
     * Returns the fully assembled instance with injections performed.
     */
    @Override
    public BaseApi get() {
        BaseApi result = new BaseApi();
        // Injection runs right after construction, so the returned object already has all seven
        // fields set from their bindings.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@literal @}{@code Inject} annotated fields in the
     * given instance.
     */
    @Override
    public void injectMembers(BaseApi object) {
        // Assigns straight to BaseApi's public fields, so those fields must stay visible to this
        // class; each binding's get may build a new dependency or return a shared one, depending
        // on that binding.
        object.httpClient = httpClient.get();
        object.userStorage = userStorage.get();
        object.deviceHelper = deviceHelper.get();
        object.context = context.get();
		object.securityHelper = securityHelper.get();
		object.networkHelper = networkHelper.get();
		object.tbSecurityHelper = tbSecurityHelper.get();
    }
}
