// Stand-in for Firebase JobDispatcher's dispatcher, under the shrunk name the app calls:
// a() gives a job builder, b(job) schedules a job with the driver.
package com.firebase.jobdispatcher;

public class h {
  private final k driver;

  public h(k driver) {
    this.driver = driver;
  }

  public Job.Builder a() {
    return new Job.Builder();
  }

  public void b(Job job) {
    driver.schedule(job);
  }
}
