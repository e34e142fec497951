package com.brivivan.android.pc.servers.event;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.brivivan.android.pc.servers.event.observers.BatteryReceiver;
import com.brivivan.android.pc.servers.event.observers.CalllogObserver;
import com.brivivan.android.pc.servers.event.observers.ContactObserver;
import com.brivivan.android.pc.servers.event.observers.DeviceStatusTimerTask;
import com.brivivan.android.pc.servers.event.observers.PhoneStateObserver;
import com.brivivan.android.pc.servers.event.observers.SmsObserver;

import dagger.Lazy;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class EventMonitor
{
  public static final long INITIAL_DELAY = 1000L;
  public static final long PERIOD = 2000L;
  public static Logger logger = Logger.getLogger("EventMonitor");

  @Inject
  Context context;

  @Inject
  Handler handler;

  @Inject
  TelephonyManager telephonyManager;

  @Inject
  Lazy<SmsObserver> smsObserver;

  @Inject
  Lazy<CalllogObserver> callLogObserver;

  @Inject
  Lazy<ContactObserver> contactObserver;

  @Inject
  Lazy<BatteryReceiver> batteryReceiver;

  @Inject
  Lazy<PhoneStateObserver> phoneStateObserver;

  @Inject
  Lazy<Timer> timer;

  @Inject
  Lazy<DeviceStatusTimerTask> deviceStatusTask;

  private Timer activeTimer;

  final boolean startMonitoring()
  {
      boolean flag1 = registerCallLogObserver();
      boolean flag = false;
      if (flag1)
      {
          boolean flag2 = registerSmsObserver();
          flag = false;
          if (flag2)
          {
              boolean flag3 = registerContactObserver();
              flag = false;
              if (flag3)
              {
                  flag = true;
                  handler.post(new Runnable()
                  {
                      public void run()
                      {
                          try
                          {
                              context.registerReceiver(batteryReceiver.get(), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                              return;
                          }
                          catch (Exception e)
                          {
                              e.printStackTrace();
                          }
                      }
                  });

                handler.post(new Runnable()
                {
                  public void run()
                  {
                      logger.debug(new StringBuilder("registerPhoneStateObserver Thread: ").append(Thread.currentThread().getId()).toString());
                      try
                      {
                          // call state and signal strength changes
                          telephonyManager.listen(phoneStateObserver.get(), 288);
                          return;
                      }
                      catch (Exception e)
                      {
                          e.printStackTrace();
                      }
                  }
                });

                handler.post(new Runnable()
                {
                  public void run()
                  {
                      if (activeTimer != null)
                          activeTimer.cancel();
                      activeTimer = new Timer();
                      activeTimer.schedule(new TimerTask()
                      {
                          public void run()
                          {
                              deviceStatusTask.get().run();
                          }
                      }, INITIAL_DELAY, PERIOD);
                  }
                });
              }
          }
      }
      if (!flag)
          stopMonitoring();
      return flag;
  }

  public final boolean stopMonitoring()
  {
    unregisterCallLogObserver();
    unregisterSmsObserver();
    unregisterContactObserver();
    handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          context.unregisterReceiver(batteryReceiver.get());
          return;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });
    handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          telephonyManager.listen(phoneStateObserver.get(), 0);
          return;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });
    handler.post(new Runnable()
    {
      public void run()
      {
        if (activeTimer != null)
        {
          activeTimer.cancel();
          activeTimer = null;
        }
      }
    });
    return true;
  }

  final boolean registerSmsObserver()
  {
    boolean result = true;
    try
    {
      Uri smsUri = Uri.parse("content://sms/");
      // the messages already there are the baseline, so the first new one is reported
      smsObserver.get().loadMaxSmsId();
      context.getContentResolver().registerContentObserver(smsUri, true, smsObserver.get());
      result = true;
    }
    catch (Exception e)
    {
        e.printStackTrace();
        result = false;
    }
    return result;
  }

  private boolean unregisterSmsObserver()
  {
    boolean result = true;
    try
    {
      context.getContentResolver().unregisterContentObserver(smsObserver.get());
      result = true;
    }
    catch (Exception e)
    {
        e.printStackTrace();
        result = false;
    }
    return result;
  }

  final boolean registerCallLogObserver()
  {
      boolean result = true;
      try
      {
          context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver.get());
          result = true;
      }
      catch (Exception e)
      {
          e.printStackTrace();
          result = false;
      }
      return result;
  }

  private boolean unregisterCallLogObserver()
  {
      boolean result = true;
      try
      {
          context.getContentResolver().unregisterContentObserver(callLogObserver.get());
          result = true;
      }
      catch (Exception e)
      {
          e.printStackTrace();
          result = false;
      }
      return result;
  }

  final boolean registerContactObserver()
  {
      boolean result = true;
      try
      {
          context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver.get());
          result = true;
      }
      catch (Exception e)
      {
          e.printStackTrace();
          result = false;
      }
      return result;
  }

  private boolean unregisterContactObserver()
  {
      boolean result = true;
      try
      {
          context.getContentResolver().unregisterContentObserver(contactObserver.get());
          result = true;
      }
      catch (Exception e)
      {
          e.printStackTrace();
          result = false;
      }
      return result;
  }

  private boolean postBatteryRegister()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          context.registerReceiver(batteryReceiver.get(), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
          return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
      }
    });
    return true;
  }

  private boolean postBatteryUnregister()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          context.unregisterReceiver(batteryReceiver.get());
          return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
      }
    });
    return true;
  }

  private boolean postPhoneStateRegister()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        logger.debug(new StringBuilder("registerPhoneStateObserver Thread: ").append(Thread.currentThread().getId()).toString());
        try
        {
          telephonyManager.listen(phoneStateObserver.get(), 288);
          return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
      }
    });
    return true;
  }

  private boolean postPhoneStateUnregister()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          telephonyManager.listen(phoneStateObserver.get(), 0);
          return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
      }
    });
    return true;
  }

  private boolean postTimerSchedule()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        timer.get().schedule(deviceStatusTask.get(), INITIAL_DELAY, PERIOD);
      }
    });
    return true;
  }

  private boolean cancelTimer()
  {
    timer.get().cancel();
    return true;
  }

  public final int getBatteryLevel()
  {
    batteryReceiver.get();
    return BatteryReceiver.getLevel();
  }

  public final boolean isBatteryReady()
  {
      return batteryReceiver.get().isReady();
  }

  public final int getPhoneStateValue()
  {
      return phoneStateObserver.get().getSignalLevel();
  }
}
