package com.brivivan.android.pc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.ApiModule;
import com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity;
import com.brivivan.android.pc.receiver.ConnectionChangeReceiver;
import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.DefaultAuthManager;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.services.BackgroundService;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.ui.base.DefaultDisplayListener;
import com.brivivan.android.pc.ui.market.article.ArticleListFragment_;
import com.brivivan.android.pc.ui.market.banner.BannerImageItem_;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;
import com.garlator.downloads.SupportDownloadManager;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.lang.reflect.Method;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module for the app-wide bindings. complete=false lets bindings come from other modules;
 * library=true keeps Dagger from flagging unused providers. Each class in injects gets members
 * injection through this graph. TuiService is registered too, by name only, in
 * AppModule$$ModuleAdapter.INJECTS (what Dagger reads at run time), so that this module does not
 * need TuiService's upload classes to compile. It includes ApiModule, which provides the HTTP
 * client and the Gson that the market API classes and converters inject.
 */
@dagger.Module(complete = false, injects = { AQuery.class, DownloadReceiver.class,
        AppPackageReceiver.class, ConnectionChangeReceiver.class,
        BannerImageItem_.class, BackgroundService.class, TpkInstallActivity.class,
        ArticleListFragment_.class }, includes = ApiModule.class, library = true)
public class AppModule {
    private Context context;
    private final Handler mainHandler;

    public AppModule(Context context, Handler mainHandler) {
        // Holds the application context so singletons never keep an Activity alive, whatever
        // context the caller passes.
        this.context = context.getApplicationContext();
        this.mainHandler = mainHandler;
    }

    // Hands back the existing process-wide ServerConfig, so the graph and direct getInstance
    // callers share one object.
    @Provides
    @Singleton
    ServerConfig provideServerConfig() {
        return ServerConfig.getInstance();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    Handler provideMainHandler() {
        return mainHandler;
    }

    // Singleton scope means every injection point sees the same DefaultAuthManager state.
    @Provides
    @Singleton
    AuthManager provideAuthManager() {
        return new DefaultAuthManager();
    }

    @Provides
    @Singleton
    TelephonyManager provideTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    @Singleton
    AQuery provideAQuery() {
        return new AQuery(context);
    }

    @Provides
    @Singleton
    PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Default image options, bound without a qualifier; screenshot and banner options use their
    // own @Named keys and their own placeholders.
    @Provides
    @Singleton
    DisplayImageOptions provideDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    @Provides
    @Singleton
    @Named("screenshot")
    DisplayImageOptions provideScreenshotDisplayImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_placeholder_night)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Provides
    @Singleton
    @Named("banner")
    DisplayImageOptions provideBannerDisplayImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_banner_inactive)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Provides
    @Singleton
    @Named("wallpaper")
    DisplayImageOptions provideWallpaperDisplayImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Provides
    @Singleton
    @Named("wallpaperhd")
    DisplayImageOptions provideWallpaperHdDisplayImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .cacheOnDisk(true).build();
    }

    // Options for avatars, under their own @Named key.
    @Provides
    @Singleton
    @Named("user")
    DisplayImageOptions provideUserDisplayImageOptions() {
        return placeholderOptions(R.drawable.message_avatar_default);
    }

    // Options for pictures in threads and previews, under their own @Named key.
    @Provides
    @Singleton
    @Named("image")
    DisplayImageOptions provideImageDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    // Options for thread pictures, under their own @Named key.
    @Provides
    @Singleton
    @Named("thread")
    DisplayImageOptions provideThreadDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    // Options for coterie icons, under their own @Named key.
    @Provides
    @Singleton
    @Named("coterie")
    DisplayImageOptions provideCoterieDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    // Options for coterie pictures, under their own @Named key.
    @Provides
    @Singleton
    @Named("coteriePic")
    DisplayImageOptions provideCoteriePicDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    // Options for article covers, under their own @Named key.
    @Provides
    @Singleton
    @Named("article")
    DisplayImageOptions provideArticleDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_stub);
    }

    // Options for app icons, under their own @Named key.
    @Provides
    @Singleton
    @Named("icon")
    DisplayImageOptions provideIconDisplayImageOptions() {
        return placeholderOptions(R.drawable.ic_app_default_icon);
    }

    // Options cached in memory and on disk, with one placeholder while loading, for an empty uri
    // and on failure.
    private static DisplayImageOptions placeholderOptions(int drawable) {
        return new DisplayImageOptions.Builder().showImageOnLoading(drawable).showImageForEmptyUri(drawable)
                .showImageOnFail(drawable).cacheInMemory(true).cacheOnDisk(true).build();
    }

    // Lists pause image loading while flung, not while scrolled slowly.
    @Provides
    PauseOnScrollListener providePauseOnScrollListener() {
        return new PauseOnScrollListener(ImageLoader.getInstance(), false, true);
    }

    // The graph shares the library's global ImageLoader rather than owning a separate one.
    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        return ImageLoader.getInstance();
    }

    // Not scoped: each injection gets a fresh listener, so per-view listener state is never
    // shared.
    @Provides
    SimpleImageLoadingListener provideSimpleImageLoadingListener() {
        return new DefaultDisplayListener();
    }

    @Provides
    @Singleton
    SupportDownloadManager provideDownloadManager(Context context) {
        return new SupportDownloadManager(context.getContentResolver(), context.getPackageName());
    }

    @Provides
    @Singleton
    Banners provideBanners() {
        return new Banners();
    }

    // Cached as a singleton, so later device time zone changes are not seen by holders of this
    // value.
    @Provides
    @Singleton
    TimeZone provideTimeZone() {
        // Stays null if reflection fails; injected TimeZone fields can therefore be null.
        TimeZone timeZone = null;
        try {
            // Read the system time zone property through the hidden SystemProperties API
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String timeZoneId = (String) get.invoke(c, "persist.sys.timezone");
            // An unknown id here yields GMT from TimeZone.getTimeZone rather than an error.
            timeZone = TimeZone.getTimeZone(timeZoneId);
        } catch (Exception e) {
            // Any reflection failure is only logged; the null result is returned.
            e.printStackTrace();
        }
        return timeZone;
    }

    // The process-wide bus (any thread may post), for the fields that ask for @Named("any").
    @Provides
    @Singleton
    @Named("any")
    Bus provideAnyBus() {
        return EventBusProvider.getBus();
    }

    @Provides
    @Singleton
    WindowManager provideWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
