/*
 * Lock settings land in static fields that other code reads, and each service instance starts at
 * most one watcher thread, which gets the service itself. The helpers below read the foreground
 * package from usage events, test the keyguard and the app's own package, and open SecretConfig
 * for a package to lock.
 */
package com.gardavia.applockvault.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.IBinder;

import com.gardavia.applockvault.activity.SecretConfig;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.support.AppPrefs;
import com.gardavia.applockvault.support.ServiceState;

/**
 * Runs ForegroundAppWatcher on its own thread, with the lock settings read at each start.
 */
public class LockService extends Service {
  public static boolean stopped = false;
  public static boolean lockEnabled = true;
  public static boolean useCustomDelay = false;
  public static long lastUnlockTime = 0L;
  public static long unlockDelay = 0L;
  KeyguardManager keyguardManager;
  private Thread watcher;
  private String foregroundPackage = "";

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    AppPrefs prefs = new AppPrefs(this);
    lockEnabled = prefs.getBoolean(R.string.pref_lock_enabled, true);
    // With the delay setting "5" the parse sees "05" and stores 5000 ms; an empty setting parses
    // as "0", which gives 0.
    useCustomDelay = prefs.getBoolean(R.string.pref_custom_delay, false);
    // seconds, as digits only
    unlockDelay = 1000L * Long.parseLong("0" + prefs.getString(R.string.pref_unlock_delay, ""));
    // Only the first start command creates the thread; later ones just refresh the settings above,
    // and stopped is cleared here and set again in onDestroy.
    if (watcher == null) {
      keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
      stopped = false;
      watcher = new Thread(new ForegroundAppWatcher(this));
      watcher.start();
    }
    // START_STICKY has the system recreate the service after it is killed; the intent is not read
    // here, so a redelivered null intent changes nothing.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    stopped = true;
    ServiceState.setRunning(false);
    super.onDestroy();
  }

  static boolean isKeyguardLocked(KeyguardManager keyguardManager) {
    return keyguardManager.isKeyguardLocked();
  }

  /** The app's own screens, SecretConfig among them, are never locked. */
  static boolean isPackageAllowed(LockService service, String packageName) {
    return service.getPackageName().equals(packageName);
  }

  /** The package of the latest move to the foreground, or the last one known. */
  String getForegroundPackage() {
    long now = System.currentTimeMillis();
    // Only the last 10 seconds of usage events are read, and the latest move to the foreground
    // wins: events for A then B give B, and with none the previous value, at first "", stays.
    UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(now - 10000L, now);
    UsageEvents.Event event = new UsageEvents.Event();
    while (events.getNextEvent(event)) {
      if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
        foregroundPackage = event.getPackageName();
      }
    }
    return foregroundPackage;
  }

  void lockPackage(String packageName) {
    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
    startActivity(new Intent(this, SecretConfig.class).putExtra(SecretConfig.EXTRA_PACKAGE, packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
