/*
 * Page listener of the main screen's pager, starting animations held in package fields of
 * LockMainActivity.
 */
package com.gardavia.applockvault.activity;

import android.support.v4.view.ViewPager;

/**
 * Slides the tab thumb under the selected tab, which is shown bright while the other fades.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final LockMainActivity activity;

  PageChangeListener(LockMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Only page 0 is the lock tab. Every other position counts as the earn tab, and with two pages
    // that is just page 1.
    boolean lockPage = position == 0;
    activity.thumbView.startAnimation(lockPage ? activity.slideInAnimation : activity.slideOutAnimation);
    activity.lockTab.startAnimation(lockPage ? activity.fadeInAnimation : activity.fadeOutAnimation);
    activity.earnTab.startAnimation(lockPage ? activity.fadeOutAnimation : activity.fadeInAnimation);
  }
}
