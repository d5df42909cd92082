package com.gardavia.applockvault.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

class JobFinishTask extends AsyncTask<JobParameters,Integer,JobParameters>
  {
    private final JobService jobService;

    public JobFinishTask(JobService paramJobService) {
      this.jobService = paramJobService;
    }

    /**
     * Logs "num1" through "num10", then returns the first element. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    protected JobParameters logAndReturnParams(JobParameters[] paramArrayOfJobParameters) {
      int i = 1;
      while (true) {
        if (i > 10) {
          return paramArrayOfJobParameters[0];
        }else {
          Log.e("number", "num" + i);
          i++;
        }
      }
    }

    protected void finishJob(JobParameters paramJobParameters) {
      // False tells the JobService that the job does not need rescheduling.
      this.jobService.jobFinished(paramJobParameters, false);
    }

    @Override
    protected JobParameters doInBackground(JobParameters[] paramArrayOfJobParameters)
    {
      return logAndReturnParams(paramArrayOfJobParameters);
    }

    @Override
    protected void onPostExecute(JobParameters paramJobParameters)
    {
      finishJob(paramJobParameters);
    }
  }
