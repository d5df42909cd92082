/*
 * Entity of the HIDDEN_IMAGE table, holding an image's group, names, MIME type, original and
 * hidden paths, size and time. EntityDao reads and writes its fields by reflection, so the
 * no-argument constructor and the field names have to stay as they are.
 */
package com.gardavia.applockvault.data;

/** A gallery image moved into a hidden file. */
public class HiddenImage {
  private Long id;
  private int groupId;
  private String name;
  private String displayName;
  private String mimeType;
  private String originalPath;
  private String hiddenPath;
  private long size;
  private long time;

  public HiddenImage() {
  }

  /**
   * The arguments follow the Properties order of HideImageDao, key first.
   */
  public HiddenImage(Long id, int groupId, String name, String displayName, String mimeType, String originalPath, String hiddenPath, long size, long time) {
    this.id = id;
    this.groupId = groupId;
    this.name = name;
    this.displayName = displayName;
    this.mimeType = mimeType;
    this.originalPath = originalPath;
    this.hiddenPath = hiddenPath;
    this.size = size;
    this.time = time;
  }

  public int getGroupId() { return groupId; }
  public String getName() { return name; }
  public String getDisplayName() { return displayName; }
  public String getMimeType() { return mimeType; }
  public String getOriginalPath() { return originalPath; }
  public String getHiddenPath() { return hiddenPath; }
  public long getSize() { return size; }
  public void setId(Long id) { this.id = id; }
}
