/*
 * A name like ".nomedia" is excluded, and "photo.jpg" passes unless it ends with FileHelper's
 * extension.
 */
package com.gardavia.applockvault.util;

import com.gardavia.applockvault.FileHelper;

public class MediaFilters {
  /**
   * True for a missing name, a hidden (dot) file or a file already moved into the vault.
   */
  public static boolean isExcluded(String displayName) {
    return displayName == null || displayName.startsWith(".") || displayName.endsWith(FileHelper.getExtension());
  }
}
