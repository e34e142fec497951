/*
 * Overrides updateUi so that the superclass's handling of the value is posted to the UI thread
 * with no delay.
 */
package com.brivivan.android.pc.ui.market.download;

import org.androidannotations.api.UiThreadExecutor;

public final class DownloadReceiver_ extends DownloadReceiver
{
  protected final void updateUi(final String value)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadReceiver_.super.updateUi(value);
      }
    }
    , 0L);
  }
}
