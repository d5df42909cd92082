// Stand-in for Firebase JobDispatcher's dispatcher: newJobBuilder() gives a job builder,
// mustSchedule(job) schedules a job with the driver.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
  private final GooglePlayDriver driver;

  public FirebaseJobDispatcher(GooglePlayDriver driver) {
    this.driver = driver;
  }

  public Job.Builder newJobBuilder() {
    return new Job.Builder();
  }

  /**
   * Never throws here, unlike the library's, which throws when scheduling fails.
   */
  public void mustSchedule(Job job) {
    driver.schedule(job);
  }
}
