/*
 * Starts BackgroundService through Robolectric's service controller and reads the shadow
 * AlarmManager to see which services its repeating alarms target. scheduledTargets turns each
 * scheduled alarm into the class name of the component in its PendingIntent, checking on the way
 * that every alarm repeats each half day. The tests expect both alarms after a start, only the
 * download-check alarm when the isShowNotification preference is false, and no change in count or
 * first trigger time after a second start.
 */
package com.brivivan.android.pc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** BackgroundService, started as the app starts it, sets its two repeating alarms. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceAlarmTest {

    private List<String> scheduledTargets() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<String> targets = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Checked per alarm, so one alarm with any other interval fails the test even when the
            // targets match.
            assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
            targets.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        return targets;
    }

    @Test
    public void startSetsRepeatingAlarmsForUpdateAndDownloadChecks() {
        // create then startCommand with flags 0 and start id 1 runs the same lifecycle the system
        // drives when the service is started.
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        List<String> targets = scheduledTargets();
        assertEquals(2, targets.size());
        assertTrue(targets.contains(CheckUpdateService_.class.getName()));
        assertTrue(targets.contains(CheckDownloadService_.class.getName()));
    }

    @Test
    public void updateCheckAlarmIsLeftOutWhenNotificationsAreOff() {
        // Committed synchronously before the service is built, so it is in place for whatever the
        // service reads at start.
        RuntimeEnvironment.getApplication().getSharedPreferences(
                "CommonPrefs", 0)
                .edit().putBoolean("isShowNotification", false).commit();
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        List<String> targets = scheduledTargets();
        assertEquals(1, targets.size());
        assertEquals(CheckDownloadService_.class.getName(), targets.get(0));
    }

    @Test
    public void secondStartKeepsTheAlarmsAlreadySet() {
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        // Trigger time after the first start; a second start with start id 2 must leave both the
        // alarm count and this time unchanged, showing the alarms were not set again.
        long first = firstTrigger();
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 2);
        assertEquals(2, scheduledTargets().size());
        assertEquals(first, firstTrigger());
    }

    /**
     * Reads only the first scheduled alarm, so the comparison covers that alarm's trigger time
     * alone.
     */
    private long firstTrigger() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().get(0).getTriggerAtMs();
    }
}
