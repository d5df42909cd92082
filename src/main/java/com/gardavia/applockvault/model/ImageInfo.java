/*
 * Holds one gallery image's id, names, MIME type, file path and size; the constructor sets every
 * field once and the getters only read them back.
 */
package com.gardavia.applockvault.model;

/** A gallery image as MediaStore lists it. */
public class ImageInfo {
  private int id;
  private String title;
  private String displayName;
  private String mimeType;
  private String path;
  /**
   * A long, so values above Integer.MAX_VALUE still fit.
   */
  private long size;

  public ImageInfo(int id, String title, String displayName, String mimeType, String path, long size) {
    this.id = id;
    this.title = title;
    this.displayName = displayName;
    this.mimeType = mimeType;
    this.path = path;
    this.size = size;
  }

  public int getId() { return id; }
  public String getTitle() { return title; }
  public String getDisplayName() { return displayName; }
  public String getMimeType() { return mimeType; }
  public String getPath() { return path; }
  public long getSize() { return size; }
}
