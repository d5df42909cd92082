/*
 * Session for a time manager store, made only within this package; its getter casts the shared dao
 * field to TimeManagerInfoDao.
 */
package com.gardavia.applockvault.data.TimeManagerInfoDao;

import com.gardavia.applockvault.data.StoreMaster;

public class TimeManagerInfoDaoSession extends StoreMaster.Session {
  TimeManagerInfoDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public TimeManagerInfoDao getTimeManagerInfoDao() {
    return (TimeManagerInfoDao) dao;
  }
}
