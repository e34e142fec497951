/*
 * Shows the hot search queries as clickable labels in a flow layout and starts a search in
 * SearchActivity when one is tapped. onCreate extends the application's object graph with a
 * SearchActivityModule and injects this fragment. Once the views exist, a network check either
 * shows progress and fetches the queries in the background or shows an error. The fetch hands off
 * to a UI-thread method that fills the layout or shows the empty state, and initStates repeats the
 * load with refresh set.
 */
package com.brivivan.android.pc.ui.market.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.HotQueriesHttpHandler;
import com.brivivan.android.pc.storage.beans.Queries;
import com.brivivan.android.pc.storage.beans.Query;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.detail.FlowLayout;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class HotQueryFragment extends MyExProgressFragment
{
	@ViewById(R.id.hot_query_flowLayout)
	FlowLayout flowLayout;

	@App
	MyApplication application;

	@Inject
	Queries queries;
	@Inject
	HotQueriesHttpHandler hotQueriesHandler;
	@Inject
	LayoutInflater inflater;

	private ObjectGraph objectGraph;

	private ObjectGraph getObjectGraph()
	{
		return objectGraph;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The host must be a SearchActivity; any other activity fails this cast.
		SearchActivity activity = (SearchActivity) getActivity();
		objectGraph = application.getObjectGraph().plus(new SearchActivityModule(activity));
		objectGraph.inject(this);
	}

	@Override
	public final View createContentView(LayoutInflater inflater)
	{
		return inflater.inflate(R.layout.fragment_market_search_hot_query, null);
	}

	@AfterViews
	private void loadQueries()
	{
		if (HotQueriesHttpHandler.isNetworkAvailable(getActivity()))
		{
			showProgress();
			fetchQueries(false);
		}
		else
		{
			showError(false);
		}
	}

	/**
	 * 获取列表信息
	 */
	@Background
	void fetchQueries(boolean refresh)
	{
		// On failure, queries keeps whatever it held before and the UI step below still runs, so
		// an earlier list or the injected value is what gets shown.
		try
		{
			queries = hotQueriesHandler.loadQueries(refresh);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		createFadeInAnimation();
	}

	@UiThread
	void createFadeInAnimation()
	{
		try
		{
			// A null result or a list with zero items shows the empty state without touching the
			// layout.
			if (queries == null || queries.queryList.size() == 0)
			{
				showEmpty(false);
				return;
			}

			// Clearing first keeps a refresh from adding a second copy of every label.
			flowLayout.removeAllViews();

			ArrayList<Query> list = queries.queryList;
			for (int i = 0; i < list.size(); i++)
			{
				Query data = list.get(i);
				TextView textView = (TextView) inflater.inflate(R.layout.item_market_search_query_list, null);
				textView.setText(data.query);
				flowLayout.addView(textView);
				bindQueryView(textView);
			}
			showContent();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showEmpty(false);
		}
	}

	@UiThread
	void bindQueryView(final TextView view)
	{
		view.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				// 这里的view是传进来给final修饰的
				SearchActivity activity = (SearchActivity) getActivity();
				activity.query = view.getText().toString();
				// The tapped label's text becomes the search query, marked with type "hot", before
				// doSearch runs.
				activity.queryType = "hot";
				activity.doSearch();
			}
		});
	}

	@Override
	public final void initStates()
	{
		if (HotQueriesHttpHandler.isNetworkAvailable(getActivity()))
		{
			showProgress();
			// Same as the first load, except that refresh is true.
			fetchQueries(true);
		}
		else
		{
			showError(false);
		}
	}
}
