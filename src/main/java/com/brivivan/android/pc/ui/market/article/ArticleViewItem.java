/*
 * Shows one article as a list row. bindArticle stores the article and fills the title, the
 * summary, the comment count and an image loaded through imageLoader. A click on btn_show opens
 * ArticleDetailActivity for the stored article. The @ViewById fields are filled by
 * ArticleViewItem_ after inflation. The caller sets the public imageLoader, displayImageOptions,
 * imageLoadingListener, activity and title; bindArticle uses imageLoader with no null check.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.beans.Article;
import com.brivivan.android.pc.ui.base.widget.JustifyTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(com.brivivan.android.pc.R.layout.article_view_item)
public class ArticleViewItem extends LinearLayout
{

    @ViewById
    ImageView imageView;
    public SimpleImageLoadingListener imageLoadingListener;
    @ViewById
    TextView commentCountView;
    @ViewById
    TextView summaryView;
    public DisplayImageOptions displayImageOptions;
    @ViewById
    JustifyTextView titleView;
    private Article article;
    public Activity activity;
    public ImageLoader imageLoader;
    Logger logger;
    public FormatHelper formatHelper;
    public String title;

    public ArticleViewItem(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        logger = Logger.getLogger(ArticleViewItem.class.getSimpleName());
    }

    public ArticleViewItem(Context context)
    {
        super(context);
        logger = Logger.getLogger(ArticleViewItem.class.getSimpleName());
    }

    public final void bindArticle(Article article1)
    {
        // Kept so onDetailClick can build the detail URL for this article later.
        article = article1;
        // JustifyTextView lays out whatever text it holds on each draw, so setting the text resets it.
        titleView.setText(article1.getTitle());
        // TextUtils.isEmpty is true for null or "", so in either case the summary falls back to
        // the edit content.
        if (TextUtils.isEmpty(article1.getTuiTitle()))
        {
            summaryView.setText(article1.getEditcontent());
        } else
        {
            summaryView.setText(article1.getTuiTitle());
        }
        commentCountView.setText(article1.getCommentcount());
        // Display requests go through imageLoader with the caller's options and listener; when
        // imageLoader is unset this line throws.
        imageLoader.displayImage(article1.getImg(), imageView, displayImageOptions, imageLoadingListener);
    }

    /**
     * 
     * 详情
     */
    @Click(com.brivivan.android.pc.R.id.btn_show)
    final void onDetailClick()
    {
        // Does nothing until bindArticle has run and the caller has set activity.
        if (article != null && activity != null)
        {
            // For an article with id 42 the path passed to BackendSettings.url is
            // "/article/42.html"; the row's title field becomes the detail screen's titleName.
            ArticleDetailActivity_.intent(activity).url(com.brivivan.android.pc.configs.BackendSettings.url("/article/" + article.getId() + ".html")).titleName(title).start();
        }
    }

}
