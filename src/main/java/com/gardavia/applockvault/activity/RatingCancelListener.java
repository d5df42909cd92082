/*
 * Cancel button of the rating dialog.
 */
package com.gardavia.applockvault.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the rating dialog and the app.
 */
class RatingCancelListener implements View.OnClickListener {
  final LockMainActivity activity;
  final Dialog dialog;

  RatingCancelListener(LockMainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Dismissing before finish keeps the dialog's window from leaking out of a finished activity.
    dialog.dismiss();
    activity.finish();
  }
}
