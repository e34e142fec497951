package com.brivivan.android.pc.ui.base.progressfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivan.android.pc.R;

/**
 * Helper for implementing a {@link Fragment} that contains a grid of items.
 */
public class SherlockGridFragment extends Fragment
{
	/**
	 * Called when an item in the grid is clicked; does nothing.
	 */
	public static void doNothing()
	{

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout must provide R.id.grid as a GridView. The progress and grid containers are
		// optional.
		return inflater.inflate(R.layout.common_grid_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// ensureList() needs getView(), which is non-null only once onCreateView has returned.
		super.onViewCreated(view, savedInstanceState);
		ensureList();
	}

	/**
	 * Detach from list view.
	 */
	@Override
	public void onDestroyView()
	{
		// The pending focus callback is removed before gridView is nulled. Otherwise it could run
		// against a null grid.
		handler.removeCallbacks(focusRunnable);
		// Clearing gridView makes ensureList() bind again to the next created view.
		gridView = null;
		listShown = false;
		listContainer = null;
		progressContainer = null;
		emptyView = null;
		emptyTextView = null;
		super.onDestroyView();
	}

	private static final int INTERNAL_PROGRESS_CONTAINER_ID = R.id.progress_container;
	private static final int INTERNAL_GRID_CONTAINER_ID = R.id.grid_container;

	/**
	 * The Handler uses the looper of the thread that constructs the fragment.
	 */
	private final Handler handler = new Handler();

	private final Runnable focusRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			gridView.focusableViewAvailable(gridView);
		}
	};

	private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			doNothing();
		}
	};

	private ListAdapter adapter;
	GridView gridView;
	private View emptyView;
	private TextView emptyTextView;
	private View progressContainer;
	private View listContainer;
	private CharSequence emptyText;
	private boolean listShown;

	/**
	 * Get the ListAdapter associated with this fragment's {@link android.widget.GridView GridView}.
	 */
	private ListAdapter getListAdapter()
	{
		return adapter;
	}

	/**
	 * Provide the adapter for the grid view.
	 */
	private void setListAdapter(ListAdapter adapter)
	{
		// hadAdapter is read before the field is overwritten.
		boolean hadAdapter = this.adapter != null;
		this.adapter = adapter;
		if (gridView != null)
		{
			gridView.setAdapter(adapter);
			// The list is revealed only for the first adapter while hidden. It animates only if
			// the view is attached to a window.
			if (!listShown && !hadAdapter)
			{
				// The list was hidden, and previously didn't have an
				// adapter. It is now time to show it.
				setListShown(true, getView().getWindowToken() != null);
			}
		}
	}

	/**
	 * Get the {@link android.widget.GridView GridView} being used by this fragment.
	 */
	private GridView getListView()
	{
		ensureList();
		return gridView;
	}

	/**
	 * The default content for this fragment has a TextView that can be shown when the list is empty. If you would like
	 * to have it shown, call this method to supply the text it should use.
	 */
	private void setEmptyText(CharSequence text)
	{
		ensureList();
		// emptyTextView is null when android.R.id.empty is absent or is not a TextView.
		if (emptyTextView == null)
		{
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		emptyTextView.setText(text);
		// The empty view is registered only on the first text. Later calls just change the text.
		if (emptyText == null)
		{
			gridView.setEmptyView(emptyTextView);
		}
		emptyText = text;
	}

	/**
	 * Control whether the grid is being displayed. You can make it not displayed if you are waiting for the initial
	 * data to show in it. During this time an indeterminant progress indicator will be shown instead.
	 * 
	 * @param shown
	 *            If true, the grid view is shown; if false, the progress indicator.
	 */
	private void setListShown(boolean shown)
	{
		setListShown(shown, true);
	}

	/**
	 * Like {@link #setListShown(boolean)}, but no animation is used when transitioning from the previous state.
	 */
	private void setListShownNoAnimation(boolean shown)
	{
		setListShown(shown, false);
	}

	/**
	 * Control whether the grid is being displayed. You can make it not displayed if you are waiting for the initial
	 * data to show in it. During this time an indeterminant progress indicator will be shown instead.
	 * 
	 * @param shown
	 *            If true, the grid view is shown; if false, the progress indicator.
	 * @param animate
	 *            If true, an animation will be used to transition to the new state.
	 */
	private void setListShown(boolean shown, boolean animate)
	{
		ensureList();
		if (progressContainer == null)
		{
			throw new IllegalStateException("Can't be used with a custom content view");
		}
		// This is a no-op when already in the requested state, so animations are not restarted.
		if (listShown == shown)
		{
			return;
		}
		listShown = shown;
		if (shown)
		{
			if (animate)
			{
				// The progress indicator fades out while the grid fades in.
				progressContainer.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(),
                                android.R.anim.fade_out));
				listContainer.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(),
                                android.R.anim.fade_in));
			}
			else
			{
				// Without animation, any running fade is cancelled so the visibility change shows
				// at once.
				progressContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			progressContainer.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			if (animate)
			{
				progressContainer.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(),
                                android.R.anim.fade_in));
				listContainer.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(),
                                android.R.anim.fade_out));
			}
			else
			{
				progressContainer.clearAnimation();
				listContainer.clearAnimation();
			}
			progressContainer.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Set the currently selected grid item.
	 */
	private void setSelection(int position)
	{
		ensureList();
		gridView.setSelection(position);
	}

	/**
	 * Get the position of the currently selected list item.
	 */
	private int getSelectedItemPosition()
	{
		ensureList();
		return gridView.getSelectedItemPosition();
	}

	/**
	 * Get the row ID of the currently selected list item.
	 */
	private long getSelectedItemId()
	{
		ensureList();
		return gridView.getSelectedItemId();
	}

	private void ensureList()
	{
		// Binding happens once per view. onDestroyView resets gridView to force a rebind.
		if (gridView != null)
		{
			return;
		}
		View root = getView();
		if (root == null)
		{
			throw new IllegalStateException("Content view not yet created");
		}
		// When the root itself is the GridView, no empty or progress views are looked up, so
		// setListShown() will throw.
		if (root instanceof GridView)
		{
			gridView = (GridView) root;
		}
		else
		{
			View empty = root.findViewById(android.R.id.empty);
			if (empty != null)
			{
				if (empty instanceof TextView)
				{
					emptyTextView = (TextView) empty;
				}
				else
				{
					emptyView = empty;
				}
			}
			else if (emptyTextView != null)
			{
				emptyTextView.setVisibility(View.GONE);
			}
			progressContainer = root.findViewById(INTERNAL_PROGRESS_CONTAINER_ID);
			listContainer = root.findViewById(INTERNAL_GRID_CONTAINER_ID);
			View rawGridView = root.findViewById(R.id.grid);
			if (!(rawGridView instanceof GridView))
			{
				throw new RuntimeException("Content has view with id attribute 'R.id.grid' "
							+ "that is not a GridView class");
			}
			gridView = (GridView) rawGridView;
			if (gridView == null)
			{
				throw new RuntimeException("Your content must have a GridView whose id attribute is "
							+ "'R.id.grid'");
			}
			if (emptyView != null)
			{
				gridView.setEmptyView(emptyView);
			}
			else if (emptyText != null)
			{
				emptyTextView.setText(emptyText);
				gridView.setEmptyView(emptyTextView);
			}
		}
		// The grid starts out as shown. The no-adapter branch below then switches to progress.
		listShown = true;
		gridView.setOnItemClickListener(onItemClickListener);

		if (adapter != null)
		{
			// This re-applies an adapter set before the view existed. Clearing the field first
			// makes hadAdapter false.
			ListAdapter adapter = this.adapter;
			this.adapter = null;
			boolean hadAdapter = this.adapter != null;
			this.adapter = adapter;
			if (gridView != null)
			{
				gridView.setAdapter(adapter);
				if (!listShown && !hadAdapter)
				{
					setListShown(true, getView().getWindowToken() != null);
				}
			}
		}
		else
		{
			// A layout without a progress container skips this step, since setListShown() would
			// throw.
			if (progressContainer != null)
			{
				setListShown(false, false);
			}
		}
		// The focus request is posted rather than run now, and onDestroyView cancels it if it is
		// still pending.
		handler.post(focusRunnable);
	}
}
