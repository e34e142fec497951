package com.brivivan.android.pc.servers;

public class DefaultAuthManager
  implements AuthManager
{
  @Override
  public final boolean isAuthorized()
  {
    return true;
  }
}
