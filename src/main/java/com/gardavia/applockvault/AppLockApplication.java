/*
 * Application object that publishes itself as a static singleton when the process starts and
 * initializes the job library. It also decides once, from AppPrefs, whether a secret still has to
 * be set up. After that, the flag changes only through setNeedsSecretConfig. getInstance returns
 * null until onCreate has run.
 */
package com.gardavia.applockvault;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.data.AppLockInfo;
import com.gardavia.applockvault.support.AppPrefs;

import java.util.Comparator;

public class AppLockApplication extends Application {
  private static AppLockApplication instance;
  /**
   * Orders apps by label, ignoring case: "camera" sorts before "Clock" because 'a' comes before
   * 'l'.
   */
  public static final Comparator<AppLockInfo> appComparator = (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel());
  private boolean needsSecretConfig;

  public static AppLockApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // SecretConfig is asked for while no secret is saved.
    needsSecretConfig = new AppPrefs(this).getString(R.string.pref_secret, null) == null;
    // JobManager.create has to run before any other JobManager use, so it is done at process
    // start.
    JobManager.create(this);
  }

  public boolean needsSecretConfig() {
    return needsSecretConfig;
  }

  public void setNeedsSecretConfig(boolean needsSecretConfig) {
    this.needsSecretConfig = needsSecretConfig;
  }
}
