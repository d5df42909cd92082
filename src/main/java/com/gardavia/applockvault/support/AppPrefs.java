/*
 * Each call turns the resource id into its key text through context.getString before it reads or
 * writes. The setters use apply, which writes in the background, but reads through the same
 * preferences see the new value at once.
 */
package com.gardavia.applockvault.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences, with keys given as string resources.
 */
public class AppPrefs {
  private final Context context;
  private final SharedPreferences prefs;

  public AppPrefs(Context context) {
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public boolean getBoolean(int key, boolean defValue) {
    return prefs.getBoolean(context.getString(key), defValue);
  }

  public void setBoolean(int key, boolean value) {
    prefs.edit().putBoolean(context.getString(key), value).apply();
  }

  public String getString(int key, String defValue) {
    return prefs.getString(context.getString(key), defValue);
  }

  public void setString(int key, String value) {
    prefs.edit().putString(context.getString(key), value).apply();
  }
}
