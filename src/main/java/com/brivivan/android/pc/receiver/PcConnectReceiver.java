/*
 * Reacts to the app's USB connect broadcast in two steps. If ServerConfig reports the servers as
 * not started, it starts them through LocalService. It then posts a notification that opens the
 * main screen when tapped. The notification builder and manager are created on first use and kept
 * in fields, so later broadcasts handled by the same receiver instance reuse them. Because the
 * notification id is fixed, each post replaces the earlier notification instead of adding another.
 * Two private helpers repeat the notification steps, one with the server start and one without.
 */
package com.brivivan.android.pc.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.services.LocalService;
import com.brivivan.android.pc.ui.market.main.MainActivity_;

public class PcConnectReceiver extends BroadcastReceiver {
    /**
     * Custom action string, matched exactly in onReceive; broadcasts with any other action are
     * ignored.
     */
    public static final String ACTION_USB_CONNECT = "com.garlator.tui.action.usb.connect";
    /**
     * Every notify call uses this id, so the newest USB notification overwrites the one already
     * shown.
     */
    private static final int NOTIFICATION_ID = 123;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // A null action also fails the check below, because equals is called on the constant
        // rather than on the action.
        String curAction = intent.getAction();
        // Only the exact USB action passes.
        if (!ACTION_USB_CONNECT.equals(curAction)) {
            return;
        }

        // Servers start
        if (ServerConfig.getInstance().isNotStarted()) {
            // Only a start request is sent to LocalService here. The receiver does not wait for
            // the servers before it posts the notification.
            context.startService(new Intent(context, LocalService.class).setAction(LocalService.ACTION_START_ALL));
        }

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // is connected
        notificationBuilder.setSmallIcon(R.drawable.notification_logo);
        // Icon, title, text and content intent are set again on every call because the builder is
        // reused, so each build uses fresh values.
        notificationBuilder.setContentTitle(context.getString(R.string.notify_usb_title));
        notificationBuilder.setContentText(context.getString(R.string.notify_usb_subtitle));
        notificationBuilder.setContentIntent(createMainPendingIntent(context));
        Notification notification = notificationBuilder.build();
        // Post the notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Same sequence as onReceive after its action check: the optional server start, then the USB
     * notification.
     */
    private void showUsbNotification(Context context) {
        // Servers start
        if (ServerConfig.getInstance().isNotStarted()) {
            context.startService(new Intent(context, LocalService.class).setAction(LocalService.ACTION_START_ALL));
        }

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // is connected
        notificationBuilder.setSmallIcon(R.drawable.notification_logo);
        notificationBuilder.setContentTitle(context.getString(R.string.notify_usb_title));
        notificationBuilder.setContentText(context.getString(R.string.notify_usb_subtitle));
        notificationBuilder.setContentIntent(createMainPendingIntent(context));
        Notification notification = notificationBuilder.build();
        // Post the notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * NEW_TASK is needed because the activity is started from a non-activity context. Request code
     * 0 makes every call reuse the same pending intent; it is immutable, as Android 12+ demands.
     */
    private static PendingIntent createMainPendingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts the same USB notification with the same id, without checking or starting the servers.
     */
    private void postConnectNotification(Context context) {
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // is connected
        notificationBuilder.setSmallIcon(R.drawable.notification_logo);
        notificationBuilder.setContentTitle(context.getString(R.string.notify_usb_title));
        notificationBuilder.setContentText(context.getString(R.string.notify_usb_subtitle));
        notificationBuilder.setContentIntent(createMainPendingIntent(context));
        Notification notification = notificationBuilder.build();
        // Post the notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
