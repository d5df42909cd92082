/*
 * Robolectric tests of app locking. The two launcher apps installed before each test feed the lock
 * list, the watch done by LockService, the secret prompt in SecretConfig and the time-manager lock
 * status. A lock is detected by posting a foreground usage event and polling for the activity the
 * app then starts. LockService.lastUnlockTime is static and shared by every test, so each test
 * that depends on it sets it first.
 */
package com.gardavia.applockvault.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.usage.*;
import android.content.Intent;
import android.content.pm.*;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.widget.*;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.activity.*;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.data.*;
import com.gardavia.applockvault.support.AppPrefs;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLockingTest {
  private final Application app = AppLockApplication.getInstance();

  @Before
  public void installApps() {
    // Zed is added before Mail so that Mail coming first in the list proves the list is sorted by
    // label, not kept in insertion order. Each package name is the lower-cased label, so "Mail"
    // becomes com.example.mail.
    for (String name : new String[] { "Zed", "Mail" }) {
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.packageName = "com.example." + name.toLowerCase();
      info.nonLocalizedLabel = name;
      shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }
  }

  /**
   * Posts a MOVE_TO_FOREGROUND event for the package, then checks up to 10 times, 150 ms apart
   * (about 1.5 s of real time), for a started activity. It returns null if none appears.
   * getNextStartedActivity consumes what it returns, so each call sees only new starts.
   */
  private Intent lockAfterForeground(String packageName) throws InterruptedException {
    shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    Intent started = null;
    for (int i = 0; i < 10 && started == null; i++) {
      Thread.sleep(150);
      started = shadowOf(app).getNextStartedActivity();
    }
    return started;
  }

  @Test
  public void watcherLocksLockedAppsOnlyWhenUnlockedAndOutsideUnlockDelay() throws InterruptedException {
    new AppLockChecker(app).setLocked("com.example.mail", true);
    // The field outlives each test, so setting it to 0 puts the last unlock far in the past,
    // outside any unlock delay.
    LockService.lastUnlockTime = 0L;
    ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
    try {
      Intent lock = lockAfterForeground("com.example.mail");
      assertEquals(SecretConfig.class.getName(), lock.getComponent().getClassName());
      assertEquals("com.example.mail", lock.getStringExtra(SecretConfig.EXTRA_PACKAGE));
      // An app that is not locked, and this app itself, start no lock screen.
      assertNull(lockAfterForeground("com.example.zed"));
      assertNull(lockAfterForeground(app.getPackageName()));
      // While the keyguard is locked, even a locked app starts no lock screen.
      shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
      assertNull(lockAfterForeground("com.example.mail"));
      // An unlock that has only just happened keeps the app open even with the keyguard unlocked
      // again.
      LockService.lastUnlockTime = System.currentTimeMillis();
      shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
      assertNull(lockAfterForeground("com.example.mail"));
    } finally {
      // Destroyed in finally so the watcher stops even when an assertion fails.
      service.destroy();
    }
  }

  @Test
  public void lockListIsSortedAndTapTogglesLock() {
    LockMainActivity activity = Robolectric.buildActivity(LockMainActivity.class).setup().get();
    ListView list = (ListView) ((ViewPager) activity.findViewById(R.id.vp_main)).getChildAt(0);
    // Labels are checked from position 1 onward: Mail comes before Zed.
    assertEquals("Mail", list.getItemAtPosition(1));
    assertEquals("Zed", list.getItemAtPosition(2));
    // Tapping the row with position 1 and id 1 flips the lock on Mail. Each init() rereads the
    // stored state, so the checker sees the tap, and the second tap flips the lock back.
    list.performItemClick(null, 1, 1);
    AppLockChecker checker = new AppLockChecker(app);
    checker.init();
    assertTrue(checker.isLocked("com.example.mail"));
    list.performItemClick(null, 1, 1);
    checker.init();
    assertFalse(checker.isLocked("com.example.mail"));
  }

  @Test
  public void secretIsSavedThenUnlocksAndAWrongOneWarnsAndIsRecorded() {
    SecretConfig setup = Robolectric.buildActivity(SecretConfig.class).setup().get();
    // An empty secret only shows the secret_empty toast and keeps the activity open.
    setup.findViewById(R.id.secret_ok).performClick();
    assertEquals(app.getString(R.string.secret_empty), ShadowToast.getTextOfLatestToast());
    assertFalse(setup.isFinishing());
    ((EditText) setup.findViewById(R.id.secret_field)).setText("2468");
    setup.findViewById(R.id.secret_ok).performClick();
    assertTrue(setup.isFinishing());
    // The secret saved here is the one the prompt checks below.
    assertEquals("2468", new AppPrefs(app).getString(R.string.pref_secret, null));

    // With EXTRA_PACKAGE set, the activity asks for the secret instead of setting one.
    SecretConfig ask = Robolectric.buildActivity(SecretConfig.class,
        new Intent(app, SecretConfig.class).putExtra(SecretConfig.EXTRA_PACKAGE, "com.example.mail")).setup().get();
    EditText field = ask.findViewById(R.id.secret_field);
    field.setText("1357");
    ask.findViewById(R.id.secret_ok).performClick();
    assertFalse(ask.isFinishing());
    // The sound pool is reached through the private fields warningSoundPlayer and soundPool, so
    // renaming either breaks this test.
    Object soundPool = ReflectionHelpers.getField(ReflectionHelpers.getField(ask, "warningSoundPlayer"), "soundPool");
    assertTrue(shadowOf((SoundPool) soundPool).wasResourcePlayed(R.raw.warring01));
    // The wrong try is recorded with the package that was being opened.
    assertEquals("com.example.mail", new LookMyPrivateManager(app).getAllItems().get(0).getPackageName());
    field.setText("2468");
    // Reset to 0 so that the check below proves the correct secret set a new unlock time.
    LockService.lastUnlockTime = 0L;
    ask.findViewById(R.id.secret_ok).performClick();
    assertTrue(ask.isFinishing());
    assertTrue(LockService.lastUnlockTime > 0L);
  }

  @Test
  public void backFromLockGoesHome() {
    SecretConfig ask = Robolectric.buildActivity(SecretConfig.class,
        new Intent(app, SecretConfig.class).putExtra(SecretConfig.EXTRA_PACKAGE, "com.example.mail")).setup().get();
    ask.onBackPressed();
    // Back starts the home screen and closes the prompt, so the locked app stays covered.
    assertTrue(shadowOf(ask).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    assertTrue(ask.isFinishing());
  }

  @Test
  public void appsWithLockStatusMarkThoseOfTheTimeManager() {
    TimeManagerEntry manager = new TimeManagerEntry(4L);
    new TimeLockRepository(app).addLock("com.example.zed", manager);
    // Apps come back in label order, each marked by whether this manager (id 4) locks it. Only Zed
    // was added, so Mail at position 1 is unlocked and Zed at position 2 is locked.
    List<AppLockInfo> apps = new TimeManagerRepository(app).getAppsWithLockStatus(manager);
    assertEquals("Mail", apps.get(1).getLabel());
    assertFalse(apps.get(1).isLocked());
    assertTrue(apps.get(2).isLocked());
  }
}
