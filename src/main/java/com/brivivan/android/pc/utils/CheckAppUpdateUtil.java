/*
 * Checks installed apps for updates against a remote service and keeps the results in
 * UpdateStorage. Its collaborators are field-injected by the Dagger adapter. The public methods
 * run on the BackgroundExecutor: they serialize the apps into an Updates JSON, call
 * updateHttpHandler.fetchUpdates and report completion by broadcasting the caller's action.
 * handleUpdateResult marks apps whose package is in the ignore table. For the MD5 action it also
 * posts this app's own entry through the handler, and the handler publishes an UpdateEvent on the
 * event bus.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.UpdateEvent;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;
import com.brivivan.db.AppUpdateIgnore;
import com.brivivan.db.AppUpdateIgnoreDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;

public class CheckAppUpdateUtil
{
	@Inject UpdateStorage updateStorage;
	@Inject AppUpdateHttpHandler updateHttpHandler;
	@Inject Context context;
	@Inject DeviceHelper deviceHelper;
	@Inject AppUpdateIgnoreDao ignoreDao;
	@Inject TuiUpdateAgent tuiUpdateAgent;
	@Inject PackageManager packageManager;

	/**
	 * Created without a looper argument, so it uses the looper of the thread that constructs
	 * CheckAppUpdateUtil. Each message's obj is an App that is wrapped in an UpdateEvent.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			App app = (App) msg.obj;
			EventBusProvider.getBus().post(new UpdateEvent(app));
		}
	};
	
	@Inject
	public CheckAppUpdateUtil()
	{
				
	}
	
	/**
	 * Checks one package. Its installed version code and name are sent as the only user app, and
	 * the first returned entry is appended to the stored app list.
	 */
	public final void checkSingleApp(final String packageName, final String action)
	{
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try
				{
					Updates updates = new Updates();
					ArrayList<App> list = new ArrayList<App>();
					App app = new App();
					app.packageName = packageName;
					app.versionCode = DeviceHelper.getAppVersionCode(context, app.packageName);
					app.versionName = DeviceHelper.getAppVersionName(context, app.packageName);
					list.add(app);
					updates.userApps = list;
					String json = updates.toJson();
					Updates resultUpdates = updateHttpHandler.fetchUpdates(json);
					// Nothing is stored or broadcast when the service returns no entries. An
					// exception is only printed, so the caller gets no signal.
					if (resultUpdates != null && resultUpdates.userApps.size() > 0)
					{
						App resultApp = resultUpdates.userApps.get(0);
						updateStorage.getApps().add(resultApp);
						context.sendBroadcast(new Intent(action));
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Sorts each app into userApps or sysApps by the system flag of its installed package, then
	 * hands the server reply to handleUpdateResult.
	 */
	public final void checkAppsUpdate(final List<App> apps, final String action)
	{
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
		{
			public final void execute()
			{
				Updates updates;
				try
				{
					updates = new Updates();
					Iterator<App> iterator = apps.iterator();
					while (iterator.hasNext())
					{
						App app = iterator.next();
						// If any package is not installed this throws. The whole batch is then
						// abandoned, and control goes to the failure broadcast in the catch.
						PackageInfo packageinfo = packageManager.getPackageInfo(app.packageName, 16384);
						// apps without the system flag count as user apps
						if ((packageinfo.applicationInfo.flags & 1) == 0)
							updates.userApps.add(app);
						else
							updates.sysApps.add(app);
					}
					
					String json = updates.toJson();
					Updates resultUpdates = updateHttpHandler.fetchUpdates(json);
					handleUpdateResult(resultUpdates, action);
				} catch (Exception e)
				{	
					e.printStackTrace();
					// Only the two FINISH actions map to a FAILED broadcast. With any other action
					// a failure is just printed.
					if(action.equals("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_MANAGER"))
						context.sendBroadcast(new Intent("com.garlator.tui.action.CHECK_UPDATE_FAILED_BY_MANAGER"));
					else if(action.equals("com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_SHOW"))
						context.sendBroadcast(new Intent("com.garlator.tui.action.CHECK_UPDATE_FAILED_BY_SHOW"));
				}
			}
		});
	}

	/**
	 * Reads the whole ignore table first. It then either patches or replaces the stored updates,
	 * depending on whether the action is CHECK_UPDATE_MD5_FINISH, and marks ignored apps before
	 * the broadcast, so receivers see the flags set.
	 */
	private void handleUpdateResult(Updates updates, final String action)
	{
		QueryBuilder<AppUpdateIgnore> queryBuilder = QueryBuilder.internalCreate(ignoreDao);
		List<AppUpdateIgnore> ignores = queryBuilder.build().list();
		
		if(TextUtils.equals(action, "com.garlator.tui.action.CHECK_UPDATE_MD5_FINISH"))
			updateStorage.applyPatches(updates);
		else
			updateStorage.loadUpdates(updates);
		
		List<App> listApp = updateStorage.getApps();
		
		// Sized for both lists so the map does not need to grow while the ignore entries are
		// inserted.
		Map<String,Integer> map = new HashMap<String,Integer>(ignores.size() + listApp.size());
		
		for (AppUpdateIgnore ignore : ignores)
			map.put(ignore.getPackageName(), 1);
		
		for (App app : listApp)
		{
			Integer flag = map.get(app.packageName);
			// Every stored value is 1, so any package present in the ignore table gets isIgnore
			// set. Flags are only set, never cleared here.
			if (flag != null && flag == 1)
				app.isIgnore = true;
		}
		
		// Null or empty actions skip the broadcast, which lets a caller update storage silently.
		if(!TextUtils.isEmpty(action))
			context.sendBroadcast(new Intent(action));
		
		App resultApp = null;
		List<App> apps = updateStorage.getApps();
		// Every stored entry whose package equals this app's own package produces a message, but
		// only for the MD5 action. For other actions the loop has no effect.
		for (int i = 0; i < apps.size(); i ++)
		{
			resultApp = apps.get(i);
			if (resultApp.packageName.equals(context.getPackageName()) && TextUtils.equals(action, "com.garlator.tui.action.CHECK_UPDATE_MD5_FINISH"))
			{
				Message handlerMsg = new Message();
				handlerMsg.obj = resultApp;
				handlerMsg.what = 1;
				handler.sendMessage(handlerMsg);
			}
		}
	}
	
	/**
	 * Applies the same marking as handleUpdateResult to arbitrary lists: each app whose package
	 * appears in ignoredAppsList gets isIgnore set to true.
	 */
	@SuppressWarnings("unused")
	private static void markIgnoredApps(List<AppUpdateIgnore> ignoredAppsList, List<App> dataList)
	{
		Map<String,Integer> map = new HashMap<String,Integer>(ignoredAppsList.size() + dataList.size());
		
		for (AppUpdateIgnore ignore : ignoredAppsList)
			map.put(ignore.getPackageName(), 1);
		
		for (App app : dataList)
		{
			Integer flag = map.get(app.packageName);
			if (flag != null && flag == 1)
				app.isIgnore = true;
		}
	}
}
