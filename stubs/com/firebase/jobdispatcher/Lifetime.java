// Stand-in for Firebase JobDispatcher's Lifetime: FOREVER keeps a job across reboots.
package com.firebase.jobdispatcher;

public final class Lifetime {
  public static final int FOREVER = 2;
}
