/*
 * Describes AppModule to the Dagger 1 runtime: which classes the graph may member-inject, which
 * module it pulls in, and one binding adapter per @Provides method. When a graph is built from an
 * AppModule instance, the runtime reads the static arrays passed through the constructor. It then
 * calls getBindings() to place each adapter into the binding map by key, and every adapter shares
 * that one module instance. Lookups go by key string, so a key here must be the same text as the
 * key inside the adapter's constructor.
 */
package com.brivivan.android.pc;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for AppModule.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  private static final String[] INJECTS = { "members/com.androidquery.AQuery", "members/com.brivivan.android.pc.ui.market.download.DownloadReceiver", "members/com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver", "members/com.brivivan.android.pc.receiver.ConnectionChangeReceiver", "members/com.brivivan.android.pc.ui.market.banner.BannerImageItem_", "members/com.brivivan.android.pc.services.BackgroundService", "members/com.brivivan.android.pc.services.TuiService", "members/com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity", "members/com.brivivan.android.pc.ui.market.article.ArticleListFragment_", };
  /**
   * This array is empty, so no class gets static-field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ApiModule's bindings join the same graph, so classes injected here can depend on keys that
   * this module does not provide itself.
   */
  private static final Class<?>[] INCLUDES = { com.brivivan.android.pc.api.ApiModule.class };

  public AppModule$$ModuleAdapter() {
    // complete=false lets this module depend on keys that it and its includes do not provide.
    // library=true, which matches setLibrary on each adapter, keeps unused bindings from being
    // reported. overrides=false means these bindings do not replace bindings of the same key from
    // other modules.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    // The order of registration does not matter for lookups. Bindings are found by key, and
    // adapters with dependencies resolve them later in attach().
    map.contributeProvidesBinding("com.brivivan.android.pc.servers.ServerConfig", new AppModule$$ModuleAdapter$ProvideServerConfigProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.Context", new AppModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.os.Handler", new AppModule$$ModuleAdapter$MainHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.servers.AuthManager", new AppModule$$ModuleAdapter$ProvideAuthManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.telephony.TelephonyManager", new AppModule$$ModuleAdapter$ProvideTelephonyManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.androidquery.AQuery", new AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.pm.PackageManager", new AppModule$$ModuleAdapter$ProvidePackageManagerProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new AppModule$$ModuleAdapter$ProvideLayoutInflaterProvidesAdapter(module));
    // Qualifiers split one type into several keys. For example, an unqualified DisplayImageOptions
    // field resolves to this key and gets the ic_stub options, while a field marked
    // @Named("banner") resolves to the key two lines down and gets the banner placeholder options.
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideScreenshotDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter(module));
    // The remaining named DisplayImageOptions keys follow the same pattern, with the value after
    // value= naming one provider method in AppModule.
    map.contributeProvidesBinding("@javax.inject.Named(value=wallpaper)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideWallpaperDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=wallpaperhd)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideWallpaperHdDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideUserDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=image)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideImageDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=thread)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideThreadDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=coterie)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideCoterieDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=coteriePic)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideCoteriePicDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=article)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideArticleDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=icon)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideIconDisplayImageOptionsProvidesAdapter(module));
    // This key's AppModule method carries no @Singleton, unlike most methods registered here.
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", new AppModule$$ModuleAdapter$ProvidePauseOnScrollListenerProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.ImageLoader", new AppModule$$ModuleAdapter$ProvideImageLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", new AppModule$$ModuleAdapter$ProvideSimpleImageLoadingListenerProvidesAdapter(module));
    // This adapter, like the LayoutInflater and PackageManager ones, takes its Context from the
    // binding registered under android.content.Context rather than from the module field.
    map.contributeProvidesBinding("com.garlator.downloads.SupportDownloadManager", new AppModule$$ModuleAdapter$ProvideDownloadManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.brivivan.android.pc.storage.beans.Banners", new AppModule$$ModuleAdapter$ProvideBannersProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.TimeZone", new AppModule$$ModuleAdapter$ProvideTimeZoneProvidesAdapter(module));
    // The key carries @Named(value=any), so only Bus fields with that qualifier resolve here. This
    // module registers no unqualified Bus key.
    map.contributeProvidesBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", new AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.WindowManager", new AppModule$$ModuleAdapter$ProvideWindowManagerProvidesAdapter(module));
  }
}
