/*
 * Plays one warning sound from a SoundPool built for up to 10 streams on the system stream. The
 * constructor starts loading the raw resource, playWarning plays it, and release frees the pool,
 * after which the pool should not be used.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.gardavia.applockvault.applocker.R;

public class WarningSoundPlayer {
  private Context context;
  private SoundPool soundPool;

  public WarningSoundPlayer(Context context) {
    this.context = context;
    soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    soundPool.load(context, R.raw.warring01, 1);
  }

  public void playWarning() {
    // Arguments: sound id 1, full left and right volume, priority 0, no loop, normal rate. Loading
    // is asynchronous, so a call made before the load completes may play nothing.
    soundPool.play(1, 1, 1, 0, 0, 1);
  }

  public void release() {
    soundPool.release();
  }
}
