// Stand-in for Firebase JobDispatcher's RetryStrategy, under its shrunk name: a is the default
// exponential back-off.
package com.firebase.jobdispatcher;

public class ab {
  public static final ab a = new ab();
}
