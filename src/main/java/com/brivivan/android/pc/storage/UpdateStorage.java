/*
 * Keeps the list of apps with updates and derives filtered views and byte totals from it.
 * loadUpdates clears the list and refills it from an Updates answer, user apps before system apps,
 * with official-source apps moved to the front. applyPatches then copies patch and md5 onto apps
 * already listed, matched by package name, so it only has an effect after a load. The views and
 * sums leave out ignored apps and this app's own package, which is read from the Context.
 */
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

public class UpdateStorage
{
    public Logger logger = Logger.getLogger("UpdateStorage");

    /**
     * Shared by every method; several getters return this object itself, not a copy.
     */
    private ArrayList<App> apps;
	/**
	 * Supplies the resource string that addApps compares and the own package name that the views
	 * exclude.
	 */
	private Context context=null;
    public UpdateStorage(Context context){
    	apps =new ArrayList<App>();
    	this.context=context;
    }
	
    /**
     * Clearing first makes a load replace the list rather than extend it. Official system apps end
     * up ahead of all user apps, since they are inserted at index 0 afterwards.
     */
    public final void loadUpdates(Updates updates)
    {
        this.apps.clear();
        if (updates.userApps.size() > 0)
            addApps(updates.userApps);
        if (updates.sysApps.size() > 0)
            addApps(updates.sysApps);
    }

    /**
     * Official apps are inserted at index 0 and others appended, so [A official, B, C official]
     * gives [C, A, B]. An app without latestApk, or with an empty apkfrom, is not official.
     */
    private void addApps(List<App> newApps)
    {
        Iterator iterator = newApps.iterator();
        while (true)
        {
            if (!iterator.hasNext())
                return;
            App app = (App)iterator.next();
            // apps whose apk source matches the official one go first
            if ((app.latestApk != null) && (!TextUtils.isEmpty(app.latestApk.apkfrom)) && (app.latestApk.apkfrom.equals(this.context.getResources().getString(2131492889))))
            {
                app.isOfficial = true;
                this.apps.add(0, app);
            }
            else
            {
                app.isOfficial = false;
                this.apps.add(app);
            }
        }
    }

    /**
     * This app's own package goes first even if ignored; other apps are kept only when not
     * ignored, so [X, Own, Y ignored] gives [Own, X].
     */
    public final List<App> getVisibleApps()
    {
        ArrayList result = new ArrayList();
        Iterator iterator = this.apps.iterator();
        while (true)
        {
            if (!iterator.hasNext())
                return result;
            App app = (App)iterator.next();
            if (app.packageName.equals(this.context.getPackageName()))
                result.add(0, app);
            else if (!app.isIgnore)
                result.add(app);
        }
    }
    public final void applyPatches(Updates updates)
    {
        if (updates.userApps.size() > 0)
            applyPatchesFrom(updates.userApps);
        if (updates.sysApps.size() > 0)
            applyPatchesFrom(updates.sysApps);
    }

    /**
     * For a package listed twice in the answer, the later entry wins. A matched app takes its
     * patch and md5 even when they are null; an unmatched app keeps its own.
     */
    private void applyPatchesFrom(List<App> newApps)
    {
        HashMap newAppsByPackage = new HashMap(newApps.size() + this.apps.size());
        Iterator newIterator = newApps.iterator();
        while (newIterator.hasNext())
        {
            App newApp = (App)newIterator.next();
            newAppsByPackage.put(newApp.packageName, newApp);
        }
        Iterator iterator = this.apps.iterator();
        while (iterator.hasNext())
        {
            App app = (App)iterator.next();
            App newApp = (App)newAppsByPackage.get(app.packageName);
            if (newApp == null)
                continue;
            this.logger.debug(app.patch);
            app.patch = newApp.patch;
            app.md5 = newApp.md5;
        }
    }


    /**
     * Builds a new list on each call; the sums and getPackageNames below call it again on every
     * step.
     */
    public final List<App> getActiveApps()
    {
        ArrayList result = new ArrayList();
        Iterator iterator = this.apps.iterator();
        while (true)
        {
            if (iterator.hasNext())
            {
               App app = (App)iterator.next();
               if ((!app.isIgnore) && (!app.packageName.equals(this.context.getPackageName()))) 
            	   result.add(app);
            } else{
                return result;
            }
        }
    }

    /**
     * Matches on package name only; an empty list gives false.
     */
    public final boolean containsApp(App app)
    {
        Iterator iterator = this.apps.iterator();
        while (true)
        {
            if (!iterator.hasNext())
                return false;
            if (((App)iterator.next()).packageName.equals(app.packageName))
                break;
        }
        return true;
    }

    /**
     * Uses no separator, so "a.b" and "c.d" give "a.bc.d", and no active apps gives "". Because
     * getUpdateKey returns this, any change to the set or its order changes the key.
     */
    public final String getPackageNames()
    {
        String names = "";
        if (getActiveApps().size() > 0)
            for (int i = 0; i < getActiveApps().size(); i++)
                names += getActiveApps().get(i).packageName;
        return names;
    }

    /**
     * Together with getActiveApps, it covers every listed app except this app's own package.
     */
    public final List<App> getIgnoredApps()
    {
        ArrayList result = new ArrayList();
        Iterator iterator = this.apps.iterator();
        while (true)
        {
            if (iterator.hasNext())
            {
               App app = (App)iterator.next();
               if ((app.isIgnore) && (!app.packageName.equals(this.context.getPackageName()))) 
                result.add(app);
            }else{
            	return result;
            }
        }
       
    }

    /**
     * An unlisted app gives false; unlike in getIgnoredApps, the own package can count here.
     */
    public final boolean isIgnoredApp(App app)
    {
        Iterator iterator = this.apps.iterator();
        while (true)
        {
            if (iterator.hasNext())
            {
            	App listedApp = (App)iterator.next();
                if ((!listedApp.isIgnore) || (!listedApp.packageName.equals(app.packageName)))
                    continue;
                return true;
            } else{
            	return false;
            }
        }
       
    }

	/**
	 * Apps without latestApk add nothing.
	 */
	private long getTotalApkBytes() {
		long total=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App app = getActiveApps().get(i);
				if (app.latestApk != null) {
					total +=  app.latestApk.bytes;
				}
			}
		}
		return total;
	}

	/**
	 * Apps without a patch add nothing, so this is not the download total.
	 */
	public final long getTotalPatchBytes() {
		long total=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App app = getActiveApps().get(i);
				if (app.patch != null) {
					total += app.patch.bytes;
				}
			}
		}
		return total;
	}

	/**
	 * Adds the patch size where a patch exists, else the full apk size.
	 */
	private long getTotalDownloadBytes() {
		long total=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App app = getActiveApps().get(i);
				if (app.patch != null)
					total += app.patch.bytes;
				else
					total += app.latestApk.bytes;
			}
		}
		return total;
	}

	/**
	 * Apps with no latestApk are skipped even when they have a patch.
	 */
	private long getTotalDownloadBytesSafe() {
		long total=0;
		if (getActiveApps().size() > 0) {
			for (int i = 0; i <getActiveApps().size(); i++) {
				App app = getActiveApps().get(i);
				if (app.latestApk != null)
					if (app.patch != null) {
						total +=  app.patch.bytes;
					} else {
						total += app.latestApk.bytes;
					}
			}
		}
		return total;
	}

	/**
	 * Example: A has a 10 apk with a 2 patch, B a 5 apk without one: apkBytes 15, downloadBytes 7,
	 * saved 8.
	 */
	private long getSavedBytes() {
		long apkBytes=0;
		long downloadBytes=0;
		if (this.getActiveApps().size() > 0) {
			for (int i = 0; i < getActiveApps().size(); i++) {
				App app = getActiveApps().get(i);
				if (app.latestApk != null) {
					apkBytes += app.latestApk.bytes;
				}
			}
		}
		
		if (getActiveApps().size() > 0) {
			
			for (int j = 0; j < getActiveApps().size(); j++) {
				
				App app = getActiveApps().get(j);
				if (app.patch != null) {
					downloadBytes += app.patch.bytes;
				}else{
					downloadBytes += app.latestApk.bytes;
				}
			}
		}
		
		return apkBytes - downloadBytes;
	}
	

	/**
	 * Returns the backing list itself; loadUpdates refills this same object.
	 */
	public final ArrayList<App> getApps() {
		return this.apps;
	}


	/**
	 * Lists handed out earlier stop tracking the storage after this.
	 */
	private void setApps(ArrayList<App> apps) {
		this.apps = apps;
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
