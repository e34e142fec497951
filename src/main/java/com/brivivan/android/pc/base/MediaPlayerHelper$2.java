/*
 * Progress task run on the helper's timer; each run reads the player's current position and total
 * duration.
 */
package com.brivivan.android.pc.base;

import java.util.TimerTask;

class MediaPlayerHelper$2 extends TimerTask
{
  final MediaPlayerHelper helper;

  MediaPlayerHelper$2(MediaPlayerHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public void run()
  {
    int position = this.helper.player.getCurrentPosition();
    int duration = this.helper.player.getDuration();
  }
}
