/*
 * Click handler of the intruder screen's clear button, working on package fields of
 * LookMyPrivateActivity.
 */
package com.gardavia.applockvault.activity;

import android.view.View;

/**
 * Clears the intruder records and shows the empty view.
 */
class ClearClickListener implements View.OnClickListener {
  final LookMyPrivateActivity activity;

  ClearClickListener(LookMyPrivateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The stored records are cleared first, then the adapter's copy, so the list matches the
    // database.
    activity.lookMyPrivateManager.clearItems();
    activity.lockedAppAdapter.clear();
    activity.emptyLayout.setVisibility(View.VISIBLE);
    activity.listView.setVisibility(View.GONE);
    // INVISIBLE keeps the button's space, so the layout does not shift.
    activity.clearButton.setVisibility(View.INVISIBLE);
  }
}
