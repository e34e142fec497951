/*
 * Lists the classes that may be injected with the APK cache types; complete = false lets their
 * other dependencies come from other modules.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.servers.http.handlers.Appv2Handler;
import com.brivivan.android.pc.servers.http.handlers.CommonNewHandler;

import dagger.Module;

@Module(injects = {ApkCacheManager.class, MyApplication_.class, ApkCacheThread.class, Appv2Handler.class, CommonNewHandler.class}, complete = false)
public class ApkCacheModule {
}
