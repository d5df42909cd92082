/*
 * Entity of the GROUP_VIDEO table; EntityDao fills and reads its private fields directly.
 */
package com.gardavia.applockvault.data;

/** A video of a vault group. */
public class GroupVideo {
  private Long id;
  private int groupId;

  public GroupVideo() {
  }

  public GroupVideo(Long id, int groupId) {
    this.id = id;
    this.groupId = groupId;
  }
}
