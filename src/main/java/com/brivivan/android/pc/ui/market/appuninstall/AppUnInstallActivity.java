/*
 * A screen that lists installed apps, newest update first, each with an uninstall button. onCreate
 * extends the application graph with a module for this activity, injects the package manager,
 * storage and device helper, and registers on the event bus. After the views are ready,
 * loadInstalledPackages fills packageNames on a background thread and updateAdapter sets a new
 * MyAdapter on the UI thread. The adapter reads packageNames directly, and package-removed events
 * remove names from it and refresh the list. Each row gets its icon, label, version and APK size
 * from DeviceHelper.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(value = R.layout.activity_app_uninstall)
public class AppUnInstallActivity
		extends BaseActionBackActivity {
	public static Logger LOG = Logger.getLogger("AppUnInstallActivity");
	@App
	MyApplication myApplication;
	@Inject
	InstalledStorage installedStorage;
	@Inject
	PackageManager packageManager;
	@Inject
	DeviceHelper deviceHelper;

	@ViewById
	public ListView appListView;
	public MyAdapter adapter;

	public List<String> packageNames = new ArrayList<String>();
	public List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();

	private ObjectGraph objectGraph;

	private ObjectGraph getObjectGraph() {
		return this.objectGraph;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.app_uninstall_title));
		// The extended graph adds AppUnInstallActivityModule, which can supply this activity;
		// inject then fills the @Inject fields.
		this.objectGraph = this.myApplication.getObjectGraph().plus(new Object[]{new AppUnInstallActivityModule(this)});
		this.objectGraph.inject(this);
		// This registration is paired with the unregister in onDestroy, so removal events stop
		// once the screen is destroyed.
		EventBusProvider.getBus().register(this);
	}

	private void rebuildGraph() {
		this.objectGraph = this.myApplication.getObjectGraph().plus(new Object[]{new AppUnInstallActivityModule(this)});
		this.objectGraph.inject(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void onAppPackageRemoveEvent(AppPackageRemoveEvent event) {
		// adapter is null until loading finishes, so an event arriving earlier only updates the list.
		packageNames.remove(event.getPackageName());
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@AfterViews
	private void initViews() {
		loadInstalledPackages();
	}

	@Background
	public void loadInstalledPackages() {
		// Both lists are cleared first so that a reload replaces the previous contents instead of
		// appending to them.
		packageNames.clear();
		packageInfos.clear();
		List installedPackages = packageManager.getInstalledApplications(1);
		Iterator iterator = installedPackages.iterator();
		while (iterator.hasNext()) {
			ApplicationInfo installedPackage = (ApplicationInfo) iterator.next();
			try {
				// A package whose info lookup throws NameNotFoundException is skipped, and the
				// loop continues.
				PackageInfo packageInfo = this.packageManager.getPackageInfo(installedPackage.packageName, 0);
				packageInfos.add(packageInfo);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		try {
			// If sorting throws, the stack trace is printed and the unsorted order is kept.
			Collections.sort(this.packageInfos, new AppInstallDataComparator());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Iterator infoIterator = packageInfos.iterator();
		while (infoIterator.hasNext()) {
			PackageInfo packageInfo = (PackageInfo) infoIterator.next();
			// A package is kept only if bit 0 of its application flags is clear and it is not this
			// app. The result follows the sorted order of packageInfos.
			if (((packageInfo.applicationInfo.flags & 1) <= 0) && (!(packageInfo.packageName.equals(getPackageName())))) {
				packageNames.add(packageInfo.packageName);
			}
		}
		updateAdapter();
	}

	@UiThread
	public void updateAdapter() {
		// Each load builds a new adapter rather than notifying the old one.
		adapter = new MyAdapter(this);
		appListView.setAdapter(adapter);
	}

	/**
	 * Sorts by lastUpdateTime, newest first. For example, times 200 and 100 give -1, so the
	 * package updated at 200 comes first; equal times give 0. Below API 9 every pair returns 1.
	 */
	class AppInstallDataComparator implements Comparator<Object> {

		private AppInstallDataComparator() {
		}

		public int compare(Object object1, Object object2) {
			PackageInfo info1 = (PackageInfo) object1;
			PackageInfo info2 = (PackageInfo) object2;

			int retval = 0;

			if (Build.VERSION.SDK_INT >= 9) {

				if (info1.lastUpdateTime > info2.lastUpdateTime) {
					retval = -1;
				} else if (info1.lastUpdateTime < info2.lastUpdateTime) {
					retval = 1;
				} else {
					retval = 0;
				}
			} else {
				retval = 1;
			}

			return retval;
		}

	}


	private void uninstallPackage(String packageName) {
		// Returns without doing anything for one fixed package name and for an empty name. A null
		// name throws at equals before isEmpty is reached.
		if (packageName.equals("com.garlator.tui") || TextUtils.isEmpty(packageName)) {
			return;
		}
		// The package: URI tells the system delete action which app to remove.
		Uri packageUri = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageUri);
		uninstallIntent.addFlags(268435456);
		startActivity(uninstallIntent);
	}

	public class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The count follows packageNames, so removing a name and then calling notifyDataSetChanged
		 * drops that row.
		 */
		public int getCount() {
			return packageNames.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses row views through ViewHolder tags. Every call reloads the icon, label, version
		 * and size from DeviceHelper by package name.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			AppUnInstallActivity.ViewHolder holder = null;

			if (convertView == null) {
				holder = new AppUnInstallActivity.ViewHolder();
				convertView = inflater.inflate(R.layout.item_app_uninstall, null);
				holder.iconView = ((ImageView) convertView.findViewById(R.id.appIcon));
				holder.nameView = ((TextView) convertView.findViewById(R.id.appName));
				holder.versionView = ((TextView) convertView.findViewById(R.id.status));
				holder.actionButton = ((Button) convertView.findViewById(R.id.uninstallButton));
				convertView.setTag(holder);
			} else {
				holder = (AppUnInstallActivity.ViewHolder) convertView.getTag();
			}

			holder.iconView.setImageDrawable(deviceHelper.getAppIcon(AppUnInstallActivity.this, packageNames.get(position)));
			holder.nameView.setText(deviceHelper.getAppLabel(AppUnInstallActivity.this, packageNames.get(position)));

			//update version and size
			holder.versionView.setText("V" + deviceHelper.getAppVersionName(AppUnInstallActivity.this, packageNames.get(position)) + " \uff0c " + Formatter.formatFileSize(AppUnInstallActivity.this, deviceHelper.getApkFileSize(AppUnInstallActivity.this, packageNames.get(position))));

			// The listener is set again on every bind so it uses this row's position. ACTION_DOWN
			// dims the background to alpha 150 and starts the uninstall right away. ACTION_UP
			// restores alpha 255, and any other action returns false.
			holder.actionButton.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.getBackground().setAlpha(150);
						uninstallPackage(packageNames.get(position));
						return true;

					case MotionEvent.ACTION_UP:
						v.getBackground().setAlpha(255);
						return true;
					}
					return false;
				}
			});
			return convertView;
		}


	}

	/**
	 * Holds a row's views and is stored as the row's tag. versionView shows the combined version
	 * and size line.
	 */
	public final class ViewHolder {
		public ImageView iconView;
		public TextView nameView;
		public TextView versionView;
		public Button actionButton;
	}
}
