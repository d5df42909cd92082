/*
 * jobFinished with false asks for no retry, and returning false from onStartJob says no work is
 * still running; a missing extra logs as null.
 */
package com.gardavia.applockvault.service;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Runs the dispatcher job that LockMainActivity schedules: logs its extra and reports it done.
 */
public class MyJobService extends JobService {
  @Override
  public boolean onStartJob(JobParameters job) {
    Log.i("MyJobService", "some_keyy=" + job.getExtras().getString("some_keyy"));
    jobFinished(job, false);
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters job) {
    return false;
  }
}
