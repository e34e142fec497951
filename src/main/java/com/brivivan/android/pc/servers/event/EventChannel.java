package com.brivivan.android.pc.servers.event;

public abstract interface EventChannel
{
  public static final int STATUS_INACTIVE = 0;
  public static final int STATUS_ACTIVE = 1;

  public abstract int getStatus();

  public abstract boolean dispatch(String message);

  public abstract boolean isReady();
}
