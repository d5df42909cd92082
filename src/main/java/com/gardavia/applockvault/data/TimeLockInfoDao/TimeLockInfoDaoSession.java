/*
 * The constructor is package-private, so sessions are made only in this package, as
 * TimeLockDaoMaster does, and the getter casts the shared dao field.
 */
package com.gardavia.applockvault.data.TimeLockInfoDao;

import com.gardavia.applockvault.data.StoreMaster;

public class TimeLockInfoDaoSession extends StoreMaster.Session {
  TimeLockInfoDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public TimeLockInfoDao getTimeLockInfoDao() {
    return (TimeLockInfoDao) dao;
  }
}
