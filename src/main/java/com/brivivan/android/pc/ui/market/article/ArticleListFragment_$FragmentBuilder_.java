/*
 * Builds the arguments for an article list fragment. Each with-method puts one key into the
 * inherited args bundle and returns the builder, so calls can be chained, and build then creates
 * an ArticleListFragment_ that carries that bundle.
 */
package com.brivivan.android.pc.ui.market.article;

import org.androidannotations.api.builder.FragmentBuilder;

public class ArticleListFragment_$FragmentBuilder_
    extends FragmentBuilder
{

    /**
     * Returns the same fragment as build, typed as Object.
     */
    public Object b()
    {
        return build();
    }

    public ArticleListFragment build()
    {
        ArticleListFragment_ ArticleListFragment_ = new ArticleListFragment_();
        // The keys written by the with-methods match the constants that
        // ArticleListFragment_.loadArguments reads back into fields during onCreate.
        ArticleListFragment_.setArguments(args);
        return ArticleListFragment_;
    }

    public ArticleListFragment_$FragmentBuilder_ withPackageName(String packageName)
    {
        args.putString("packageName", packageName);
        return this;
    }

    public ArticleListFragment_$FragmentBuilder_ withTitle(String title)
    {
        args.putString("title", title);
        return this;
    }

    public ArticleListFragment_$FragmentBuilder_ withType(String type)
    {
        args.putString("type", type);
        return this;
    }

    public ArticleListFragment_$FragmentBuilder_ withIsFromDetail(boolean isFromDetail)
    {
        args.putBoolean("isFromDetail", isFromDetail);
        return this;
    }
}
