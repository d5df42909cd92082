/*
 * Copies each frame of a float animation into the rating bar, so the stars fill gradually.
 */
package com.gardavia.applockvault.activity;

import android.animation.ValueAnimator;
import android.widget.RatingBar;

class RatingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RatingBar ratingBar;

  RatingUpdateListener(LockMainActivity activity, RatingBar ratingBar) {
    this.ratingBar = ratingBar;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The cast needs an animator built with ValueAnimator.ofFloat; an int animator would throw
    // ClassCastException.
    ratingBar.setRating((Float) animator.getAnimatedValue());
  }
}
