/*
 * Plain holder of an app's package, display label and lock flag, as listed on the lock tab.
 */
package com.gardavia.applockvault.data;

/** A launcher app with its lock state. */
public class AppLockInfo {
  private String packageName;
  private String label;
  private boolean locked;

  public AppLockInfo(String packageName, String label, boolean locked) {
    this.packageName = packageName;
    this.label = label;
    this.locked = locked;
  }

  public String getPackageName() { return packageName; }
  public String getLabel() { return label; }
  public boolean isLocked() { return locked; }
  /**
   * Changes only this object's flag.
   */
  public void setLocked(boolean locked) { this.locked = locked; }
}
