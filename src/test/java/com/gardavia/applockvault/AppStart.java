/*
 * Runs the Host test under JUnit from the command line, prints each failure trace and exits with 0
 * on success or 1 on failure. Host starts the main activity, runs the service it started and every
 * scheduled job, then prints the toolbar, tabs, lock list size, jobs and the next opened screen.
 */
package com.gardavia.applockvault;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.GooglePlayDriver;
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

/** Starts the app under Robolectric, its host: the host's part, then what the screen shows. */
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
      // Picasso's provider is registered first, since it supplies Picasso's context.
      Robolectric.setupContentProvider(PicassoProvider.class);
      LockMainActivity activity = Robolectric.buildActivity(LockMainActivity.class).setup().get();
      Intent service = shadowOf(activity).getNextStartedService();
      // The service runs from the intent the activity started, so it gets whatever extras the
      // activity set.
      Robolectric.buildService(LockService.class, service).create().startCommand(0, 1);
      Robolectric.buildService(JobScheduleService.class).create().get().onStartJob(null);
      // GooglePlayDriver.scheduled maps each dispatcher job tag to its Job, and each job runs in a
      // fresh instance of its service class.
      for (Job job : GooglePlayDriver.scheduled.values()) {
        Robolectric.buildService(job.getService()).create().get().onStartJob(job);
      }
      ViewPager pager = activity.findViewById(R.id.vp_main);
      System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle() + "\nTabs: "
          + ((TextView) activity.findViewById(R.id.tab_lock)).getText() + " | " + ((TextView) activity.findViewById(R.id.tab_earn)).getText()
          + "\nLock page: " + ((ListView) pager.getChildAt(0)).getCount() + " app(s) to lock\nStarted: " + service.getComponent().getShortClassName()
          + ", scheduled job 1 and " + GooglePlayDriver.scheduled.keySet() + "\nOpened next: " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
      // The service is never destroyed here, so the shared stop flag is set as onDestroy would set
      // it.
      LockService.stopped = true;
    }
  }
}
