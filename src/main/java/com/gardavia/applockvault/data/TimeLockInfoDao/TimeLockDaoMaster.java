/*
 * Binds StoreMaster to TimeLockInfoDao and passes the session constructor, so each new session is
 * a TimeLockInfoDaoSession over the given database.
 */
package com.gardavia.applockvault.data.TimeLockInfoDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class TimeLockDaoMaster extends StoreMaster<TimeLockInfoDaoSession> {
  public TimeLockDaoMaster(SQLiteDatabase db) {
    super(db, TimeLockInfoDao.class, TimeLockInfoDaoSession::new);
  }
}
