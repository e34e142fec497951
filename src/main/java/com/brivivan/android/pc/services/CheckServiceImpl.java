/*
 * Declares operations for picking a random time in an hour-and-minute window, scheduling checks,
 * sending a broadcast action, and reporting status and time range.
 */
package com.brivivan.android.pc.services;

public abstract interface CheckServiceImpl
{
  public abstract void clearAll();

  public abstract long randomTimeInWindow(int hour, int minute, boolean morrow);

  public abstract void scheduleCheck(int beginHour, int beginMinute, int endHour);

  public abstract void sendAction(String action);

  public abstract int getStatus();

  public abstract String getTimeRange();
}
