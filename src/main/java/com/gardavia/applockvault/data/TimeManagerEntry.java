/*
 * Row object for TIME_MANAGER_INFO, holding only the id that TimeManagerInfoDao maps to _id.
 */
package com.gardavia.applockvault.data;

/** A time manager. */
public class TimeManagerEntry {
  private Long id;

  public TimeManagerEntry() {
  }

  public TimeManagerEntry(Long id) {
    this.id = id;
  }

  public Long getId() { return id; }
}
