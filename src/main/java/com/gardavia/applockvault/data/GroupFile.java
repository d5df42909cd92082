/*
 * Entity of the GROUP_FILE table; EntityDao fills and reads its private fields directly.
 */
package com.gardavia.applockvault.data;

/** A file of a vault group. */
public class GroupFile {
  private Long id;
  private int groupId;

  public GroupFile() {
  }

  public GroupFile(Long id, int groupId) {
    this.id = id;
    this.groupId = groupId;
  }
}
