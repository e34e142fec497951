/*
 * Holds one article's fields as plain strings behind getters and setters. Being Serializable, a
 * whole Article can be put into an Intent or Bundle.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.common.Jsonable;

import java.io.Serializable;

/**
 * One article (strategy or news) of an app, as a list shows it.
 */
public class Article extends Jsonable implements Serializable {
    private String id;
    private String title;
    /** Short title written for this store; the list shows it as summary when it is set. */
    private String tuiTitle;
    /**
     * The setters store whatever they are given without checks, so any field may be null until it
     * is set.
     */
    private String editcontent;
    /** Number of comments, as text. */
    private String commentcount;
    /** Url of the article's picture. */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTuiTitle() {
        return tuiTitle;
    }

    public void setTuiTitle(String tuiTitle) {
        this.tuiTitle = tuiTitle;
    }

    public String getEditcontent() {
        return editcontent;
    }

    public void setEditcontent(String editcontent) {
        this.editcontent = editcontent;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
