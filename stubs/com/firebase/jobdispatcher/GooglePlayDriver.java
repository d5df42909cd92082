// Stand-in for Firebase JobDispatcher's Google Play driver (a host service): it keeps the scheduled jobs by tag, as the host would, and runs none itself.
package com.firebase.jobdispatcher;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GooglePlayDriver {
  public static final Map<String, Job> scheduled = new LinkedHashMap<>();

  /**
   * The context is ignored here, unlike the library's driver, which uses it.
   */
  public GooglePlayDriver(Context context) {
  }

  void schedule(Job job) {
    if (job.replaceCurrent || !scheduled.containsKey(job.tag)) {
      scheduled.put(job.tag, job);
    }
  }

  static void finished(Job job, boolean needsReschedule) {
    if (!needsReschedule && !job.recurring) {
      scheduled.remove(job.tag);
    }
  }
}
