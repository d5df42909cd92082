/*
 * Master of the group-image store; it registers GroupImageDao and builds GroupImageDaoSession
 * instances.
 */
package com.gardavia.applockvault.data.GroupImageDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class DaoMaster extends StoreMaster<GroupImageDaoSession> {
  public DaoMaster(SQLiteDatabase db) {
    super(db, GroupImageDao.class, GroupImageDaoSession::new);
  }
}
