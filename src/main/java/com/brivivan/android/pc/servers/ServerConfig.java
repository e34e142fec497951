package com.brivivan.android.pc.servers;

public class ServerConfig
{
  private static ServerConfig instance = new ServerConfig();
  public int commandPort = 8907;
  public int transferPort = 8908;
  public ServiceState serviceState = ServiceState.stopped;

  private ServerConfig()
  {
    new StringBuilder("New ServerConfig.").append(toString());
  }

  public static ServerConfig getInstance()
  {
    return instance;
  }

  public final boolean isNotStarted()
  {
      return (serviceState != ServiceState.listening) && (serviceState != ServiceState.starting);
  }

  private boolean isActive()
  {
      return (serviceState != ServiceState.stoping) && (serviceState != ServiceState.stopped);
  }

  private boolean isListening()
  {
      return serviceState == ServiceState.listening;
  }

  public enum ServiceState
  {
    starting, listening, stoping, stopped;
  }
}
