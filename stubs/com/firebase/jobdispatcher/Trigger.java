// Stand-in for Firebase JobDispatcher's Trigger: executionWindow(start, end) is an execution
// window, in seconds from now.
package com.firebase.jobdispatcher;

public class Trigger {
  public static Trigger executionWindow(int windowStart, int windowEnd) {
    if (windowStart < 0 || windowEnd < windowStart) {
      throw new IllegalArgumentException("bad execution window");
    }
    // The window is dropped here; the library keeps it.
    return new Trigger();
  }
}
