/*
 * Orders PackageInfo objects with the most recent update first; the fragment uses it to sort
 * installed packages before filtering them. compare casts both arguments to PackageInfo, so any
 * other element type throws ClassCastException. On API 9 and above it compares lastUpdateTime:
 * times 2000 and 1000 give -1, which puts the 2000 package first, and equal times give 0.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Comparator;

class UninstallFragment$AppInstallDataComparator implements Comparator {

        final UninstallFragment fragment;

        private UninstallFragment$AppInstallDataComparator(UninstallFragment fragment) {
        	this.fragment = fragment;
        }

        /**
         * The byte parameter is ignored; this overload is a non-private constructor the fragment
         * can call.
         */
        UninstallFragment$AppInstallDataComparator(UninstallFragment fragment, byte b) {
        	this(fragment);
        }

        public int compare(Object object1, Object object2) {
        	PackageInfo packageInfo1 = (PackageInfo) object1;
        	PackageInfo packageInfo2 = (PackageInfo) object2;
        	return compareByUpdateTime(packageInfo1,packageInfo2);
        }

        /** 根据更新时间比较，最近更新的排在前面 */
        private static int compareByUpdateTime(PackageInfo ai1,
                PackageInfo ai2) {
            if (Build.VERSION.SDK_INT >= 9) {
                long time1 = ai1.lastUpdateTime;
                long time2 = ai2.lastUpdateTime;
                if (time1 > time2) {
                    return -1;
                } else if (time1 < time2) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return 1;
            }
        }
        
    }
