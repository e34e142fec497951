/*
 * Supplies Dagger with a way to build an AppDetailRelatedFragment and fill its nine injected
 * fields. attach resolves one binding per field by string key. getDependencies reports them all as
 * members-injection dependencies. injectMembers copies each binding's value into the matching
 * fragment field. attach must run before get or injectMembers, since until then every binding
 * field is null and the first dereference throws.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link AppDetailRelatedFragment}'s members.  This adapter
 * creates instances using the default no-arguments constructor and injects
 * their members.
 */
public final class AppDetailRelatedFragment$$InjectAdapter
    extends Binding<AppDetailRelatedFragment>
    implements Provider<AppDetailRelatedFragment>, MembersInjector<AppDetailRelatedFragment> {
  /**
   * One binding per injected fragment field, assigned only in attach; the fragment receives
   * whatever each binding's get() returns.
   */
  private Binding<MarketApi> marketApi;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<DisplayImageOptions> bannerDisplayOptions;
  private Binding<DisplayImageOptions> articleDisplayOptions;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<BaseViewAction> viewAction;
  private Binding<FormatHelper> formatHelper;

  /** Creates a new binding for {@link AppDetailRelatedFragment}'s members. */
  public AppDetailRelatedFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key (prefixed with "members/"), false so each
    // get() builds a new fragment, and the fragment class as the requester.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailRelatedFragment", "members/com.brivivan.android.pc.ui.market.detail.AppDetailRelatedFragment", false, AppDetailRelatedFragment.class);
  }



  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, resolved with this class's loader; the fragment
    // class is passed as the requester.
    marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", AppDetailRelatedFragment.class, getClass().getClassLoader());
    imageLoadingListener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppDetailRelatedFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppDetailRelatedFragment.class, getClass().getClassLoader());
    // The unqualified key gives the default DisplayImageOptions, kept apart from the two named
    // ones below.
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailRelatedFragment.class, getClass().getClassLoader());
    // The "@javax.inject.Named(value=...)/" prefix is how the banner and article options get their
    // own keys, matching the @Named fields on the fragment.
    bannerDisplayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailRelatedFragment.class, getClass().getClassLoader());
    articleDisplayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=article)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailRelatedFragment.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppDetailRelatedFragment.class, getClass().getClassLoader());
    viewAction = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppDetailRelatedFragment.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppDetailRelatedFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because the
    // no-argument constructor needs nothing injected.
    injectMembersBindings.add(marketApi);
    injectMembersBindings.add(imageLoadingListener);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(bannerDisplayOptions);
    injectMembersBindings.add(articleDisplayOptions);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(viewAction);
    injectMembersBindings.add(formatHelper);
  }

  @Override
  public AppDetailRelatedFragment get() {
    // Construction and injection are split, so injectMembers alone can fill a fragment that was
    // built elsewhere.
    AppDetailRelatedFragment result = new AppDetailRelatedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppDetailRelatedFragment object) {
    // Fields are assigned directly, so they must stay non-private and in this package; each
    // assignment calls that binding's get() once.
    object.marketApi = marketApi.get();
    object.imageLoadingListener = imageLoadingListener.get();
    object.imageLoader = imageLoader.get();
    object.displayOptions = displayOptions.get();
    object.bannerDisplayOptions = bannerDisplayOptions.get();
    object.articleDisplayOptions = articleDisplayOptions.get();
    object.downloadStorage = downloadStorage.get();
    object.viewAction = viewAction.get();
    object.formatHelper = formatHelper.get();
  }

}
