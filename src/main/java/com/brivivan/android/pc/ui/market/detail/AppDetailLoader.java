/*
 * Loader that fetches one app's details over HTTP in the background, using the package name, flag
 * and extra set before loading starts.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.brivivan.android.pc.requests.AppDetailHttpHandler;
import com.brivivan.android.pc.storage.beans.App;

import javax.inject.Inject;

public class AppDetailLoader extends AsyncTaskLoader
{
  private String packageName;
  private String extra;
  private boolean flag = false;

  @Inject
  AppDetailHttpHandler httpHandler;

  @Inject
  public AppDetailLoader(Context context)
  {
    super(context);
  }

  public final void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }

  public final void setFlag(boolean flag)
  {
    this.flag = flag;
  }

  private App loadApp()
  {
    // The check runs only when assertions are enabled; otherwise a null packageName goes to
    // fetchDetail.
    assert packageName != null;
    try
    {
      return this.httpHandler.fetchDetail(this.flag, this.packageName, this.extra);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public Object loadInBackground()
  {
    return loadApp();
  }

  public final void setExtra(String extra)
  {
    this.extra = extra;
  }

  @Override
  protected void onStartLoading()
  {
    super.onStartLoading();
    // Forced on every start, so each start fetches again, even if an earlier result exists.
    forceLoad();
  }
}
