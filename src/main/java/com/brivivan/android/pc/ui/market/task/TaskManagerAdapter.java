/*
 * Sectioned list adapter for the task screen, with one section per entry in downloadGroups and one
 * row per DownloadInfo in that section. Rows are TaskManagerItem views: a new row gets a copy of
 * every injected dependency, and a recycled row is simply rebound. Each bound row is appended to
 * allItems. It is also added to or removed from expandedItems, depending on whether its section
 * title starts with a string resource. setItemsChecked walks allItems to change the action state
 * of every row built so far.
 */
package com.brivivan.android.pc.ui.market.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadManagers;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerHeaderView;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerHeaderView_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class TaskManagerAdapter extends SectionedBaseAdapter {
	
	public Logger logger = Logger.getLogger("TaskManagerAdapter");

    public Context context;

	@Inject
	TaskManagerActivity activity;
    @Inject
    PackageManager packageManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    FormatHelper formatHelper;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    NetWorkHelper netWorkHelper;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DisplayImageOptions displayImageOptions;
    @Inject
    ConfigHelper configHelper;
    @Inject
    AppManager appManager;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    SupportDownloadManager supportDownloadManager;
	@Inject
	InstalledStorage installedStorage;
	
	/**
	 * The data source for all counts and lookups; it starts empty, so the list shows no sections
	 * until it is filled.
	 */
	DownloadManagers downloadGroups = new DownloadManagers();
	
	/**
	 * Rows whose section title begins with the injected-download string; a row is added at most
	 * once and removed when it is rebound to another section.
	 */
	public ArrayList<TaskManagerItem> expandedItems = new ArrayList<TaskManagerItem>();
	/**
	 * Grows by one entry on every bind with data, so the same recycled row can appear many times.
	 */
	public ArrayList<TaskManagerItem> allItems = new ArrayList<TaskManagerItem>();

	@Override
	public Object getItem(int section, int position) {
		return getDownloadInfo(section, position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every row reports id 0, so the adapter gives the list no stable ids.
		return 0L;
	}

	@Override
	public int getSectionCount() {
		return downloadGroups.downloadManagers.size();
	}

	@Override
	public int getCountForSection(int section) {
		// With no groups the count is 0; otherwise section is used as a direct index, so it must
		// be below the group count.
		return downloadGroups.downloadManagers.size() > 0 ? downloadGroups.downloadManagers.get(section).downloadInfos.size() : 0;
	}

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		// A new row needs every collaborator copied by hand, because TaskManagerItem_ is created
		// directly rather than by injection.
		if (convertView == null) {
			// A new row gets every dependency copied from
			// this adapter's injected fields.
			reusableItem = TaskManagerItem_.create(activity);
			reusableItem.activity = activity;
            reusableItem.supportDownloadManager = supportDownloadManager;
            reusableItem.packageManager = packageManager;
	        reusableItem.downloadManager = downloadManager;
            reusableItem.imageLoader = imageLoader;
            reusableItem.formatHelper = formatHelper;
            reusableItem.deviceHelper = deviceHelper;
            reusableItem.netWorkHelper = netWorkHelper;
            reusableItem.downloadStorage = downloadStorage;
            reusableItem.imageOptions = displayImageOptions;
            reusableItem.appManager = appManager;
            reusableItem.configHelper = configHelper;
            reusableItem.installedStorage = installedStorage;
		} else {
            // A recycled row keeps the dependencies it got when it was first created and is only
            // rebound below.
            reusableItem = (TaskManagerItem)convertView;
        }
		
		// May be null when section or position is out of range; the row is then returned without
		// being rebound.
		DownloadInfo downloadInfo = getDownloadInfo(section, position);
		
		if (downloadGroups.downloadManagers.size() > 0) {
			String title = null;
			// A section past the end of the list falls back to the first group's name, so the
			// expanded check still has a title to test.
			if (downloadGroups.downloadManagers.size() > section) {
				title = downloadGroups.downloadManagers.get(section).name;
			} else if (downloadGroups.downloadManagers.size() > 0) {
				title = downloadGroups.downloadManagers.get(0).name;
			}
			
			if (downloadInfo != null) {
				// The package name stored on the action button lets a click handler find which
				// download this row shows.
				reusableItem.actionButton.setTag(downloadInfo.package_name);
				reusableItem.bind(downloadInfo, section, position);
				allItems.add(reusableItem);
			}

			// Only the first three characters of the title are compared with this resource string,
			// so it is expected to be three characters long.
			String injectedTitle = context.getResources().getString(R.string.market_download_injected);
			if (!TextUtils.isEmpty(title)) {
				// Titles shorter than three characters are compared whole.
				String tTitle = title.length() > 3 ? title.substring(0, 3) : title;
				if (tTitle.equals(injectedTitle)) {
					if (!expandedItems.contains(reusableItem)) {
						expandedItems.add(reusableItem);
					}
				} else {
					// A recycled row that moved from a matching section to another one leaves
					// expandedItems here.
					if (expandedItems.contains(reusableItem)) {
						expandedItems.remove(reusableItem);
					}
				}
			}
		}
		
        return reusableItem;
    }
    
	private DownloadInfo getDownloadInfo(int section, int position) {
		// Returns null when there are no groups, the section is past the end, the section has no
		// entries, or position is past its last entry; otherwise it returns that entry.
		return downloadGroups.downloadManagers.size() > 0 &&
				downloadGroups.downloadManagers.size() > section &&
				downloadGroups.downloadManagers.get(section).downloadInfos.size() > 0 &&
				downloadGroups.downloadManagers.get(section).downloadInfos.size() > position ?
				downloadGroups.downloadManagers.get(section).downloadInfos.get(position) : null;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		View rowView;

		if (convertView == null) {
			// Headers reuse the app manager screen's header view, not TaskManagerHeaderView.
			rowView = AppManagerHeaderView_.build(activity);
		} else {
			rowView = convertView;
		}

		AppManagerHeaderView headerView = (AppManagerHeaderView) rowView;
		if (downloadGroups.downloadManagers.size() > 0) {
			// An out-of-range section throws inside the try, and the header then keeps whatever
			// title it showed before.
			try {
				headerView.setTitle(downloadGroups.downloadManagers.get(section).name);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return rowView;
	}

    /**
     * Holds the row built or recycled by the latest getItemView call; it is reassigned on every
     * call.
     */
    private TaskManagerItem reusableItem;

	/**
	 * Set action clickable.
	 * @param clickable
     */
	public void setItemsChecked(boolean clickable) {
		try {
			// Applies to every row ever bound, including recycled ones counted more than once;
			// each row also gets its expand icon reset to the download_up image.
			for (int i = 0; i < allItems.size(); i++) {
				allItems.get(i).setActionsClickable(clickable);
				allItems.get(i).expandView.setImageResource(R.drawable.download_up);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Constructor for injection.
     */
	@Inject
	public TaskManagerAdapter(Context ctx) {
		// Only the Context is set here; the @Inject fields are filled afterwards by the injector,
		// so they are null inside the constructor.
		context = ctx;
	}
}
