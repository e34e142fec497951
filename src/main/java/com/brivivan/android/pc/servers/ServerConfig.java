package com.brivivan.android.pc.servers;

public class ServerConfig
{
  private static ServerConfig instance = new ServerConfig();
  public int commandPort = 8907;
  public int transferPort = 8908;
  public ServerConfig$ServiceState serviceState = ServerConfig$ServiceState.stopped;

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
      return (serviceState != ServerConfig$ServiceState.listening) && (serviceState != ServerConfig$ServiceState.starting);
  }

  private boolean isActive()
  {
      return (serviceState != ServerConfig$ServiceState.stoping) && (serviceState != ServerConfig$ServiceState.stopped);
  }

  private boolean isListening()
  {
      return serviceState == ServerConfig$ServiceState.listening;
  }
}
