// Stand-in for com.sch.rfview.manager.AnimRFLinearLayoutManager (shichaohui's
// AnimRefreshRecyclerView), which no Maven registry serves. Only the members that the project
// calls.
package com.sch.rfview.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** Vertical linear layout for AnimRFRecyclerView. */
public class AnimRFLinearLayoutManager extends LinearLayoutManager {
    public AnimRFLinearLayoutManager(Context context) {
        super(context);
    }
}
