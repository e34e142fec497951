/*
 * Callback that receives the app bar's collapse progress, from 0 up to 1.
 */
package com.brivivan.android.pc.ui.market.detail;

public abstract interface MyAppBarLayout$OnStateChangeListener
{
  public abstract void onProgressChanged(float progress);
}
