/*
 * Dagger binding that fills the injected fields of ThreadPicturePreviewActivity. attach looks up
 * one binding per injected field, plus the members binding of BaseActivity. getDependencies
 * reports all six lookups as members-injection dependencies. injectMembers copies each binding's
 * value into the matching field, then lets the BaseActivity binding fill the inherited members.
 * get builds a new activity with the no-argument constructor and injects it. attach must run
 * before getDependencies, get or injectMembers, because until then every binding field is null.
 */
package com.brivivan.android.pc.ui.market.image;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ThreadPicturePreviewActivity$$InjectAdapter extends Binding<ThreadPicturePreviewActivity>
        implements
        Provider<ThreadPicturePreviewActivity>, MembersInjector<ThreadPicturePreviewActivity> {
    private Binding<ImageLoader> imageLoader;
    private Binding<DisplayImageOptions> imageOptions;
    private Binding<LayoutInflater> layoutInflater;
    private Binding<FormatHelper> formatHelper;
    private Binding<OkHttpUtil> okHttpUtil;
    private Binding<BaseActivity> supertype;

    public ThreadPicturePreviewActivity$$InjectAdapter() {
        // The first key is for providing the type and the second for injecting its members.
        // NOT_SINGLETON means each get() builds a fresh instance.
        super("com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity",
                "members/com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity", NOT_SINGLETON,
                ThreadPicturePreviewActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader());
        // The key carries the @Named("image") qualifier, so it resolves only to a
        // DisplayImageOptions bound under that name, never to an unqualified one.
        imageOptions = (Binding<DisplayImageOptions>) linker.requestBinding(
                "@javax.inject.Named(value=image)/com.nostra13.universalimageloader.core.DisplayImageOptions",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader());
        layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader());
        formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader());
        okHttpUtil = (Binding<OkHttpUtil>) linker.requestBinding("com.brivivan.android.pc.utils.OkHttpUtil",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader());
        // The "members/" key asks for BaseActivity's member injector rather than a provider, so
        // inherited @Inject fields are filled as well.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity",
                ThreadPicturePreviewActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies for the injectable members.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go into the members-injection set and none into getBindings, because the
        // activity is built by a no-argument constructor and has no constructor dependencies.
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(imageOptions);
        injectMembersBindings.add(layoutInflater);
        injectMembersBindings.add(formatHelper);
        injectMembersBindings.add(okHttpUtil);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ThreadPicturePreviewActivity get() {
        ThreadPicturePreviewActivity result = new ThreadPicturePreviewActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ThreadPicturePreviewActivity object) {
        // Each value is fetched from its binding at injection time, not at attach time.
        object.imageLoader = imageLoader.get();
        object.imageOptions = imageOptions.get();
        object.layoutInflater = layoutInflater.get();
        object.formatHelper = formatHelper.get();
        object.okHttpUtil = okHttpUtil.get();
        // BaseActivity's own fields are injected only after the subclass fields above.
        supertype.injectMembers(object);
    }
}
