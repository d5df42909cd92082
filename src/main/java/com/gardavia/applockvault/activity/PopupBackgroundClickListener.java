/*
 * Closes LockMainActivity's popup, through hidePopup, whenever the popup background is tapped.
 */
package com.gardavia.applockvault.activity;

import android.view.View;

class PopupBackgroundClickListener implements View.OnClickListener {
  final LockMainActivity activity;

  PopupBackgroundClickListener(LockMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.hidePopup();
  }
}
