/*
 * Master of the group-video store; it registers GroupVideoDao and builds GroupVideoDaoSession
 * instances.
 */
package com.gardavia.applockvault.data.GroupVideoDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class DaoMaster extends StoreMaster<GroupVideoDaoSession> {
  public DaoMaster(SQLiteDatabase db) {
    super(db, GroupVideoDao.class, GroupVideoDaoSession::new);
  }
}
