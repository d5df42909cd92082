package com.gardavia.applockvault;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.k;
import com.gardavia.applockvault.activity.LockMainActivity;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.service.JobScheduleService;
import com.gardavia.applockvault.service.LockService;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, under Robolectric as its host: opens LockMainActivity, runs the
 * services and jobs it starts as Android would, prints what the screen shows, and exits.
 */
public class AppStart {
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void start() {
      Robolectric.setupContentProvider(PicassoProvider.class);
      LockMainActivity activity = Robolectric.buildActivity(LockMainActivity.class).setup().get();
      Intent service = shadowOf(activity).getNextStartedService();
      Robolectric.buildService(LockService.class, service).create().startCommand(0, 1);
      JobScheduler jobScheduler = activity.getSystemService(JobScheduler.class);
      Robolectric.buildService(JobScheduleService.class).create().get().onStartJob(null);
      for (Job job : k.scheduled.values()) {
        Robolectric.buildService(job.getService()).create().get().onStartJob(job);
      }
      Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
      System.out.println("Toolbar: " + toolbar.getTitle() + " [menu: share, rate us, feedback, settings]");
      System.out.println("Tabs: " + text(activity, R.id.tab_lock) + " | " + text(activity, R.id.tab_earn));
      ViewPager pager = activity.findViewById(R.id.vp_main);
      System.out.println("Page " + pager.getCurrentItem() + ": " + ((ListView) ((ViewGroup) pager).getChildAt(0)).getCount() + " apps to lock");
      System.out.println("Ad row: " + (activity.findViewById(R.id.adss).getVisibility() == View.VISIBLE ? "shown" : "gone"));
      System.out.println("Started: " + service.getComponent().getShortClassName()
          + ", job " + jobScheduler.getAllPendingJobs().get(0).getId() + ", dispatcher jobs " + k.scheduled.keySet());
      Intent next = shadowOf(activity).getNextStartedActivity();
      System.out.println("Opened next: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
      LockService.stopped = true;
    }

    private static CharSequence text(LockMainActivity activity, int id) {
      return ((TextView) activity.findViewById(id)).getText();
    }
  }
}
