/*
 * Empty marker type with an explicit no-argument constructor and no fields.
 */
package com.brivivan.android.pc.otto;

/**
 * 更多推荐
 * 
 * 
 */
public class RecommendMoreEvent {

    public RecommendMoreEvent() {

    }

}
