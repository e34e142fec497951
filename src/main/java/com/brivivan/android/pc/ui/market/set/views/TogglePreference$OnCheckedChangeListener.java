/*
 * Callback with a single onToggle method, held by TogglePreference as its toggle listener.
 */
package com.brivivan.android.pc.ui.market.set.views;

public abstract interface TogglePreference$OnCheckedChangeListener
{
  public abstract void onToggle();
}
