// Stand-in for Firebase JobDispatcher's RetryStrategy: DEFAULT_EXPONENTIAL is the default
// exponential back-off.
package com.firebase.jobdispatcher;

public class RetryStrategy {
  public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();
}
