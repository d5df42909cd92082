/*
 * Keeps, in input order, each entry whose hidden path has no file on disk; an empty list gives an
 * empty result, and the input list is left unchanged.
 */
package com.gardavia.applockvault.util;

import com.gardavia.applockvault.data.HiddenImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListUtils {
  /**
   * The entries whose hidden file no longer exists.
   */
  public static List<HiddenImage> findMissing(List<HiddenImage> images) {
    List<HiddenImage> missing = new ArrayList<>();
    for (HiddenImage image : images) {
      if (!new File(image.getHiddenPath()).exists()) {
        missing.add(image);
      }
    }
    return missing;
  }
}
