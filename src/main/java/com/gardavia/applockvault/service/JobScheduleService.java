/*
 * Returning true keeps job 1 active after onStartJob returns while JobFinishTask works on it;
 * returning false from onStopJob asks for no reschedule.
 */
package com.gardavia.applockvault.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Runs job 1, which LockMainActivity schedules, through JobFinishTask.
 */
public class JobScheduleService extends JobService {
  @Override
  public boolean onStartJob(JobParameters params) {
    new JobFinishTask(this).execute(params);
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
