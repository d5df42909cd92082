/*
 * Row object for TIME_LOCK_INFO: its id, timeManagerId and packageName match the Id, TimeManagerId
 * and PackageName properties of TimeLockInfoDao.
 */
package com.gardavia.applockvault.data;

/** A package locked by a time manager. */
public class TimeLockEntry {
  private Long id;
  private int timeManagerId;
  private String packageName;

  public TimeLockEntry() {
  }

  public TimeLockEntry(Long id, int timeManagerId, String packageName) {
    this.id = id;
    this.timeManagerId = timeManagerId;
    this.packageName = packageName;
  }

  public String getPackageName() { return packageName; }
}
