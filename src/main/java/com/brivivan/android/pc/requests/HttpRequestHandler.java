/*
 * Contract for request handlers that return a Jsonable result, with or without forcing a refresh.
 */
package com.brivivan.android.pc.requests;

import com.brivivan.common.Jsonable;

public abstract interface HttpRequestHandler<T extends Jsonable>
{
  public abstract T execute()
    throws Exception;

  public abstract T execute(boolean refresh)
    throws Exception;
}
