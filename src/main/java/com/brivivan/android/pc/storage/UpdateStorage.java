package com.brivivan.android.pc.storage;

import android.content.Context;
import android.text.TextUtils;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds the current list of updatable apps for one context and derives filtered views and byte
 * totals from it.
 */
public class UpdateStorage
{
    public Logger logger = Logger.getLogger("UpdateStorage");

    private ArrayList<App> apps;
	private Context context=null;
    public UpdateStorage(Context context){
    	apps =new ArrayList<App>();
    	this.context=context;
    }
	
    /**
     * Replaces the whole list; user apps are added before system apps, so official system apps end
     * up ahead of official user apps at the front.
     */
    public final void loadUpdates(Updates paramUpdates)
    {
        this.apps.clear();
        if (paramUpdates.userApps.size() > 0)
            addApps(paramUpdates.userApps);
        if (paramUpdates.sysApps.size() > 0)
            addApps(paramUpdates.sysApps);
    }

    /**
     * Official apps are inserted at index 0, so among official apps the later one in the input
     * comes first; others keep input order at the end.
     */
    private void addApps(List<App> paramList)
    {
        Iterator localIterator = paramList.iterator();
        while (true)
        {
            if (!localIterator.hasNext())
                return;
            App localApp = (App)localIterator.next();
            // apps whose apk source matches the official one go first
            if ((localApp.latestApk != null) && (!TextUtils.isEmpty(localApp.latestApk.apkfrom)) && (localApp.latestApk.apkfrom.equals(this.context.getResources().getString(2131492889))))
            {
                localApp.isOfficial = true;
                this.apps.add(0, localApp);
            }
            else
            {
                localApp.isOfficial = false;
                this.apps.add(localApp);
            }
        }
    }

    /**
     * This app's own package is always placed first, even when marked ignored; other ignored apps
     * are dropped.
     */
    public final List<App> getVisibleApps()
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = this.apps.iterator();
        while (true)
        {
            if (!localIterator.hasNext())
                return localArrayList;
            App localApp = (App)localIterator.next();
            if (localApp.packageName.equals(this.context.getPackageName()))
                localArrayList.add(0, localApp);
            else if (!localApp.isIgnore)
                localArrayList.add(localApp);
        }
    }
    /**
     * Only copies patch data onto apps already in the list; it never adds or removes apps, so call
     * it after loadUpdates.
     */
    public final void applyPatches(Updates paramUpdates)
    {
        if (paramUpdates.userApps.size() > 0)
            applyPatchesFrom(paramUpdates.userApps);
        if (paramUpdates.sysApps.size() > 0)
            applyPatchesFrom(paramUpdates.sysApps);
    }

    /**
     * Keyed by package name, so when the input repeats a package the last entry wins.
     */
    private void applyPatchesFrom(List<App> paramList)
    {
        HashMap localHashMap = new HashMap(paramList.size() + this.apps.size());
        Iterator localIterator1 = paramList.iterator();
        while (localIterator1.hasNext())
        {
            App localApp2 = (App)localIterator1.next();
            localHashMap.put(localApp2.packageName, localApp2);
        }
        Iterator localIterator2 = this.apps.iterator();
        while (localIterator2.hasNext())
        {
            App localApp1 = (App)localIterator2.next();
            App localApp3 = (App)localHashMap.get(localApp1.packageName);
            // Listed apps with no matching incoming entry keep their previous patch and md5.
            if (localApp3 == null)
                continue;
            this.logger.debug(localApp1.patch);
            localApp1.patch = localApp3.patch;
            localApp1.md5 = localApp3.md5;
        }
    }


    /**
     * Excludes ignored apps and this app's own package, unlike getVisibleApps which keeps the own
     * package.
     */
    public final List<App> getActiveApps()
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = this.apps.iterator();
        while (true)
        {
            if (localIterator.hasNext())
            {
               App localApp = (App)localIterator.next();
               if ((!localApp.isIgnore) && (!localApp.packageName.equals(this.context.getPackageName()))) 
            	   localArrayList.add(localApp);
            } else{
                return localArrayList;
            }
        }
    }

    /**
     * Matches by package name only, whatever the ignore flag.
     */
    public final boolean containsApp(App paramApp)
    {
        Iterator localIterator = this.apps.iterator();
        while (true)
        {
            if (!localIterator.hasNext())
                return false;
            if (((App)localIterator.next()).packageName.equals(paramApp.packageName))
                break;
        }
        return true;
    }

    /**
     * Names are joined with no separator, so "a.b" and "c.d" give "a.bc.d"; an empty active list
     * gives "".
     */
    public final String getPackageNames()
    {
        String str = "";
        // getActiveApps builds a new list on every call, so this loop rebuilds it several times
        // per app.
        if (getActiveApps().size() > 0)
            for (int i = 0; i < getActiveApps().size(); i++)
                str += ((App)getActiveApps().get(i)).packageName;
        return str;
    }

    public final List<App> getIgnoredApps()
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = this.apps.iterator();
        while (true)
        {
            if (localIterator.hasNext())
            {
               App localApp = (App)localIterator.next();
               if ((localApp.isIgnore) && (!localApp.packageName.equals(this.context.getPackageName()))) 
                localArrayList.add(localApp);
            }else{
            	return localArrayList;
            }
        }
       
    }

    /**
     * True only when an app with the same package name is in the list and marked ignored.
     */
    public final boolean isIgnoredApp(App paramApp)
    {
        Iterator localIterator = this.apps.iterator();
        while (true)
        {
            if (localIterator.hasNext())
            {
            	App localApp = (App)localIterator.next();
                if ((!localApp.isIgnore) || (!localApp.packageName.equals(paramApp.packageName)))
                    continue;
                return true;
            } else{
            	return false;
            }
        }
       
    }

	/**
	 * Apps with no latestApk add nothing to the total.
	 */
	private long getTotalApkBytes() {
		long l=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App localApp = (App) getActiveApps().get(i);
				if (localApp.latestApk != null) {
					l +=  localApp.latestApk.bytes;
				}
			}
		}
		return l;
	}

	public final long getTotalPatchBytes() {
		long l=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App localApp = (App) getActiveApps().get(i);
				if (localApp.patch != null) {
					l += localApp.patch.bytes;
				}
			}
		}
		return l;
	}

	/**
	 * Prefers the patch size when a patch exists, otherwise falls back to the full apk size.
	 */
	private long getTotalDownloadBytes() {
		long l=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App localApp = (App) getActiveApps().get(i);
				if (localApp.patch != null)
					l += localApp.patch.bytes;
				else
					l += localApp.latestApk.bytes;
			}
		}
		return l;
	}

	/**
	 * Same as getTotalDownloadBytes, but skips apps with no latestApk even when they carry a
	 * patch.
	 */
	private long getTotalDownloadBytesSafe() {
		long l=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i <getActiveApps().size(); i++) {
				App localApp = (App) getActiveApps().get(i);
				if (localApp.latestApk != null)
					if (localApp.patch != null) {
						l +=  localApp.patch.bytes;
					} else {
						l += localApp.latestApk.bytes;
					}
			}
		}
		return l;
	}

	/**
	 * Full apk total minus download total; for example a 10 MB apk with a 2 MB patch saves 8 MB.
	 */
	private long getSavedBytes() {
		long l1=0;
		long l2=0;
		if (this.getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App localApp3 = (App) getActiveApps().get(i);
				if (localApp3.latestApk != null) {
					l1 += localApp3.latestApk.bytes;
				}
			}
		}
		
		if (getActiveApps().size() > 0) {
			
			for (int j = 0; j < getActiveApps().size(); j++) {
				
				App localApp4 = (App) getActiveApps().get(j);
				if (localApp4.patch != null) {
					l2 += localApp4.patch.bytes;
				}else{
					l2 += localApp4.latestApk.bytes;
				}
			}
		}
		
		return l1 - l2;
	}
	

	/**
	 * Returns the live internal list, so changes made by the caller affect this storage.
	 */
	public final ArrayList<App> getApps() {
		return this.apps;
	}


	private void setApps(ArrayList<App> paramArrayList) {
		this.apps = paramArrayList;
	}

	/**
	 * The result of a normal update check replaces the list.
	 */
	public final void setUpdates(Updates updates) {
		loadUpdates(updates);
	}

	/**
	 * The result of the md5 check brings the patches for the apps already listed.
	 */
	public final void setMd5Updates(Updates updates) {
		applyPatches(updates);
	}

	/**
	 * The live list of all updatable apps, ignored ones included; removing from it removes from
	 * this storage.
	 */
	public final List<App> getUpdateApps() {
		return this.apps;
	}

	public final List<App> getStoredApps() {
		return this.apps;
	}

	public final ArrayList<App> getUpdates() {
		return this.apps;
	}

	/**
	 * The updates to show and count: ignored apps and this app itself left out.
	 */
	public final List<App> getUpdateList() {
		return getActiveApps();
	}

	public final boolean hasUpdate(App app) {
		return containsApp(app);
	}

	public final boolean isIgnored(App app) {
		return isIgnoredApp(app);
	}

	/**
	 * Names the set of updates now offered, so a tip closed for it stays closed until the set
	 * changes.
	 */
	public final String getUpdateKey() {
		return getPackageNames();
	}
}
