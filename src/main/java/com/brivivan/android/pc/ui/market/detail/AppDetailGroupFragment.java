/*
 * Shows a thread list for an app's circle inside the detail activity, with a header button that
 * opens that circle's thread list. After the view exists, initViews gets the activity's object
 * graph to inject the fields. It then adds the header, binds the adapter to the shared threads
 * list and starts a load if the fragment is visible. loadThreads fetches in the background and
 * hands the result to appendThreads on the UI thread, which merges threads by id, closes the
 * loading dialog and refreshes the list. setUserVisibleHint repeats the load whenever the fragment
 * becomes visible after injection.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.TouchModeEvent;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.base.widget.AttachUtil;
import com.brivivan.android.pc.ui.market.coteries.CoterieListActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppDetailGroupFragment extends Fragment {
    @Inject
    AppDetailGroupAdapter adapter;
    @Inject
    GameApi gameApi;
    @Inject
    LayoutInflater inflater;
    @ViewById
    ListView listView;
    /**
     * Set only when app is non-null at view setup.
     */
    public Button button;

    /**
     * Read by the header button and by loadThreads, which uses its CircleId.
     */
    public App app;

    public com.brivivan.android.pc.ui.market.detail.AppDetailActivity activity;

    public LoadingDialog loadingDialog;
    /**
     * The same list object is handed to the adapter in initViews, so threads added in
     * appendThreads show up after notifyDataSetChanged without calling setThreads again.
     */
    public List<com.brivivan.android.pc.storage.beans.Thread> threads = new ArrayList<>();

    private AppDetailGroupFragment setApp(App app) {
        this.app = app;
        return this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from a container apply to the root.
        View v = inflater.inflate(2130903077, null);

        final ListView listView = ((ListView) v.findViewById(R.id.list_view));
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On every touch the list posts whether it is scrolled to the top, and returns
                // false so the ListView still handles the touch itself.
                EventBusProvider.getBus().post(new TouchModeEvent(AttachUtil.isListAtTop(listView)));
                return false;
            }
        });
        return v;
    }

    @AfterViews
    private void initViews() {

        activity = (AppDetailActivity) getActivity();
        // The Inject fields are null until this call, so the inflater, adapter and gameApi are
        // used only after it.
        activity.getObjectGraph().inject(this);

        View v = inflater.inflate(2130903078,null);
        listView.addHeaderView(v);
        if(app != null){
            button = (Button) v.findViewById(R.id.button);
            // The header text is the detail_group_enter format string with the app's title filled
            // in.
            button.setText(String.format(getResources().getString(R.string.detail_group_enter),app.title));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoterieListActivity_.intent(activity).coterieId(app.CircleId).start();
                }
            });
        }
        listView.setAdapter(adapter);
        adapter.setThreads(threads);
        // Loads right away only if the fragment is already visible; otherwise the load waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            showLoading();
            loadThreads();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible after injection it shows the dialog and reloads;
        // duplicates are dropped in appendThreads.
        if (isVisibleToUser && gameApi != null) {
            showLoading();
            loadThreads();

        } else {
            // When the fragment is hidden, a dialog still on screen is closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @UiThread
    void showLoading() {
        // A new dialog is made on every call, replacing the reference to any earlier one.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Background
    void loadThreads() {
        CoterieThreadResult result = null;
        try {
            // The arguments 0, 0, 3 are passed as given; a failed call leaves result null and
            // an empty list is appended, which closes the dialog.
            result = gameApi.getCoterieThread(app.CircleId,0,0,3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only code 0 counts as success; any other code is handled like a null result.
        if (result != null && result.Code == 0) {
            appendThreads(result.Data.Items);
        } else {
            // An empty list still goes through appendThreads so the dialog is closed and the list
            // refreshed.
            appendThreads(new ArrayList<com.brivivan.android.pc.storage.beans.Thread>());
        }
    }

    @UiThread
    void appendThreads(List<com.brivivan.android.pc.storage.beans.Thread> ts) {
        // Add only threads whose id is not in the list yet.
        for (int i = 0; i < ts.size(); i++) {
            com.brivivan.android.pc.storage.beans.Thread t = ts.get(i);
            boolean exists = false;
            for (int n = 0; n < threads.size(); n++) {
                com.brivivan.android.pc.storage.beans.Thread t1 = threads.get(n);
                // For example, if a reload returns ids 5 and 7 and id 5 is already listed, only 7
                // is added; each new thread is checked against all current ones.
                if (t.Id == t1.Id) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                threads.add(t);
            }
        }
        // The dialog is closed only after the merge.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        adapter.notifyDataSetChanged();
    }
}
