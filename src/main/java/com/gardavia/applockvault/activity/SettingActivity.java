/*
 * Preference screen built from the settings XML. Leaving it restarts LockService, so the service
 * picks up what changed.
 */
package com.gardavia.applockvault.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.service.LockService;

/**
 * Lock on/off, the custom unlock delay and the private folder.
 */
public class SettingActivity extends PreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
  }

  @Override
  protected void onPause() {
    // onPause runs on every exit, including home, so a change is pushed even when back is never
    // pressed.
    super.onPause();
    // LockService reads the settings when started, so a change takes effect at once.
    startService(new Intent(this, LockService.class));
  }
}
