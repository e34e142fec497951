/*
 * Callback set for playback state changes: play, pause, stop and completion.
 */
package com.brivivan.android.pc.base;

public abstract interface MediaPlayerHelper$OnMediaPlayListener
{
  public abstract void onPlay();

  public abstract void onPause();

  public abstract void onStop();

  public abstract void onComplete();
}
