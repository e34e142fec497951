/*
 * Holds an in-memory list of Post objects with a public int index and total count.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Post;

import java.util.ArrayList;

public class PostStorage {
    public ArrayList<Post> posts = new ArrayList<Post>();
    public int index = 0;
    public int total = 0;

    private void reset() {
        posts.clear();
        index = 0;
        total = 0;
    }
}
