/*
 * Base screen that sends the clicks of its views through onClickEvent, whose default only logs the
 * screen. Subclasses override that hook and call super to keep the log. setRootView walks the view
 * tree depth first to attach the hook.
 */
package com.gardavia.applockvault.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gardavia.applockvault.ActionLogger;

public class BaseActivity extends AppCompatActivity {
  /** The click hook of every screen's buttons. */
  public void onClickEvent(View view) {
    ActionLogger.log(this);
  }

  /** Routes the clicks of the root's clickable views, lists left out, to onClickEvent. */
  protected void setRootView(View root) {
    // AdapterView throws when it is given a click listener, so lists and their rows are skipped
    // entirely.
    if (root instanceof AdapterView) {
      return;
    }
    if (root.isClickable()) {
      root.setOnClickListener(this::onClickEvent);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        setRootView(((ViewGroup) root).getChildAt(i));
      }
    }
  }
}
