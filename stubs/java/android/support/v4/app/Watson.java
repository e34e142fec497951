/*
 * Sends each options-menu callback to the activity first, then to every added, shown fragment with
 * a visible menu that implements the matching listener. menuFragments remembers whose menus were
 * created last time, so a fragment that drops out gets onDestroyOptionsMenu on the next create.
 * Item selection stops at the first handler that returns true.
 */
package android.support.v4.app;

import android.view.View;
import android.view.Window;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ActionBarSherlock 4.4.0's Watson (the FragmentActivity base of its
 * SherlockFragmentActivity), which reads FragmentActivity's internal fragment list through a field
 * that support-v4 25.3.1 (the served support library) no longer has. This one hands the options
 * menu callbacks to the activity and then to its added fragments with a menu, through the fragment
 * manager that support-v4 has now; it takes precedence over the library's copy on the class path.
 */
public abstract class Watson extends FragmentActivity implements ActionBarSherlock.OnCreatePanelMenuListener,
        ActionBarSherlock.OnPreparePanelListener, ActionBarSherlock.OnMenuItemSelectedListener {

    public interface OnCreateOptionsMenuListener {
        void onCreateOptionsMenu(Menu menu, MenuInflater inflater);
    }

    public interface OnPrepareOptionsMenuListener {
        void onPrepareOptionsMenu(Menu menu);
    }

    public interface OnOptionsItemSelectedListener {
        boolean onOptionsItemSelected(MenuItem item);
    }

    private List<Fragment> menuFragments = new ArrayList<Fragment>();

    /** The added fragments that show an options menu now. */
    private List<Fragment> fragmentsWithMenu() {
        List<Fragment> result = new ArrayList<Fragment>();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null && f.isAdded() && !f.isHidden() && f.mHasMenu && f.mMenuVisible) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (featureId != Window.FEATURE_OPTIONS_PANEL) {
            return false;
        }
        boolean show = onCreateOptionsMenu(menu);
        List<Fragment> created = new ArrayList<Fragment>();
        for (Fragment f : fragmentsWithMenu()) {
            if (f instanceof OnCreateOptionsMenuListener) {
                ((OnCreateOptionsMenuListener) f).onCreateOptionsMenu(menu, getSupportMenuInflater());
                created.add(f);
                show = true;
            }
        }
        for (Fragment f : menuFragments) {
            if (!created.contains(f)) {
                f.onDestroyOptionsMenu();
            }
        }
        menuFragments = created;
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (featureId != Window.FEATURE_OPTIONS_PANEL) {
            return false;
        }
        boolean show = onPrepareOptionsMenu(menu);
        for (Fragment f : fragmentsWithMenu()) {
            if (f instanceof OnPrepareOptionsMenuListener) {
                ((OnPrepareOptionsMenuListener) f).onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show && menu.hasVisibleItems();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (featureId != Window.FEATURE_OPTIONS_PANEL) {
            return false;
        }
        if (onOptionsItemSelected(item)) {
            return true;
        }
        for (Fragment f : fragmentsWithMenu()) {
            if (f instanceof OnOptionsItemSelectedListener && ((OnOptionsItemSelectedListener) f).onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    public abstract boolean onCreateOptionsMenu(Menu menu);

    public abstract boolean onPrepareOptionsMenu(Menu menu);

    public abstract boolean onOptionsItemSelected(MenuItem item);

    public abstract MenuInflater getSupportMenuInflater();
}
