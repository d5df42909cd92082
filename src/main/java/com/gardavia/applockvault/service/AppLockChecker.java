/*
 * Keeps the set of locked package names in the private applock preferences under the key locked,
 * and marks each launcher app with its state. init loads a copy of the stored set, and isLocked
 * and getAllApps read that copy, so init must run first; setLocked reloads the set, changes it and
 * writes it back.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.gardavia.applockvault.data.AppLockInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The locked packages, kept in shared preferences. */
public class AppLockChecker {
  private final Context context;
  private final SharedPreferences prefs;
  private Set<String> lockedPackages;

  public AppLockChecker(Context context) {
    this.context = context;
    prefs = context.getSharedPreferences("applock", Context.MODE_PRIVATE);
  }

  public void init() {
    // The copy leaves the set returned by getStringSet unchanged, as SharedPreferences requires; a
    // missing key gives an empty set.
    lockedPackages = new HashSet<>(prefs.getStringSet("locked", new HashSet<>()));
  }

  public boolean isLocked(String packageName) {
    return lockedPackages.contains(packageName);
  }

  public void setLocked(String packageName, boolean locked) {
    init();
    if (locked) {
      lockedPackages.add(packageName);
    } else {
      lockedPackages.remove(packageName);
    }
    prefs.edit().putStringSet("locked", lockedPackages).apply();
  }

  /** The launcher apps with their lock state. */
  public List<AppLockInfo> getAllApps() {
    PackageManager pm = context.getPackageManager();
    List<AppLockInfo> apps = new ArrayList<>();
    // There is one entry per launcher activity, so a package with two launcher activities is
    // listed twice.
    for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
      apps.add(new AppLockInfo(info.activityInfo.packageName, info.loadLabel(pm).toString(), isLocked(info.activityInfo.packageName)));
    }
    return apps;
  }
}
