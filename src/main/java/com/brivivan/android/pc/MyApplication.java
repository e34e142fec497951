/*
 * Sets up the process at start-up. onCreate starts the server initializer, builds a Dagger object
 * graph from six modules and injects its own ConfigHelper and ApkCacheManager fields. It then
 * starts APK caching if needed, configures log4j file logging, initializes Universal Image Loader
 * and Fresco, and registers a receiver for three download actions. Caching and logging read the
 * injected fields, which stay null until inject, so that order must hold. The graph is handed out
 * through three getters that return the same object, and onTerminate undoes the server start and
 * the receiver registration.
 */
package com.brivivan.android.pc;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.servers.http.ServerCustomIniter;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheModule;
import com.brivivan.android.pc.storage.StorageModule;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;

import dagger.ObjectGraph;

import de.mindpipe.android.logging.log4j.LogCatAppender;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.acra.annotation.ReportsCrashes;
import org.androidannotations.annotations.EApplication;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

@EApplication
@ReportsCrashes(
                formKey = "",
                formUri = "http://crash-reports.example:6984/acra-tui/_design/acra-storage/_update/report",
                formUriBasicAuthLogin = "YOUR_ACRA_LOGIN",
                formUriBasicAuthPassword = "YOUR_ACRA_PASSWORD",
                httpMethod = org.acra.sender.HttpSender.Method.PUT,
                reportType = org.acra.sender.HttpSender.Type.JSON)
public class MyApplication extends Application {
    /**
     * Package-private so MyApplication$$InjectAdapter can assign it; it stays null until
     * objectGraph.inject(this) runs in onCreate.
     */
    @Inject
    ConfigHelper configHelper;
    @Inject
    ApkCacheManager apkCacheManager;
    public static Logger logger = Logger.getLogger("MyApplication");
    /**
     * One receiver instance lives as long as the object, because unregisterReceiver must be given
     * the same instance that was registered.
     */
    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    private ObjectGraph objectGraph;

    static {
        // Runs once when the class loads, before onCreate. If the native library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("apkpatch");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new ServerCustomIniter(this).start();

        // create app module
        Handler handler = new Handler();
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so anything posted to it runs there.
        AppModule appModule = new AppModule(this, handler);

        StorageModule storageModule = new StorageModule(this);
        DBModule dbModule = new DBModule();
        ApkCacheModule apkCacheModule = new ApkCacheModule();
        BaseModule baseModule = new BaseModule();
        ConfigModule configModule = new ConfigModule();
        // initialize the object graph
        objectGraph = ObjectGraph.create(Arrays.asList(appModule, storageModule, dbModule, apkCacheModule, baseModule, configModule).toArray());
        // Fills configHelper and apkCacheManager; the caching and logging steps below read them.
        objectGraph.inject(this);

        // caching apk files
        apkCacheManager.syncInstalledApps();
        // Caching is started only when the manager does not report itself done, so a finished
        // cache is not started again.
        if (!apkCacheManager.isDone()) {
            apkCacheManager.startCaching();
        }

        // logger initialization
        String logPath = configHelper.getLogPath();
        try {
            LogConfigurator logConfigurator = new LogConfigurator();
            logConfigurator.setFileName(logPath);
            // Each line holds the date, the level left-justified in six characters, the logger
            // name and the message.
            logConfigurator.setFilePattern("%d - [%-6p-%c] - %m%n");
            // The two size arguments did not survive; the library's own defaults are given.
            logConfigurator.setMaxBackupSize(5);
            // With 5 backups of 512 * 1024 = 524288 bytes each plus the live file, the logs take
            // at most about 3 MB.
            logConfigurator.setMaxFileSize(512 * 1024);
            logConfigurator.setRootLevel(Level.DEBUG);
            logConfigurator.setLevel("org.apache", Level.DEBUG);
            logConfigurator.configure();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyApplication.logger.debug("onCreateMain Thread: " + Thread.currentThread().getId());

        // Keeps only one size of each image in memory, names disk cache files by MD5 and loads the
        // newest request first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MyApplication.this).denyCacheImageMultipleSizesInMemory().writeDebugLogs()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
        // Layouts with SimpleDraweeView need Fresco started before they inflate.
        Fresco.initialize(this);

        // register download receiver
        IntentFilter downloadFilter = new IntentFilter();
        // The same three actions as registerDownloadReceiver; the receiver stays registered until
        // onTerminate.
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_NOTIFICATION_CLICKED");
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_COMPLETE");
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_URL");
        registerReceiver(downloadReceiver, downloadFilter);

    }

    private void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new MyApplication$1(this));
    }

    private void registerDownloadReceiver() {
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_NOTIFICATION_CLICKED");
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_COMPLETE");
        downloadFilter.addAction("com.garlator.downloads.action.DOWNLOAD_URL");
        registerReceiver(downloadReceiver, downloadFilter);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    @SuppressWarnings("unused")
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).denyCacheImageMultipleSizesInMemory().writeDebugLogs()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    private static List<Object> createModules(MyApplication application, Handler handler) {
        return Arrays.asList(new AppModule(application, handler), new StorageModule(application), new DBModule(), new ApkCacheModule(), new BaseModule(), new ConfigModule());
    }

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    // Older callers' names for the same application graph.
    public final ObjectGraph getApplicationGraph() {
        return objectGraph;
    }

    public final ObjectGraph getInjector() {
        return objectGraph;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments and not on production
        // devices, so this cleanup does not run there.
        new ServerCustomIniter(this).stop();
        unregisterReceiver(this.downloadReceiver);
    }

    // Sets up the root logger by hand: rolling file appender and/or LogCat appender.
    private void configureLogging() {
        String logPath = configHelper.getLogPath();
        try {
            LogConfigurator logConfigurator = new LogConfigurator();
            logConfigurator.setFileName(logPath);
            logConfigurator.setFilePattern("%d - [%-6p-%c] - %m%n");
            // The two size arguments did not survive; the library's own defaults are given.
            logConfigurator.setMaxBackupSize(5);
            logConfigurator.setMaxFileSize(512 * 1024);
            logConfigurator.setRootLevel(Level.DEBUG);
            logConfigurator.setLevel("org.apache", Level.DEBUG);
            Logger rootLogger = Logger.getRootLogger();
            if (logConfigurator.isUseFileAppender()) {
                Logger fileRootLogger = Logger.getRootLogger();
                PatternLayout fileLayout = new PatternLayout(logConfigurator.getFilePattern());
                RollingFileAppender fileAppender;
                try {
                    // An IOException from opening the file is rethrown unchecked and then printed
                    // by the outer catch, so a bad path leaves the app without file logging rather
                    // than stopping it.
                    fileAppender = new RollingFileAppender(fileLayout, logConfigurator.getFileName());
                } catch (IOException e) {
                    throw new RuntimeException("Exception configuring log system", e);
                }
                // The backup count and file size come back from the configurator, here 5 and
                // 524288 bytes.
                fileAppender.setMaxBackupIndex(logConfigurator.getMaxBackupSize());
                fileAppender.setMaximumFileSize(logConfigurator.getMaxFileSize());
                fileAppender.setImmediateFlush(logConfigurator.isImmediateFlush());
                // Appenders are added to the root logger without removing existing ones, so each
                // call adds another copy.
                fileRootLogger.addAppender(fileAppender);
            }
            if (logConfigurator.isUseLogCatAppender()) {
                Logger logCatRootLogger = Logger.getRootLogger();
                PatternLayout logCatLayout = new PatternLayout(logConfigurator.getLogCatPattern());
                logCatRootLogger.addAppender(new LogCatAppender(logCatLayout));
            }
            rootLogger.setLevel(logConfigurator.getRootLevel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
