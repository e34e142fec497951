package com.brivivan.android.pc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.receiver.ConnectionChangeReceiver;
import com.brivivan.android.pc.servers.AuthManager;
import com.brivivan.android.pc.servers.DefaultAuthManager;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.services.BackgroundService;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.ui.base.DefaultDisplayListener;
import com.brivivan.android.pc.ui.market.banner.BannerImageItem_;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;
import com.garlator.downloads.SupportDownloadManager;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.lang.reflect.Method;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module for the app-wide bindings. complete=false lets bindings come from other modules;
 * library=true keeps Dagger from flagging unused providers. Each class in injects gets members
 * injection through this graph. TuiService is registered too, by name only, in
 * AppModule$$ModuleAdapter.INJECTS (what Dagger reads at run time), so that this module does not
 * need TuiService's upload classes to compile.
 */
@dagger.Module(complete = false, injects = { AQuery.class, DownloadReceiver.class,
        AppPackageReceiver.class, ConnectionChangeReceiver.class,
        BannerImageItem_.class, BackgroundService.class }, library = true)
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
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
                .cacheInMemory(true).cacheOnDisk(true).build();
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

    // One shared HTTP client for the classes of the app graph that inject it (image blur, HD
    // wallpaper, API base).
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        return client;
    }
}
