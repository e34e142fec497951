/*
 * Hosts the market search screen: a search view placed in the action bar, and a container that
 * shows either a hot-query fragment or a search-result fragment. Typing a non-empty query fetches
 * suggestions on a background thread, then rebuilds a cursor on the UI thread to fill the
 * drop-down. Submitting text, picking a suggestion or arriving with a query extra each sets query
 * and queryType and runs doSearch. onCreate must inject the graph and build the search view before
 * it searches, because showFragment and doSearch read the injected fragments and searchView.
 */
package com.brivivan.android.pc.ui.market.search;

import android.app.SearchManager;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.ActionBar;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.requests.SearchSugHttpHandler;
import com.brivivan.android.pc.storage.beans.SearchSuggest;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.apache.log4j.Logger;

@EActivity
public class SearchActivity extends BaseSherlockFragmentActivity implements MySearchView.OnCloseListener, MySearchView.OnQueryTextListener, MySearchView.OnSuggestionListener {
    Logger logger = Logger.getLogger("SearchActivity");
    public static final int MODE_SEARCH_RESULT = 1;
    public static final int MODE_HOT_QUERY = 2;
    /**
     * Static, so the current mode is shared by every instance of the activity and outlives each
     * one; showFragment writes it.
     */
    public static int mode = MODE_SEARCH_RESULT;
    @Inject
    SearchResultFragment searchResultFragment;
    @Inject
    HotQueryFragment hotQueryFragment;
    @Extra
    String extraQuery;
    @Inject
    public DownLoadStatHttpHandler downLoadStatHandler;
    public MySearchView searchView;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    SearchSugHttpHandler suggestHandler;
    @Inject
    SearchSuggest suggest;

    /**
     * Set by doSearch; while it is true, text changes no longer trigger suggestion fetches.
     */
    public boolean searchDone = false;

    /**
     * The current query text and how it was entered (one of the TYPE_ values), both set before
     * each doSearch call.
     */
    public String query = "";
    public String queryType = "";

    public static final String TYPE_HOT = "hot";
    public static final String TYPE_LIST = "list";
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_EXTRA_HOT = "extra_hot";


    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * Extends the application's graph with this activity's module and injects this activity, the
     * same steps onCreate runs inline.
     */
    public void initGraph() {
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new SearchActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logger.debug("onNewIntent");

        // A relaunch reads its query from this extra key and overwrites the annotated field with
        // it.
        extraQuery = intent.getStringExtra("extraQueryHot");
        if (!TextUtils.isEmpty(extraQuery)) {
            query = extraQuery;
            queryType = TYPE_EXTRA_HOT;
            doSearch();
        } else {
            // With no query, the screen returns to the hot list, clears the text and brings up the
            // keyboard after a delay.
            showFragment(MODE_HOT_QUERY);
            searchView.setQuery("");
            scheduleShowKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_);

        // Injection must come before initSearchView and the first search, since showFragment
        // places the injected fragments into the container.
        objectGraph = ((MyApplication)getApplication()).getObjectGraph().plus(new SearchActivityModule(this));
        objectGraph.inject(this);

        // action bar
        initSearchView();
        registerListeners();

        if (!TextUtils.isEmpty(extraQuery)) {
            query = extraQuery;
            queryType = TYPE_EXTRA_HOT;
            doSearch();
        } else {
           showFragment(MODE_HOT_QUERY);
        }
    }

    /**
     * Replaces the container content with one of the two injected fragments. doSearch looks up the
     * tag set here to tell whether results are already shown. Any other mode value only changes
     * the stored mode.
     */
    private void showFragment(int mode) {
        this.mode = mode;
        if (mode == MODE_SEARCH_RESULT) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_fragment_container, searchResultFragment, "search_result")
                    .commit();
            searchView.setFocusable(false);
        } else if (mode == MODE_HOT_QUERY) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_fragment_container, hotQueryFragment, "hot_query")
                    .commit();
        }
    }

    private void initSearchView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        searchView = new MySearchView(this);
        // The search view fills the action bar width as its custom view, and it is expanded and
        // not iconified so that the text field shows at once.
        getSupportActionBar().setCustomView(searchView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.onActionViewExpanded();
        searchView.setIconifiedByDefault(false);
    }


    @Override
    protected void onResume() {
        logger.debug("onResume");
        super.onResume();
    }

    /**
     * Runs once, 500 ms later, on a Timer thread, and toggles the soft keyboard.
     */
    private void scheduleShowKeyboard() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 500);
    }

    /**
     * Runs on the UI thread 50 ms after the call, hiding the keyboard and closing the suggestion
     * drop-down once a search starts.
     */
    @UiThread(delay = 50)
    void resetSearchView() {
        searchView.setImeVisibility(false);
        MySearchView.dismissDropDown();
    }
    private void registerListeners() {
        searchView.setOnQueryTextListener(this);
        searchView.setOnSuggestionListener(this);
        searchView.setOnCloseListener(this);
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.query = query;
        queryType = TYPE_NORMAL;
        doSearch();
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        query = newText;
        // Empty text fetches nothing, and neither does any text after a search has run.
        if (!TextUtils.isEmpty(query) && !searchDone)
            fetchSuggestions(query);
        return false;
    }

    @Override
    public final boolean onSearchClose() {
        return false;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        // The clicked row comes from the adapter's cursor, and its suggestion text column becomes
        // the new query.
        MatrixCursor c = (MatrixCursor)suggestionsAdapter.getItem(position);
        query = c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        queryType = TYPE_LIST;
        doSearch();
        return true;
    }

    final public void doSearch() {
        try {
            // searchDone is set before the query is written back into the view, so if that write
            // fires onQueryTextChange, no suggestion fetch starts.
            resetSearchView();
            searchDone = true;
            if(!TextUtils.isEmpty(query)){
                // Html.fromHtml turns any markup in the query into styled text, so the tags do not
                // show in the field.
                searchView.setQuery(Html.fromHtml(query));
            }
            // The first search shows the result fragment; later searches reuse it and only pass
            // the new query.
            if (getSupportFragmentManager().findFragmentByTag("search_result") == null) {
                showFragment(MODE_SEARCH_RESULT);
            } else {
                searchResultFragment.search(query);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Background
    void fetchSuggestions(String query){
        try {
            suggest = suggestHandler.loadSuggest(query);
            updateSuggestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    SuggestionsAdapter suggestionsAdapter;

    @UiThread
    void updateSuggestions() {
        String[] columns = {
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1
        };
        MatrixCursor cursor = new MatrixCursor(columns);
        List<String> sugList = new ArrayList<String>();
        // Drops repeats: an entry is skipped when its trimmed text is already in the list, and the
        // kept entry retains its original spacing.
        for (int i = 0; i < suggest.sugList.size(); i++) {
            if (!sugList.contains(suggest.sugList.get(i).trim())) {
                sugList.add(suggest.sugList.get(i));
            }
        }
        for (int i = 0; i < sugList.size(); i++) {
            // The row id is the index with "1" appended, so index 0 gives "01" and index 12 gives
            // "121"; markup is stripped from the shown text.
            String[] temp = { i + "1", Html.fromHtml(sugList.get(i)).toString() };
            cursor.addRow(temp);
        }
        // The drop-down opens only when the loaded list is non-empty and the text field still has
        // focus; the check uses the raw list size, not the de-duplicated one.
        if (suggest.sugList.size() > 0 && MySearchView.queryTextView.hasFocus()) {
            try {
                if (suggestionsAdapter != null) {
                    // closes the cursor of the rows shown before
                    suggestionsAdapter.changeCursor(null);
                }
                // A new adapter wraps the fresh cursor each time, themed to match the action bar.
                suggestionsAdapter = new SuggestionsAdapter(getSupportActionBar().getThemedContext(), cursor);
            searchView.setSuggestionsAdapter(suggestionsAdapter);
            MySearchView.showDropDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MySearchView.dismissDropDown();
            // Only a cursor that no adapter holds is closed; the drop-down reads its rows.
            cursor.close();
        }
    }

    @Override
    public final boolean onClose() {
        return false;
    }

    @Override
    public void onBackPressed() {
        searchView.setImeVisibility(false);
        finish();
        overridePendingTransition(2130968576, R.anim.push_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();

    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private void hideKeyboard(){
        if(getCurrentFocus()!=null) {
            InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
