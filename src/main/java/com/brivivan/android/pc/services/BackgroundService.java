/*
 * Keeps two repeating alarms that start the update-check and download-check services. On creation
 * it injects its fields from the application graph. When the preferences hold no time yet, it
 * stores a randomly picked one as "hour:minute". Each start command reads those times back, falls
 * back to fresh random values if they are missing, and schedules the alarms. The update alarm is
 * set only while the show-notification preference is on, and no alarm is touched once its pending
 * intent exists.
 */
package com.brivivan.android.pc.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.utils.RandomTimeUtil;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class BackgroundService extends Service {
	Logger logger = Logger.getLogger("BackgroundService");
	@Inject
	CommonPrefsHelper prefsHelper;
	@Inject
	RandomTimeUtil randomTimeUtil;
	@Inject
	TimeZone timeZone;

	@Override
	public void onCreate() {
		super.onCreate();
		((MyApplication) getApplication()).getObjectGraph().inject(this);
		if (TextUtils.isEmpty(prefsHelper.getBeginTime(this))) {
			int beginTime1 = RandomTimeUtil.getRandomNightHour();
			int beginTime2 = RandomTimeUtil.getRandomNightMinute();
			// The ints are joined without padding, so hour 2 and minute 5 are stored as "2:5".
			prefsHelper.setBeginTime(this, beginTime1 + ":" + beginTime2);
		}
		if (TextUtils.isEmpty(prefsHelper.getUpdateTime(this))) {
			prefsHelper.setUpdateTime(this, randomTimeUtil.pickRandomHour()
					+ ":" + randomTimeUtil.pickRandomMinute());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String updateTime = prefsHelper.getUpdateTime(this);
		int updateHour = randomTimeUtil.pickRandomHour();
		int updateMinute = randomTimeUtil.pickRandomMinute();
		if (!TextUtils.isEmpty(updateTime)) {
			// A stored time wins over the random fallback picked just above.
			updateHour = RandomTimeUtil.parseHour(updateTime);
			updateMinute = RandomTimeUtil.parseMinute(updateTime);
		}
		if (prefsHelper.isShowNotification(this)) {
			scheduleAlarm(updateHour, updateMinute, CheckUpdateService_.class);
		}
		String beginTime = prefsHelper.getBeginTime(this);
		int beginHour = RandomTimeUtil.getRandomNightHour();
		int beginMinute = RandomTimeUtil.getRandomNightMinute();
		if (!TextUtils.isEmpty(beginTime)) {
			beginHour = RandomTimeUtil.parseHour(beginTime);
			beginMinute = RandomTimeUtil.parseMinute(beginTime);
		}
		scheduleAlarm(beginHour, beginMinute, CheckDownloadService_.class);
		// START_STICKY asks the system to recreate the service after it is killed, which runs this
		// scheduling again.
		return Service.START_STICKY;
	}

	@Override
	public void onDestroy() {
		Intent intent = new Intent(this, BackgroundService.class);
		// Asks for a fresh start of this same service while it is being torn down, so
		// onStartCommand runs again.
		startService(intent);
		super.onDestroy();
	}

	private void scheduleUpdateCheck() {
		String updateTime = prefsHelper.getUpdateTime(this);
		int hour = this.randomTimeUtil.pickRandomHour();
		int minute = this.randomTimeUtil.pickRandomMinute();
		if (!TextUtils.isEmpty(updateTime)) {
			hour = RandomTimeUtil.parseHour(updateTime);
			minute = RandomTimeUtil.parseMinute(updateTime);
		}
		if (prefsHelper.isShowNotification(this)) {
			scheduleAlarm(hour, minute, CheckUpdateService_.class);
		}
	}

	private void scheduleDownloadCheck() {
		String beginTime = this.prefsHelper.getBeginTime(this);
		int hour = RandomTimeUtil.getRandomNightHour();
		int minute = RandomTimeUtil.getRandomNightMinute();
		if (!TextUtils.isEmpty(beginTime)) {
			hour = RandomTimeUtil.parseHour(beginTime);
			minute = RandomTimeUtil.parseMinute(beginTime);
		}
		scheduleAlarm(hour, minute, CheckDownloadService_.class);
	}

	// Schedules a repeating alarm only if none exists yet for the given service.
	private void scheduleAlarm(int hour, int minute,
			Class<?> serviceClass) {
		Intent intent = new Intent(this, serviceClass);
		// FLAG_NO_CREATE returns the matching pending intent only if one already exists, without
		// creating it. A non-null result leaves the existing alarm as it is.
		PendingIntent existingIntent = PendingIntent.getService(this, 0,
				intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		if (existingIntent == null) {
			Calendar c = Calendar.getInstance();
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getService(this, 0,
					new Intent(this, serviceClass), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			c.setTimeInMillis(System.currentTimeMillis());
			// The calendar keeps the current instant while its fields are recomputed in the
			// injected zone, so the hour and minute set below are wall-clock time there.
			c.setTimeZone(TimeZone.getTimeZone(timeZone.getID()));
			c.set(Calendar.MINUTE, minute);
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			// The date stays today even if that hour has passed: for 23:30 requested at 08:00, the
			// first trigger is 23:30 today.
			long alarmTimeInMillis = c.getTimeInMillis();
			alarmManager.cancel(pendingIntent); // 先取消闹铃
			// RTC uses wall-clock time and does not wake the device. The half-day interval fires
			// the service twice a day, at the set time and twelve hours later.
			alarmManager
					.setRepeating(AlarmManager.RTC, alarmTimeInMillis,
							AlarmManager.INTERVAL_HALF_DAY, pendingIntent); // 再次设置
		}
	}
}
