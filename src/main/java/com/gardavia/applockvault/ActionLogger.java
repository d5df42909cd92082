/*
 * Logs, at info level, the simple class name of the context it is given.
 */
package com.gardavia.applockvault;

import android.content.Context;
import android.util.Log;

public class ActionLogger {
  /**
   * Logs an action with the screen it was taken on.
   */
  public static void log(Context context) {
    Log.i("ActionLogger", context.getClass().getSimpleName());
  }
}
