package com.gardavia.applockvault.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gardavia.applockvault.ActionLogger;

public class BaseActivity extends AppCompatActivity {
  /**
   * The click hook of every screen's buttons.
   */
  public void onClickEvent(View view) {
    ActionLogger.log(this);
  }

  /**
   * Routes the clicks of the root's clickable views to onClickEvent.
   */
  protected void setRootView(View root) {
    if (root.isClickable()) {
      root.setOnClickListener(this::onClickEvent);
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        setRootView(group.getChildAt(i));
      }
    }
  }
}
