/*
 * Master of the intruder-record store; it registers LookMyPrivateDao and builds
 * LookMyPrivateDaoSession instances.
 */
package com.gardavia.applockvault.data.LookMyPrivateDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class DaoMaster extends StoreMaster<LookMyPrivateDaoSession> {
  public DaoMaster(SQLiteDatabase db) {
    super(db, LookMyPrivateDao.class, LookMyPrivateDaoSession::new);
  }
}
