/*
 * Binds StoreMaster to TimeManagerInfoDao and passes the session constructor, so each new session
 * is a TimeManagerInfoDaoSession over the given database.
 */
package com.gardavia.applockvault.data.TimeManagerInfoDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class TimeManagerDaoMaster extends StoreMaster<TimeManagerInfoDaoSession> {
  public TimeManagerDaoMaster(SQLiteDatabase db) {
    super(db, TimeManagerInfoDao.class, TimeManagerInfoDaoSession::new);
  }
}
