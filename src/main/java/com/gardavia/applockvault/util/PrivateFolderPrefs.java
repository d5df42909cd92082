/*
 * Both settings are read anew on each call through AppPrefs on the application instance; when
 * unset, hiding is false and the path is null.
 */
package com.gardavia.applockvault.util;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.support.AppPrefs;

/**
 * The private folder settings of SettingActivity: whether its images stay out of the gallery list,
 * and its path.
 */
public class PrivateFolderPrefs {
  public static boolean isHidingEnabled() {
    return new AppPrefs(AppLockApplication.getInstance()).getBoolean(R.string.pref_hide_private, false);
  }

  public static String getPrivatePath() {
    return new AppPrefs(AppLockApplication.getInstance()).getString(R.string.pref_private_path, null);
  }
}
