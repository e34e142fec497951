package com.brivivan.android.pc.ui.base;

public abstract class BaseLazyLoadFragment extends MyExProgressFragment
{
    /**
     * true means loading is still pending; it turns false after the first load, so loadData runs
     * at most once.
     */
    private boolean loaded = true;

    public void onResume()
    {
        super.onResume();
        // Covers the case where the fragment was already visible before it resumed.
        if (getUserVisibleHint())
            loadIfVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            loadIfVisible();
    }

    private void loadIfVisible()
    {
        // Skip when already loaded or when the view is not prepared yet, as loadData may need it.
        if ((!this.loaded) || (!super.ready))
            return;

        loadData();

        this.loaded = false;
    }

    /** Lets the next time the fragment is visible load again, and loads now if it is visible. */
    public void resetLoad()
    {
        this.loaded = true;
        if (getUserVisibleHint())
            loadIfVisible();
    }

    public abstract void loadData();
}
