/*
 * Sets the view's final visibility when the animation ends; any mode other than 0 gives GONE, and
 * start and repeat do nothing.
 */
package com.gardavia.applockvault.support;

import android.view.View;
import android.view.animation.Animation;

/**
 * At the end of an animation mode 0 shows the view and mode 1 hides it.
 */
public class AnimationEndListener implements Animation.AnimationListener {
  private final View view;
  private final int mode;

  public AnimationEndListener(View view, int mode) {
    this.view = view;
    this.mode = mode;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    view.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
