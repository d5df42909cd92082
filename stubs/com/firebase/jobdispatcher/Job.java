// Stand-in for Firebase JobDispatcher's Job and its builder: build() makes the job once it has a
// service, a tag and, when recurring, a trigger.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class Job implements JobParameters {
  Class<? extends JobService> service;
  String tag;
  boolean recurring;
  Trigger trigger;
  boolean replaceCurrent;
  Bundle extras = new Bundle();

  @Override
  public String getTag() { return tag; }
  @Override
  public Bundle getExtras() { return extras; }
  public Class<? extends JobService> getService() { return service; }

  public static class Builder {
    private final Job job = new Job();

    public Builder setService(Class<? extends JobService> service) { job.service = service; return this; }
    public Builder setTag(String tag) { job.tag = tag; return this; }
    public Builder setRecurring(boolean recurring) { job.recurring = recurring; return this; }
    /**
     * Ignored here, as is setRetryStrategy; the library's builder keeps both on the job.
     */
    public Builder setLifetime(int lifetime) { return this; }
    public Builder setTrigger(Trigger trigger) { job.trigger = trigger; return this; }
    public Builder setReplaceCurrent(boolean replaceCurrent) { job.replaceCurrent = replaceCurrent; return this; }
    public Builder setRetryStrategy(RetryStrategy retryStrategy) { return this; }
    public Builder setExtras(Bundle extras) { job.extras = extras; return this; }

    public Job build() {
      if (job.service == null || job.tag == null || job.tag.isEmpty() || (job.recurring && job.trigger == null)) {
        throw new IllegalStateException("a job needs a service, a tag and, when recurring, a trigger");
      }
      return job;
    }
  }
}
