/*
 * Entity of the GROUP_IMAGE table; EntityDao fills and reads its private fields directly.
 */
package com.gardavia.applockvault.data;

/** An image of a vault group. */
public class GroupImage {
  private Long id;
  private int groupId;

  public GroupImage() {
  }

  public GroupImage(Long id, int groupId) {
    this.id = id;
    this.groupId = groupId;
  }
}
