/*
 * Prepared listener for MediaPlayerHelper: once asynchronous preparation finishes, it starts
 * playback and schedules the progress task on the helper's shared timer, creating the timer if
 * none exists.
 */
package com.brivivan.android.pc.base;

import android.media.MediaPlayer;

import java.util.Timer;

class MediaPlayerHelper$1
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerHelper helper;

  MediaPlayerHelper$1(MediaPlayerHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public void onPrepared(MediaPlayer mp)
  {
    mp.start();

    if (this.helper.timer == null) {
      this.helper.timer = new Timer();
    }
    // The first run comes after 20 ms and then every 1000 ms, until cancelTimer cancels the timer.
    this.helper.timer.schedule(new MediaPlayerHelper$2(this.helper), 20L, 1000L);
  }
}
