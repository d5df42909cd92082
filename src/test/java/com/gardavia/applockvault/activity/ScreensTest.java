/*
 * Robolectric tests of the intruder records screen, the FAQ screen and the settings screen; the
 * settings test checks that saved values reach LockService and PrivateFolderPrefs.
 */
package com.gardavia.applockvault.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.*;
import android.view.View;
import android.widget.*;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.data.LookMyPrivateItem;
import com.gardavia.applockvault.service.*;
import com.gardavia.applockvault.util.PrivateFolderPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  private final Application app = AppLockApplication.getInstance();

  /**
   * Each row view is a TextView that the adapter builds without a recycled view.
   */
  private static String row(ListView list, int position) {
    return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
  }

  @Test
  public void intruderRecordsAreListedClearedAndClosed() {
    // One record names a package that is not installed and the other names the app itself, so the
    // list shows the raw name for the first and the app label for the second.
    new LookMyPrivateManager(app).insertItem(new LookMyPrivateItem(null, "com.example.gone"));
    new LookMyPrivateManager(app).insertItem(new LookMyPrivateItem(null, app.getPackageName()));
    LookMyPrivateActivity records = Robolectric.buildActivity(LookMyPrivateActivity.class).setup().get();
    ListView list = records.findViewById(R.id.myprivatelistview);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals("com.example.gone", row(list, 0));
    assertEquals("AppLock Vault", row(list, 1));
    // Clearing empties the list, shows the empty notice and hides the clear button while keeping
    // its space.
    records.findViewById(R.id.btn_clear).performClick();
    assertEquals(0, list.getAdapter().getCount());
    assertEquals(View.VISIBLE, records.findViewById(R.id.myprivate_noshow).getVisibility());
    assertEquals(View.INVISIBLE, records.findViewById(R.id.btn_clear).getVisibility());
    records.findViewById(R.id.btn_menu).performClick();
    assertTrue(records.isFinishing());
    // A fresh screen still finds no records, so clearing removed them from storage, and the screen
    // hides the list instead of showing it empty.
    LookMyPrivateActivity empty = Robolectric.buildActivity(LookMyPrivateActivity.class).setup().get();
    assertEquals(View.VISIBLE, empty.findViewById(R.id.myprivate_noshow).getVisibility());
    assertEquals(View.GONE, empty.findViewById(R.id.myprivatelistview).getVisibility());
  }

  @Test
  public void faqListsThreeQuestionsAndBackCloses() {
    // The FAQ list has three entries, the third shows noamalqa_content3, and the back button
    // finishes the screen.
    NormalQAActivity faq = Robolectric.buildActivity(NormalQAActivity.class).setup().get();
    ListView list = faq.findViewById(R.id.qalistview);
    assertEquals(3, list.getAdapter().getCount());
    assertEquals(faq.getString(R.string.noamalqa_content3), row(list, 2));
    faq.findViewById(R.id.btn_back).performClick();
    assertTrue(faq.isFinishing());
  }

  @Test
  public void changedSettingsReachLockServiceAndPrivateFolder() {
    ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
    SettingActivity screen = settings.get();
    ((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_lock_enabled))).setChecked(false);
    ((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_custom_delay))).setChecked(true);
    ((EditTextPreference) screen.findPreference(app.getString(R.string.pref_unlock_delay))).setText("5");
    ((CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_hide_private))).setChecked(true);
    ((EditTextPreference) screen.findPreference(app.getString(R.string.pref_private_path))).setText("/sdcard/Private");
    // Pausing the settings screen starts LockService; running that intent through create and
    // startCommand loads the new values, so "5" seconds becomes 5000 ms.
    settings.pause();
    Robolectric.buildService(LockService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).destroy();
    assertFalse(LockService.lockEnabled);
    assertTrue(LockService.useCustomDelay);
    assertEquals(5000L, LockService.unlockDelay);
    // The private folder values go through the same default preferences, so PrivateFolderPrefs
    // reads what the screen saved.
    assertTrue(PrivateFolderPrefs.isHidingEnabled());
    assertEquals("/sdcard/Private", PrivateFolderPrefs.getPrivatePath());
  }
}
