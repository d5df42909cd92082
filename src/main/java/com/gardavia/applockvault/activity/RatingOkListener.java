/*
 * OK button of the rating dialog.
 */
package com.gardavia.applockvault.activity;

import android.view.View;

import com.gardavia.applockvault.applocker.R;

/**
 * Marks the app as rated, so back closes it from now on, and opens its store page.
 */
class RatingOkListener implements View.OnClickListener {
  final LockMainActivity activity;

  RatingOkListener(LockMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The flag is stored before rateApp leaves the screen, so it is saved even if the activity
    // then goes away.
    activity.prefs.setBoolean(R.string.pref_is_rate, true);
    activity.rateApp();
  }
}
