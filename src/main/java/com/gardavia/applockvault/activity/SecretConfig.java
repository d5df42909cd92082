/*
 * The package extra picks one of two modes: without it the typed secret is saved, with it the
 * typed secret is checked against the saved one. Clicks arrive through the BaseActivity hook. A
 * match stamps LockService's unlock time and closes the screen. A miss plays the warning sound,
 * stores an intruder record for the package and clears the field.
 */
package com.gardavia.applockvault.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.data.LookMyPrivateItem;
import com.gardavia.applockvault.service.LockService;
import com.gardavia.applockvault.service.LookMyPrivateManager;
import com.gardavia.applockvault.service.WarningSoundPlayer;
import com.gardavia.applockvault.support.AppPrefs;

import java.util.Date;

/**
 * Saves the secret, or, opened for a locked package, asks for it: the right one unlocks, a wrong
 * one warns and is recorded.
 */
public class SecretConfig extends BaseActivity {
  /**
   * Intent extra naming the locked package; when it is absent the screen sets the secret.
   */
  public static final String EXTRA_PACKAGE = "package";
  private String packageName;
  private EditText secretField;
  private WarningSoundPlayer warningSoundPlayer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_secret);
    packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
    secretField = findViewById(R.id.secret_field);
    warningSoundPlayer = new WarningSoundPlayer(this);
  }

  @Override
  public void onClickEvent(View view) {
    super.onClickEvent(view);
    AppPrefs prefs = new AppPrefs(this);
    String secret = secretField.getText().toString();
    // Empty input is refused first, so it is never saved or counted as a wrong try. When no secret
    // is saved, the equals check below compares against null, and every try counts as wrong.
    if (secret.isEmpty()) {
      Toast.makeText(this, R.string.secret_empty, Toast.LENGTH_SHORT).show();
    } else if (packageName == null) {
      // Setup mode overwrites any earlier secret without asking for it.
      prefs.setString(R.string.pref_secret, secret);
      finish();
    } else if (secret.equals(prefs.getString(R.string.pref_secret, null))) {
      // Stored as epoch milliseconds in LockService's static field.
      LockService.lastUnlockTime = new Date().getTime();
      finish();
    } else {
      warningSoundPlayer.playWarning();
      // The null id lets the database assign the key on insert.
      new LookMyPrivateManager(getApplicationContext()).insertItem(new LookMyPrivateItem(null, packageName));
      secretField.setText("");
    }
  }

  @Override
  protected void onDestroy() {
    // The player is freed together with the screen; onCreate builds a new one.
    warningSoundPlayer.release();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // to the home screen, not into the locked app
    if (packageName != null) {
      // Only check mode goes home first; in setup mode, back just closes the screen.
      startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    super.onBackPressed();
  }
}
