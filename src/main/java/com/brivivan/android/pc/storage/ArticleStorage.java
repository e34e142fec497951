/*
 * Holds an in-memory list of Article objects and an int index, both public fields.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Article;

import java.util.ArrayList;

public class ArticleStorage {
    public ArrayList<Article> articles = new ArrayList<Article>();
    public int index = 0;

    private void reset() {
        articles.clear();
        index = 0;
    }
}
