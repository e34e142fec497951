/*
 * List adapter that shows Article rows using ArticleViewItem views. setArticles replaces the whole
 * list and refreshes the view. getView either creates a row and gives it the injected image
 * loader, options, listener and formatter plus the activity and category, or reuses the view
 * passed in. Either way it then binds the article at that position.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.beans.Article;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ArticleAdapter extends BaseAdapter {

	private List<Article> articles = new ArrayList<>();

	@Inject
	ImageLoader imageLoader;

	@Inject
	SimpleImageLoadingListener imageLoadingListener;

	@Inject
	@Named("article")
	DisplayImageOptions displayOptions;
	/**
	 * Holds whichever row getView handled last and is overwritten on every call.
	 */
	ArticleViewItem itemView;

	@Inject
	Context context;

	/**
	 * Set from outside and copied into each new row, so it must be assigned before rows are
	 * created.
	 */
	public Activity activity;

	@Inject
	FormatHelper formatHelper;

	private String category;

	@Override
	public Object getItem(int i) {
		return getArticle(i);
	}

	/**
	 * The caller's list is kept as it is, not copied; passing null makes getCount throw.
	 */
	public final void setArticles(List<Article> articles) {
		this.articles = articles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.articles.size();
	}

	private Article getArticle(int i) {
		return this.articles.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are just positions, so the same article gets a new id when the list order changes.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			this.itemView = ArticleViewItem_.create(this.context);

			// These fields are copied only when a row is created, so a recycled row keeps the
			// values it got at creation.
			this.itemView.imageLoader = this.imageLoader;
			this.itemView.displayImageOptions = this.displayOptions;
			this.itemView.imageLoadingListener = this.imageLoadingListener;
			this.itemView.activity = this.activity;
			// setCategory must be called before the first getView; rows made earlier keep the old
			// category even after it changes.
			this.itemView.title = this.category;
			this.itemView.formatHelper = this.formatHelper;
		} else {
			// A recycled view is assumed to be an ArticleViewItem; any other view type throws
			// ClassCastException.
			this.itemView = ((ArticleViewItem) view);
		}
		this.itemView.bindArticle(getArticle(i));
		return this.itemView;
	}

	public final void setCategory(String category) {
		this.category = category;
	}
}
