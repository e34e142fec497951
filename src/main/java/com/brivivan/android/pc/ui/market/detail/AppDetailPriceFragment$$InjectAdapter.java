/*
 * Supplies AppDetailPriceFragment instances to Dagger and fills their injected fields. attach asks
 * the Linker for one binding per injected field, plus the members binding of MyExProgressFragment.
 * getDependencies reports all of them as members-injection dependencies. get builds the fragment
 * with its no-argument constructor and then runs injectMembers, and injectFields copies one value
 * from each binding into the matching field before passing the fragment to the superclass binding.
 * attach must run before get or injectMembers, because until then every binding field is null.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppDetailHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AppDetailPriceFragment>} that creates the fragment and
 * injects its {@code @Inject} annotated fields.
 */
public final class AppDetailPriceFragment$$InjectAdapter extends Binding<AppDetailPriceFragment> implements MembersInjector<AppDetailPriceFragment>, Provider<AppDetailPriceFragment> {
    /**
     * Each binding below is null until attach fills it, and each feeds the fragment field of the
     * same base name in injectFields.
     */
    private Binding<SimpleImageLoadingListener> imageListenerBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<DisplayImageOptions> screenshotOptionsBinding;
    private Binding<DisplayImageOptions> imageOptionsBinding;
    private Binding<AppDetailLoader> detailLoaderBinding;
    private Binding<LayoutInflater> inflaterBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<FormatHelper> formatHelperBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<AppDetailHttpHandler> httpHandlerBinding;
    private Binding<AppManager> appManagerBinding;
    /**
     * Injects the inherited fields of MyExProgressFragment; it is used only as a members injector,
     * not as a provider.
     */
    private Binding<MyExProgressFragment> superBinding;

    /** Creates a binding for Dagger. */
    public AppDetailPriceFragment$$InjectAdapter() {
        // Passes the provide key, the members key prefixed with "members/", false for singleton so
        // each get builds a new fragment, and the class that needs this binding.
        super("com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment", "members/com.brivivan.android.pc.ui.market.detail.AppDetailPriceFragment", false, AppDetailPriceFragment.class);
    }

    /**
     * Configures this binding with the given linker.
     */
    @Override
    public final void attach(Linker linker) {
        // Each key is the fully qualified type name, with any qualifier annotation written in
        // front of it; the fragment class is passed as the requester, so a missing binding is
        // reported against it.
        imageListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppDetailPriceFragment.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppDetailPriceFragment.class, getClass().getClassLoader());
        // This key must match the string form of @Named("screenshot") exactly, or it will not
        // match the qualified provider in the module.
        screenshotOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailPriceFragment.class, getClass().getClassLoader());
        imageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailPriceFragment.class, getClass().getClassLoader());
        detailLoaderBinding = (Binding<AppDetailLoader>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppDetailLoader", AppDetailPriceFragment.class, getClass().getClassLoader());
        inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", AppDetailPriceFragment.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppDetailPriceFragment.class, getClass().getClassLoader());
        downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppDetailPriceFragment.class, getClass().getClassLoader());
        formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppDetailPriceFragment.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailPriceFragment.class, getClass().getClassLoader());
        httpHandlerBinding = (Binding<AppDetailHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppDetailHttpHandler", AppDetailPriceFragment.class, getClass().getClassLoader());
        appManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", AppDetailPriceFragment.class, getClass().getClassLoader());
        // The members key asks for the superclass's field injector rather than a way to construct
        // it, and false for mustHaveInjections lets that superclass have no @Inject members
        // without failing the link.
        superBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppDetailPriceFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Appends this binding's dependencies to {@code getBindings} and {@code
     * injectMembersBindings}.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into injectMembersBindings and none into getBindings, because
        // construction takes no arguments and only field injection needs other bindings.
        injectMembersBindings.add(imageListenerBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(screenshotOptionsBinding);
        injectMembersBindings.add(imageOptionsBinding);
        injectMembersBindings.add(detailLoaderBinding);
        injectMembersBindings.add(inflaterBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(downloadStorageBinding);
        injectMembersBindings.add(formatHelperBinding);
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(httpHandlerBinding);
        injectMembersBindings.add(appManagerBinding);
        injectMembersBindings.add(superBinding);
    }

    /**
     * Creates a new fragment and injects its members.
     */
    @Override
    public final AppDetailPriceFragment get() {
        // Construction and injection are separate steps so that injectMembers alone can fill a
        // fragment that already exists, as the fragment's own onCreate does through
        // ObjectGraph.inject.
        AppDetailPriceFragment result = createFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Returns a new instance of the injected class.
     */
    private AppDetailPriceFragment createFragment() {
        return new AppDetailPriceFragment();
    }

    /**
     * Injects any {@code @Inject} annotated members on {@code fragment}.
     */
    @Override
    public final void injectMembers(AppDetailPriceFragment fragment) {
        injectFields(fragment);
    }

    /** Injects any {@code @Inject} annotated fields on {@code AppDetailPriceFragment}. */
    private void injectFields(AppDetailPriceFragment fragment) {
        // Fields are assigned in the order the bindings were requested, and each get call resolves
        // one dependency whose scope is set by the module that provides it.
        fragment.imageListener = imageListenerBinding.get();
        fragment.imageLoader = imageLoaderBinding.get();
        fragment.screenshotOptions = screenshotOptionsBinding.get();
        fragment.imageOptions = imageOptionsBinding.get();
        fragment.detailLoader = detailLoaderBinding.get();
        fragment.inflater = inflaterBinding.get();
        fragment.downloadManager = downloadManagerBinding.get();
        fragment.downloadStorage = downloadStorageBinding.get();
        fragment.formatHelper = formatHelperBinding.get();
        fragment.deviceHelper = deviceHelperBinding.get();
        fragment.httpHandler = httpHandlerBinding.get();
        fragment.appManager = appManagerBinding.get();
        // Superclass fields are filled last, after this class's own fields.
        superBinding.injectMembers(fragment);
    }
}
