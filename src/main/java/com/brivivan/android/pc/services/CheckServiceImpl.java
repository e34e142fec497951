package com.brivivan.android.pc.services;

/**
 * Scheduling actions shared by the check services: clearing, picking a random time in a window,
 * scheduling and sending actions.
 */
public abstract interface CheckServiceImpl
{
  public abstract void clearAll();

  public abstract long randomTimeInWindow(int paramInt1, int paramInt2, boolean paramBoolean);

  public abstract void scheduleCheck(int paramInt1, int paramInt2, int paramInt3);

  public abstract void sendAction(String paramString);

  public abstract int getStatus();

  public abstract String getTimeRange();
}
