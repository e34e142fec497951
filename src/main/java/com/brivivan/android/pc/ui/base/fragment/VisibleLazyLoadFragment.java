/*
 * A base fragment that defers `loadData` until the fragment is both marked visible to the user and
 * has a view. `setUserVisibleHint` marks a load as pending when visibility arrives before the view
 * exists, and the next `onResume` runs it once. A hint that turns true while the view already
 * exists does not mark a pending load, so in that case this class does not call `loadData`.
 * `onDestroyView` resets the view flag so the cycle can repeat.
 */
package com.brivivan.android.pc.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

abstract public class VisibleLazyLoadFragment extends Fragment {

    public boolean visibleToUser = false;

    public boolean viewCreated = false;

    public boolean pendingLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // The pending flag is only ever set here, and only if the view has not been created yet.
        if (visibleToUser && !viewCreated)
            pendingLoad = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        // The pending flag is cleared here and the deferred load is run.
        if (pendingLoad) {
            // The flag is cleared before loading, so later resumes do not reload unless a new hint
            // marks another load.
            pendingLoad = false;
            loadData();
        }
        // `loadData` runs before `super.onResume()`, so it runs before the base fragment's resume
        // handling.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is reset, a visibility hint arriving before the view is recreated marks a new
        // pending load.
        viewCreated = false;
    }

    public abstract void loadData();
}
