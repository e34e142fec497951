/*
 * Wraps one MediaPlayer for streaming from a URL: play resets the player, sets the source and
 * prepares asynchronously, and the prepared listener then starts playback and a progress timer.
 * Completion and errors reset the player and cancel the timer, returning it to the idle state for
 * the next play. The player and timer fields are package-visible because the listener and task
 * classes read and assign them directly.
 */
package com.brivivan.android.pc.base;

import android.media.MediaPlayer;

import java.util.Timer;

public class MediaPlayerHelper
  implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
  MediaPlayer player;
  /**
   * Null whenever no progress task is scheduled; a cancelled Timer cannot schedule again, so
   * cancelTimer drops it and a new one is created on demand.
   */
  Timer timer;
  private MediaPlayerHelper$OnMediaPlayListener listener;

  public MediaPlayerHelper(MediaPlayer player)
  {
    this.player = player;

    this.player.setOnCompletionListener(this);

    this.player.setOnErrorListener(this);
  }

  @Override
  public void onCompletion(MediaPlayer mp)
  {
    mp.reset();

    cancelTimer();
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra)
  {
    mp.reset();
    cancelTimer();
    // Returning false reports the error as unhandled, which makes MediaPlayer also invoke the
    // completion listener.
    return false;
  }

  private void play(String url, MediaPlayerHelper$OnMediaPlayListener l)
  {
    try {
      this.listener = l;

      // A player that is still playing must be stopped, and any player (a paused or prepared one
      // too) reset before setDataSource, or it will throw an illegal state exception.
      if (this.player.isPlaying()) {
        this.player.stop();
      }
      this.player.reset();
      cancelTimer();
      this.player.setAudioStreamType(3);
      this.player.setDataSource(url);
      this.player.prepareAsync();

      this.player.setOnPreparedListener(new MediaPlayerHelper$1(this));
    }
    catch (Exception e)
    {
      e.getMessage();
    }
  }

  private void pause() {
    if (this.player.isPlaying())
      this.player.pause();
  }

  private void resume()
  {
    if (!(this.player.isPlaying()))
      this.player.start();
  }

  /**
   * The player field is null afterwards, so release must be the last call made on this helper.
   */
  private void release()
  {
    if (this.player.isPlaying()) {
      this.player.stop();
    }
    this.player.release();
    this.player = null;
  }

  private void cancelTimer()
  {
    if (this.timer != null) {
      this.timer.cancel();
      this.timer = null;
    }
  }

  private void startProgressTimer()
  {
    if (this.timer == null) {
      this.timer = new Timer();
    }
    this.timer.schedule(new MediaPlayerHelper$2(this), 20L, 1000L);
  }
}
