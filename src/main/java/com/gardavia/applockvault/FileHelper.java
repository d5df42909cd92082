/*
 * Small path helpers: the app's database file path for a name, the folder part of a path, and the
 * suffix of vault files.
 */
package com.gardavia.applockvault;

import android.content.Context;

import java.io.File;

public class FileHelper {
  public static String getDatabasePath(Context context, String name) {
    return context.getDatabasePath(name).getPath();
  }

  /**
   * The folder of a path with its trailing separator, or "" when the path has none.
   */
  public static String getDirectory(String path) {
    // For "/a/b.jpg" the last separator is at index 2, so substring(0, 3) gives "/a/".
    return path.substring(0, path.lastIndexOf(File.separatorChar) + 1);
  }

  /**
   * The suffix of the files hidden in the vault.
   */
  public static String getExtension() {
    return ".vault";
  }
}
