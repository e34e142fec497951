/*
 * Carries one Recommend given at construction and returns that same reference from its getter;
 * there is no setter.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.Recommend;

public class RecommendFinishedEvent {

    private Recommend recommend;

    public RecommendFinishedEvent(Recommend recommend) {
        this.recommend = recommend;
    }

    public Recommend getRecommend() {
        return recommend;
    }
}
