/*
 * Connects the server library's static ServerCustom hooks to this app. start first fills the
 * shared HandlerConfig with the web root, the ETag and the storage paths. It then installs
 * anonymous implementations that report listening, battery, signal and charging, push screenshot
 * orientation events, and log what the PC sends; stop sets every hook back to null. The hooks are
 * static, so a second start replaces the first one's hooks for the whole process.
 */
package com.brivivan.android.pc.servers.http;

import android.content.Context;
import android.os.Environment;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.servers.ServerConfig$ServiceState;
import com.brivivan.android.pc.servers.event.EventMonitor;
import com.brivivan.android.pc.servers.event.beans.ScreenshotOrientationEvent;
import com.brivivan.android.pc.servers.event.observers.BatteryReceiver;
import com.brivivan.android.pc.services.LocalService;
import com.brivivan.common.ServerCustom;
import com.brivivan.server.ServerCollectorFactory;

import dagger.ObjectGraph;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Joins the PC server's handlers to the app: fills the ServerCustom hooks and the handlers'
 * HandlerConfig when the application starts, and clears the hooks when it ends.
 */
public class ServerCustomIniter {

    private static final Logger logger = Logger.getLogger("ServerCustomIniter");

    /** Folder (in the app's files) that the static web pages are served from. */
    public static final String WEB_ROOT_DIR = "web";

    private final Context context;

    public ServerCustomIniter(Context context) {
        // The application context is kept when there is one, because the anonymous hooks hold this
        // object and through it the context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void start() {
        initHandlerConfig();
        ServerCustom.sServerCollectorFactory = new ServerCollectorFactory();
        ServerCustom.sLocalServerConfigQuery = new ServerCustom.LocalServerConfigQuery() {
            @Override
            public boolean isStateListening() {
                // Only listening counts, so starting and stoping both answer false.
                return ServerConfig.getInstance().serviceState == ServerConfig$ServiceState.listening;
            }
        };
        ServerCustom.sMoniterStateQuery = new ServerCustom.MoniterStateQuery() {
            @Override
            public int getBatteryPercent() {
                // Passes on -1 unchanged when no battery broadcast has come yet.
                return BatteryReceiver.getLevel();
            }

            @Override
            public int getGsmSignalLevel() {
                // the signal is only watched while the servers run
                ObjectGraph graph = LocalService.getObjectGraph();
                // With no object graph, or if getting EventMonitor throws, the library gets -1
                // instead of an exception.
                if (graph == null) {
                    return -1;
                }
                try {
                    return graph.get(EventMonitor.class).getPhoneStateValue();
                } catch (RuntimeException e) {
                    return -1;
                }
            }

            @Override
            public boolean isBatteryCharging() {
                return BatteryReceiver.isCharging();
            }
        };
        ServerCustom.sEventCenterEventPusher = new ServerCustom.EventCenterEventPusher() {
            @Override
            public void sendScreenshotOrientationEvent(int orientation) {
                LocalService.sendEventIfListening(new ScreenshotOrientationEvent(orientation));
            }
        };
        ServerCustom.sCallback = new ServerCustom.Callback() {
            @Override
            public void onNewTextUpload(String text) {
                // Only the length of the text is logged, never the text itself.
                logger.info("PC sent a text of " + (text == null ? 0 : text.length()) + " chars to the clipboard");
            }

            @Override
            public void onNewUpload(String from, String path) {
                logger.info("PC uploaded " + path + (from == null ? "" : " from " + from));
            }

            @Override
            public void onNewUrlOpen(String url) {
                logger.info("PC opened " + url);
            }
        };
    }

    /**
     * Only the hooks are cleared; the HandlerConfig keeps what start set.
     */
    public void stop() {
        ServerCustom.sCallback = null;
        ServerCustom.sEventCenterEventPusher = null;
        ServerCustom.sLocalServerConfigQuery = null;
        ServerCustom.sMoniterStateQuery = null;
        ServerCustom.sServerCollectorFactory = null;
    }

    private void initHandlerConfig() {
        HandlerConfig config = HttpHandlerConfigStorage.getInstance().getHandlerConfig();
        // Pages are served from the files folder, under files/web, rather than from the assets.
        config.setUseAssetsWeb(false);
        config.setRootPath(new File(context.getFilesDir(), WEB_ROOT_DIR).getAbsolutePath());
        // the pages change only with the app
        int versionCode = 0;
        try {
            // The ETag is the version code in quotes, so version 42 gives "42" and cached pages go
            // stale once the app updates. If the package info cannot be read, the ETag is "0".
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            logger.info("no package info: " + e.getMessage());
        }
        config.setETag("\"" + versionCode + "\"");
        File storage = Environment.getExternalStorageDirectory();
        // These calls only set paths: the upload temp folder is tui/upload on external storage,
        // images and videos default to the public Pictures and Movies folders, and no folder is
        // created here.
        config.setUpfileTempPath(new File(storage, "tui/upload").getAbsolutePath());
        config.setImagePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        config.setDefaultVideoPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
    }
}
