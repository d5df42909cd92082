/*
 * Runs the app's main screen: a ViewPager with two tab labels and a sliding thumb, a "more" popup,
 * banner and interstitial ads when a network is connected, and an options menu for share, rate,
 * feedback and settings. onCreate schedules background jobs through three schedulers, sets the
 * status bar colour, computes slideOffset, then calls setupViews before setupAnimations, because
 * the animations read popupLayout, earnTab and slideOffset. showPopup and hidePopup change the
 * popup, its background and the more button's action state together. Back presses pass through a
 * static two-second flag that leads either to finish or to a rating dialog.
 */
package com.gardavia.applockvault.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.gardavia.applockvault.ActionLogger;
import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.adapter.MainPagerAdapter;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.support.AnimationEndListener;
import com.gardavia.applockvault.support.AppPrefs;
import com.gardavia.applockvault.support.ScreenUtils;
import com.gardavia.applockvault.support.ServiceState;
import com.gardavia.applockvault.service.HiddenImageManager;
import com.gardavia.applockvault.service.JobScheduleService;
import com.gardavia.applockvault.service.LockService;
import com.gardavia.applockvault.service.MyJobService;
import com.gardavia.applockvault.widget.actionview.ActionView;
import com.gardavia.applockvault.widget.actionview.MoreAction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LockMainActivity
  extends AppCompatActivity
{
  /**
   * Static, so it is shared by every instance of this activity; it is true for two seconds after a
   * first back press.
   */
  private static boolean backPressed = false;
  private LockMainActivity activity;
  AppPrefs prefs;
  LinearLayout intruderAdLayout;
  private MainPagerAdapter pagerAdapter;
  private ActionView moreButton;
  TextView lockTab;
  private ScaleAnimation popupHideAnimation;
  private View popupBackground;
  private View popupLayout;
  private ScaleAnimation popupShowAnimation;
  /**
   * Half of the first value returned by ScreenUtils.getScreenSize, set in onCreate before
   * setupAnimations reads it; for example, 1080 gives 540.
   */
  private int slideOffset = 0;
  TextView earnTab;
  View thumbView;
  private ViewPager viewPager;
  private String className = LockMainActivity.class.getSimpleName();
  AlphaAnimation fadeOutAnimation;
  AlphaAnimation fadeInAnimation;
  Animation slideInAnimation;
  Animation slideOutAnimation;
  private Toolbar toolbar;
  private ImageView menuButton;
  /**
   * Animates a float from 0 to 5 over three seconds and hands each frame to RatingUpdateListener
   * with the bar; it runs alongside the one-second ObjectAnimator that showRatingDialog starts.
   */
  private void animateRating(RatingBar ratingBar)
  {
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 5.0F);
    animator.setDuration(3000L);
    animator.addUpdateListener(new RatingUpdateListener(this, ratingBar));
    animator.start();
  }
  
  private void setupViews()
  {
    NetworkInfo networkInfo = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // With no active network, or one that is not connected, the whole ad container is hidden and
    // no ad request is made.
    if ((networkInfo == null) || (!networkInfo.isConnected()))
    {
      findViewById(R.id.adss).setVisibility(View.GONE);
    }
    else
    {
      AdView adView = findViewById(R.id.admob_adview);
      adView.loadAd(new AdRequest.Builder().build());
      InterstitialAd interstitialAd = new InterstitialAd(this);
      interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
      interstitialAd.loadAd(new AdRequest.Builder().build());
      interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd));
    }
    intruderAdLayout = findViewById(R.id.linear_intruder_advertise);
    moreButton = findViewById(R.id.btn_more);
    // Action state 0 is also used by showPopup, while hidePopup uses 1.
    moreButton.setAction(new MoreAction(), 0);
    moreButton.setOnClickListener(view -> showPopup());
    lockTab = findViewById(R.id.tab_lock);
    earnTab = findViewById(R.id.tab_earn);
    // The tab thumb starts at zero width and requestLayout applies it.
    RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams)(thumbView = findViewById(R.id.tab_thumb)).getLayoutParams();
    thumbParams.width = 0;
    thumbView.requestLayout();
    viewPager = findViewById(R.id.vp_main);
    // Uses the activity field, which onCreate assigns before it calls setupViews; if setupViews
    // ran earlier, the adapter would get null.
    pagerAdapter = new MainPagerAdapter(activity);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(new PageChangeListener(this));
    popupLayout = findViewById(R.id.layout_pop);
    popupBackground = findViewById(R.id.pop_background);
    popupBackground.setOnClickListener(new PopupBackgroundClickListener(this));
    // The background starts invisible, and showPopup and hidePopup toggle it, so outside taps
    // reach PopupBackgroundClickListener only while the popup is open.
    popupBackground.setVisibility(View.INVISIBLE);
    menuButton = findViewById(R.id.btn_menu);
  }
  
  /**
   * Must run after setupViews and after slideOffset is set, because the popup listeners capture
   * popupLayout, the dim animation targets earnTab, and the translations capture slideOffset.
   */
  private void setupAnimations()
  {
    AccelerateInterpolator interpolator = new AccelerateInterpolator();
    // Moves on x only; with slideOffset 540, slide-in starts 540 px to the right and ends in
    // place, and slide-out does the reverse.
    slideInAnimation = new TranslateAnimation(slideOffset, 0.0F, 0.0F, 0.0F);
    slideOutAnimation = new TranslateAnimation(0.0F, slideOffset, 0.0F, 0.0F);
    fadeOutAnimation = new AlphaAnimation(1.0F, 0.3F);
    fadeInAnimation = new AlphaAnimation(0.3F, 1.0F);
    // Pivot (1.0, 0.0) makes the popup grow from and shrink into its top-right corner.
    popupShowAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    popupHideAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    popupShowAnimation.setDuration(160L);
    popupShowAnimation.setInterpolator(interpolator);
    popupShowAnimation.setAnimationListener(new AnimationEndListener(popupLayout, 0));
    popupHideAnimation.setDuration(160L);
    popupHideAnimation.setInterpolator(interpolator);
    popupHideAnimation.setAnimationListener(new AnimationEndListener(popupLayout, 1));
    // With fill-after, each view keeps the end state of its animation instead of snapping back
    // when it finishes.
    slideInAnimation.setFillAfter(true);
    slideInAnimation.setFillEnabled(true);
    slideInAnimation.setDuration(300L);
    slideInAnimation.setInterpolator(interpolator);
    slideOutAnimation.setFillAfter(true);
    slideOutAnimation.setFillEnabled(true);
    slideOutAnimation.setDuration(300L);
    slideOutAnimation.setInterpolator(interpolator);
    fadeOutAnimation.setFillAfter(true);
    fadeOutAnimation.setFillEnabled(true);
    fadeOutAnimation.setDuration(300L);
    fadeOutAnimation.setInterpolator(interpolator);
    fadeInAnimation.setFillAfter(true);
    fadeInAnimation.setFillEnabled(true);
    fadeInAnimation.setDuration(300L);
    fadeInAnimation.setInterpolator(interpolator);
    // A constant 0.3 alpha held by fill-after leaves earnTab dimmed from the start, at the same
    // value fadeOutAnimation ends on.
    AlphaAnimation dimAnimation = new AlphaAnimation(0.3F, 0.3F);
    dimAnimation.setFillAfter(true);
    dimAnimation.setFillEnabled(true);
    earnTab.startAnimation(dimAnimation);
  }
  
  /**
   * Acts only while the popup is visible, so extra calls do nothing; popupLayout stays VISIBLE
   * here, and only the background is hidden at once.
   */
  final void hidePopup()
  {
    if (popupLayout.getVisibility() == View.VISIBLE)
    {
      moreButton.setAction(new MoreAction(), 1);
      // Cancels a show animation that may still be running before the hide animation starts.
      popupLayout.clearAnimation();
      popupLayout.startAnimation(popupHideAnimation);
      popupBackground.setVisibility(View.INVISIBLE);
    }
  }
  
  /**
   * Acts only while the popup is not visible.
   */
  final void showPopup()
  {
    if (popupLayout.getVisibility() != View.VISIBLE)
    {
      moreButton.setAction(new MoreAction(), 0);
      popupLayout.clearAnimation();
      // Visibility is set before the scale starts, so the animation is drawn.
      popupLayout.setVisibility(View.VISIBLE);
      popupLayout.startAnimation(popupShowAnimation);
      popupBackground.setVisibility(View.VISIBLE);
    }
  }

  /** Opens the intruder records or the FAQ from the popup or the second page. */
  public void openEntry(View view)
  {
    hidePopup();
    // Any view id other than entry_faq opens LookMyPrivateActivity.
    startActivity(new Intent(this, view.getId() == R.id.entry_faq ? NormalQAActivity.class : LookMyPrivateActivity.class));
  }

  /**
   * The first back press only shows a hint. The second one closes or asks for a rating.
   * backPressed is static and is reset two seconds after the first press.
   */
  private void handleBackPress()
  {
    if (!backPressed)
    {
      backPressed = true;
      // The Handler posts to the creating thread's looper and clears the flag after 2000 ms;
      // because the flag is static, a press in another instance also counts.
      new Handler().postDelayed(() -> backPressed = false, 2000);
      Toast.makeText(getApplicationContext(), getString(R.string.enter_double_exit), Toast.LENGTH_SHORT).show();
    }
    else
    {
      // pref_is_rate defaults to false, so the rating dialog keeps appearing on the second press
      // until that preference is set true.
      if (!prefs.getBoolean(R.string.pref_is_rate, false)) {
        showRatingDialog();
      } else {
        finish();
      }
    }
  }
  
  private void showRatingDialog()
  {
    ActionLogger.log(this);
    Dialog dialog = new Dialog(this);
    dialog.setCanceledOnTouchOutside(true);
    // Must be requested before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The transparent window background lets the view_rating layout draw its own shape.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.view_rating);
    RatingBar ratingBar = dialog.findViewById(R.id.review_rating);
    TextView cancelButton = dialog.findViewById(R.id.alert_btn_cancel);
    TextView okButton = dialog.findViewById(R.id.alert_btn_ok);
    cancelButton.setOnClickListener(new RatingCancelListener(this, dialog));
    // ObjectAnimator calls setRating from the current value up to 5 over one second.
    ObjectAnimator ratingAnimator = ObjectAnimator.ofFloat(ratingBar, "rating", ratingBar.getRating(), 5.0F);
    ratingAnimator.setDuration(1000L);
    ratingAnimator.start();
    okButton.setOnClickListener(new RatingOkListener(this));
    dialog.show();
    animateRating(ratingBar);
  }
  
  public void startLockService()
  {
    // The ServiceState flag stops a second startService call; it is set only after startService
    // returns.
    if (!ServiceState.isRunning())
    {
      String packageName = getApplicationContext().getPackageName();
      Intent intent = new Intent(getApplicationContext(), LockService.class);
      intent.setPackage(packageName);
      startService(intent);
      ServiceState.setRunning(true);
    }
  }
  
  public void rateApp()
  {
    // The market scheme opens a store app; when none can handle it, ActivityNotFoundException
    // leads to the web store page instead.
    Uri uri = Uri.parse("market://details?id=" + getPackageName());
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // These flags keep the store page out of this task's back stack and launch it as its own
    // document.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    try
    {
      startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }
  
  public void sendFeedback()
  {
    String versionName;
    try
    {
      versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException ex)
    {
      ex.printStackTrace();
      // If the lookup fails, the mail body shows "VERSION: null".
      versionName = null;
    }
    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + getResources().getString(R.string.contact_gmail)));
    intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
    // The blank lines leave room for the user's message above the device details.
    intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n----------------\nMODEL: " + Build.MODEL + "\nSDK: " + Build.VERSION.SDK_INT + "\nVERSION: " + versionName + "\nPKG:" + getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    // resolveActivity checks that some app handles mailto; if none does, nothing is logged or
    // started and no error is shown.
    if (intent.resolveActivity(getPackageManager()) != null)
    {
      ActionLogger.log(this);
      startActivity(intent);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activity = this;
    this.prefs = new AppPrefs(this);
    setContentView(R.layout.activity_lock_main);
    toolbar=findViewById(R.id.my_toolbar);
    setSupportActionBar(toolbar);
    // A one-off android-job request set to run immediately; this runs on every onCreate.
    new com.evernote.android.job.JobRequest.Builder("job_demo_tag").startNow().build().schedule();

    if (Build.VERSION.SDK_INT >= 21) {
        ComponentName componentName = new ComponentName(this, JobScheduleService.class);

        PersistableBundle extras = new PersistableBundle();
        // Job id 1 is fixed, and JobScheduler replaces any pending job with the same id, so
        // repeated onCreate calls keep one job.
        JobInfo jobInfo = new JobInfo.Builder(1, componentName)
                .setRequiresDeviceIdle(false)
                .setRequiresCharging(false)
                .setPeriodic(3000)
                .setPersisted(true)

                .setExtras(extras)
                .build();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }


    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext()));

    Bundle myExtrasBundle = new Bundle();
    myExtrasBundle.putString("some_keyy", "some_valuee");

    // mustSchedule throws if the dispatcher cannot schedule; with setReplaceCurrent false, an
    // existing job with this tag is kept, and this recurring job runs within a 0 to 60 second
    // window.
    dispatcher.mustSchedule(dispatcher.newJobBuilder()
            // the JobService that will be called
            .setService(MyJobService.class)
            // uniquely identifies the job
            .setTag("my-unique-tag-testtt")
            .setRecurring(true)
            .setLifetime(Lifetime.FOREVER)
            .setTrigger(Trigger.executionWindow(0, 60))
            .setReplaceCurrent(false)
            .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
            .setExtras(myExtrasBundle)
            .build());

    if (Build.VERSION.SDK_INT >= 21)
    {
      // Clearing translucency and enabling system bar backgrounds is needed for setStatusBarColor
      // to take effect.
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }
    // Must come before setupAnimations, which builds the translations from this value.
    slideOffset = ScreenUtils.getScreenSize(activity)[0] / 2;
    setupViews();
    setupAnimations();

    HiddenImageManager hiddenImageManager = new HiddenImageManager(getApplicationContext());
    hiddenImageManager.listGalleryImages();
    startLockService();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      // super is skipped for back, so the default back action never runs and handleBackPress alone
      // decides between the hint, the rating dialog and finish.
      if(keyCode==KeyEvent.KEYCODE_BACK) {
          handleBackPress();
          return false;
       }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    int itemId = item.getItemId();
    // Each handled item logs through ActionLogger before acting and returns true; other ids fall
    // through to super.
    if (itemId == R.id.shareit) {
        ActionLogger.log(this);
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my Application at:" +
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        share_intent.setType("text/plain");
        startActivity(share_intent);

        return true;
    } else if (itemId == R.id.rate_us) {
        ActionLogger.log(this);
        rateApp();
        return true;
    } else if (itemId == R.id.DeveloperSupport) {
        ActionLogger.log(this);
        sendFeedback();

        return true;
    } else if (itemId == R.id.setting_nav) {
        ActionLogger.log(this);
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // The pager content is refreshed on every resume, including the first one after onCreate.
    pagerAdapter.refresh();
    AppLockApplication app = AppLockApplication.getInstance();
    if (app.needsSecretConfig())
    {
      startActivity(new Intent(this, SecretConfig.class));
      // The flag is cleared right after launching, so SecretConfig opens once each time the flag
      // is set.
      app.setNeedsSecretConfig(false);
    }
  }
}
