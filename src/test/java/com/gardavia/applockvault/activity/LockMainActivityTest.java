/*
 * Robolectric tests of the main screen: start-up work, page switching, the more popup, the back
 * and rating flow, the menu entries, the one-time SecretConfig prompt and the offline ad row. Each
 * test builds a fresh activity, and static state that outlives a test, such as ServiceState and
 * the backPressed field, is reset before use.
 */
package com.gardavia.applockvault.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.*;
import android.net.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.RatingBar;

import com.evernote.android.job.JobManager;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.service.LockService;
import com.gardavia.applockvault.support.ServiceState;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockMainActivityTest {
  /**
   * A back key-down event reused for every simulated press.
   */
  private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

  /**
   * Turning the SecretConfig need off keeps the activity from opening SecretConfig, so started()
   * sees the screen each test expects.
   */
  @Before
  public void noSecretAsked() {
    AppLockApplication.getInstance().setNeedsSecretConfig(false);
    ServiceState.setRunning(false);
  }

  /**
   * setup runs create, start and resume and makes the activity visible.
   */
  private static LockMainActivity start() {
    return Robolectric.buildActivity(LockMainActivity.class).setup().get();
  }

  private static String started(LockMainActivity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
  }

  /**
   * Robolectric reports an active network by default, so the ad row starts visible; the start also
   * schedules jobs through three separate schedulers.
   */
  @Test
  public void startShowsScreenAndStartsServiceAndJobs() {
    LockMainActivity activity = start();
    assertEquals("AppLock Vault", activity.getSupportActionBar().getTitle());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.adss).getVisibility());
    assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    assertNotNull(activity.getSystemService(JobScheduler.class).getPendingJob(1));
    assertFalse(JobManager.instance().getAllJobRequestsForTag("job_demo_tag").isEmpty());
    assertTrue(GooglePlayDriver.scheduled.containsKey("my-unique-tag-testtt"));
  }

  @Test
  public void pageChangeMovesThumbAndFadesTabs() {
    // Moving to page 1 must start the exact Animation objects the activity keeps: the thumb slides
    // out, the lock tab fades out and the earn tab fades in.
    LockMainActivity activity = start();
    ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(1);
    assertSame(activity.slideOutAnimation, activity.thumbView.getAnimation());
    assertSame(activity.fadeOutAnimation, activity.lockTab.getAnimation());
    assertSame(activity.fadeInAnimation, activity.earnTab.getAnimation());
  }

  @Test
  public void moreShowsPopupWithEntriesAndBackgroundHidesIt() {
    LockMainActivity activity = start();
    View popup = activity.findViewById(R.id.layout_pop);
    View background = activity.findViewById(R.id.pop_background);
    activity.findViewById(R.id.btn_more).performClick();
    assertEquals(View.VISIBLE, popup.getVisibility());
    assertEquals(View.VISIBLE, background.getVisibility());
    // The background hides at once, but the popup only turns GONE after the main looper is
    // advanced by 1 s.
    background.performClick();
    assertEquals(View.INVISIBLE, background.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.GONE, popup.getVisibility());
    // The popup is reopened, and the FAQ and records entries each open their own screen.
    activity.findViewById(R.id.btn_more).performClick();
    popup.findViewById(R.id.entry_faq).performClick();
    assertEquals(NormalQAActivity.class.getName(), started(activity));
    popup.findViewById(R.id.entry_records).performClick();
    assertEquals(LookMyPrivateActivity.class.getName(), started(activity));
  }

  @Test
  public void backTwiceAsksRatingAndRatingOkLetsBackFinish() {
    // backPressed is static, so it is reset before the activity is built so that the test begins
    // with no earlier press.
    ReflectionHelpers.setStaticField(LockMainActivity.class, "backPressed", false);
    LockMainActivity activity = start();
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    assertEquals(activity.getString(R.string.enter_double_exit), ShadowToast.getTextOfLatestToast());
    // After 3 s the first press has expired, so the next press only arms again and shows no
    // dialog; the press right after it opens the rating dialog.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    assertNull(ShadowDialog.getLatestDialog());
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // OK opens the store page without finishing the activity; only the next back press finishes
    // it.
    dialog.findViewById(R.id.alert_btn_ok).performClick();
    assertEquals("android.intent.action.VIEW market://details?id=" + activity.getPackageName(), started(activity));
    assertFalse(activity.isFinishing());
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void ratingStarsReachFiveAndCancelClosesDialogAndApp() {
    // With backPressed already true, a single back press opens the dialog at once.
    ReflectionHelpers.setStaticField(LockMainActivity.class, "backPressed", true);
    LockMainActivity activity = start();
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The rating bar fills over time and reaches 5 stars within 4 s of looper time; cancel then
    // closes both the dialog and the activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(5F, ((RatingBar) dialog.findViewById(R.id.review_rating)).getRating(), 0F);
    dialog.findViewById(R.id.alert_btn_cancel).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void menuItemsShareRateMailAndOpenSettings() {
    LockMainActivity activity = start();
    ShadowActivity shadow = shadowOf(activity);
    shadow.clickMenuItem(R.id.shareit);
    assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());
    shadow.clickMenuItem(R.id.rate_us);
    assertEquals("android.intent.action.VIEW market://details?id=" + activity.getPackageName(), started(activity));
    // A fake mail compose activity is registered for the mailto intent to the contact address, so
    // the developer support item finds an app to send with.
    ResolveInfo mail = new ResolveInfo();
    mail.activityInfo = new ActivityInfo();
    mail.activityInfo.applicationInfo = new ApplicationInfo();
    mail.activityInfo.applicationInfo.packageName = mail.activityInfo.packageName = "com.example.mail";
    mail.activityInfo.name = "Compose";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_gmail))), mail);
    shadow.clickMenuItem(R.id.DeveloperSupport);
    assertEquals(Intent.ACTION_SENDTO, shadow.getNextStartedActivity().getAction());
    shadow.clickMenuItem(R.id.setting_nav);
    assertEquals(SettingActivity.class.getName(), started(activity));
  }

  @Test
  public void resumeOpensSecretConfigOnce() {
    // With the need set, the first setup opens SecretConfig; pausing and resuming starts nothing
    // more, so the prompt comes only once.
    AppLockApplication.getInstance().setNeedsSecretConfig(true);
    ActivityController<LockMainActivity> controller = Robolectric.buildActivity(LockMainActivity.class).setup();
    assertEquals(SecretConfig.class.getName(), started(controller.get()));
    controller.pause().resume();
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }

  @Test
  public void offlineHidesAdRow() {
    ConnectivityManager connectivity = AppLockApplication.getInstance().getSystemService(ConnectivityManager.class);
    // With no active network the ad row is hidden entirely.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertEquals(View.GONE, start().findViewById(R.id.adss).getVisibility());
  }
}
