/*
 * A static flag for the whole process, lost when the process ends; LockService clears it in
 * onDestroy.
 */
package com.gardavia.applockvault.support;

/**
 * Whether LockService runs.
 */
public class ServiceState {
  private static boolean running = false;

  public static boolean isRunning() {
    return running;
  }

  public static void setRunning(boolean running) {
    ServiceState.running = running;
  }
}
