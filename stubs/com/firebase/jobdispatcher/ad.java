// Stand-in for Firebase JobDispatcher's Trigger, under its shrunk name: a(start, end) is an
// execution window, in seconds from now.
package com.firebase.jobdispatcher;

public class ad {
  public static ad a(int windowStart, int windowEnd) {
    if (windowStart < 0 || windowEnd < windowStart) {
      throw new IllegalArgumentException("bad execution window");
    }
    return new ad();
  }
}
