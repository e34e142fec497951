/*
 * Declares provider methods for the app's shared helper objects, and each method builds its helper
 * with a no-argument constructor. All of them except ApkCmdsExec are @Singleton, so a single graph
 * hands out one instance of each.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.ApkCmdsExec;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * library and complete=false let this module be combined with other modules, leaving bindings
 * unused or dependencies unresolved without validation errors.
 */
@Module(
		library = true,
		complete = false,
		injects = {}
)
public class BaseModule {

    @Provides
    @Singleton
    FormatHelper provideFormatHelper() {
        return new FormatHelper();
    }

    @Provides
    @Singleton
    DeviceHelper provideDeviceHelper() {
        return new DeviceHelper();
    }

    @Provides
    @Singleton
    SecurityHelper provideDesHelper() {
        return new SecurityHelper();
    }

    @Provides
    @Singleton
    TbSecurityHelper provideTbSecurityHelper() {
        return new TbSecurityHelper();
    }

    @Provides
    @Singleton
    NetWorkHelper provideNetWorkHelper() {
        return new NetWorkHelper();
    }

    // This method has no @Singleton, so each injection of ApkCmdsExec receives a separate new
    // object.
    @Provides
    ApkCmdsExec provideApkCmdsExec() {
        return new ApkCmdsExec();
    }

    @Provides
    @Singleton
    CommonPrefsHelper provideSharedPrefHelper() {
        return new CommonPrefsHelper();
    }


}
