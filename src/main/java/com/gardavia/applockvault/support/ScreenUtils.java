/*
 * Returns the current display metrics as {width, height} in pixels, for example {1080, 1920} on
 * such a portrait screen.
 */
package com.gardavia.applockvault.support;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
  /**
   * The screen's width and height in pixels.
   */
  public static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[] { metrics.widthPixels, metrics.heightPixels };
  }
}
