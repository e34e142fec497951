/*
 * Dagger binding that creates ArticleAdapter objects and fills their five injected fields. attach
 * asks the linker for one binding per field, keyed by type name, with the display options under
 * the "article" name. getDependencies reports all five as member-injection dependencies. get
 * builds an adapter with its no-argument constructor and then calls injectMembers, which assigns
 * each field from its binding.
 */
package com.brivivan.android.pc.ui.market.article;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.FormatHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ArticleAdapter$$InjectAdapter extends Binding<ArticleAdapter>
  implements MembersInjector<ArticleAdapter>, Provider<ArticleAdapter>
{
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> imageLoadingListener;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<Context> context;
  private Binding<FormatHelper> formatHelper;

  public ArticleAdapter$$InjectAdapter()
  {
    // The first key is used for provision and the second for member injection; false means not a
    // singleton, so each get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.article.ArticleAdapter", "members/com.brivivan.android.pc.ui.market.article.ArticleAdapter", false, ArticleAdapter.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // Each request names ArticleAdapter as the requester, so a missing binding can be reported
    // against this class.
    this.imageLoader = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", ArticleAdapter.class, getClass().getClassLoader()));
    this.imageLoadingListener = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", ArticleAdapter.class, getClass().getClassLoader()));

    // This key only matches a provider qualified with @Named("article"); an unqualified
    // DisplayImageOptions binding will not satisfy it.
    this.displayOptions = ((Binding)linker.requestBinding("@javax.inject.Named(value=article)/com.nostra13.universalimageloader.core.DisplayImageOptions", ArticleAdapter.class, getClass().getClassLoader()));
    this.context = ((Binding)linker.requestBinding("android.content.Context", ArticleAdapter.class, getClass().getClassLoader()));
    this.formatHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", ArticleAdapter.class, getClass().getClassLoader()));
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All five go into the members set and none into getBindings, because the adapter is built
    // with a plain constructor and gets every dependency through its fields.
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.imageLoadingListener);
    injectMembersBindings.add(this.displayOptions);
    injectMembersBindings.add(this.context);
    injectMembersBindings.add(this.formatHelper);
  }

  @Override
  public ArticleAdapter get()
  {
    // The fields are filled right after construction, so the adapter's constructor cannot use
    // them.
    ArticleAdapter result = new ArticleAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArticleAdapter object)
  {
    // attach must have run first; until then these Binding fields are null and get throws
    // NullPointerException.
    object.imageLoader = this.imageLoader.get();
    object.imageLoadingListener = this.imageLoadingListener.get();
    object.displayOptions = this.displayOptions.get();
    object.context = this.context.get();
    object.formatHelper = this.formatHelper.get();
  }
}
