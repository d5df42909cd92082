/*
 * An AsyncTask that finishes a JobService job. doInBackground logs ten lines and passes the first
 * JobParameters on, then onPostExecute calls jobFinished with it on the main thread.
 */
package com.gardavia.applockvault.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

class JobFinishTask extends AsyncTask<JobParameters,Integer,JobParameters>
  {
    private final JobService jobService;

    public JobFinishTask(JobService jobService) {
      this.jobService = jobService;
    }

    /**
     * Logs "num1" through "num10" under the tag "number", then returns params[0]. An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    protected JobParameters logAndReturnParams(JobParameters[] params) {
      int i = 1;
      while (true) {
        if (i > 10) {
          return params[0];
        }else {
          Log.e("number", "num" + i);
          i++;
        }
      }
    }

    protected void finishJob(JobParameters params) {
      // false tells the scheduler not to reschedule the job.
      this.jobService.jobFinished(params, false);
    }

    @Override
    protected JobParameters doInBackground(JobParameters[] params)
    {
      return logAndReturnParams(params);
    }

    @Override
    protected void onPostExecute(JobParameters params)
    {
      finishJob(params);
    }
  }
