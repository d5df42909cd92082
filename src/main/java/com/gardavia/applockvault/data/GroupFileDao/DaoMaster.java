/*
 * Master of the group-file store; it registers GroupFileDao and builds GroupFileDaoSession
 * instances.
 */
package com.gardavia.applockvault.data.GroupFileDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class DaoMaster extends StoreMaster<GroupFileDaoSession> {
  public DaoMaster(SQLiteDatabase db) {
    super(db, GroupFileDao.class, GroupFileDaoSession::new);
  }
}
