/*
 * Master of the hidden-image store; it registers HideImageDao and builds HiddenImageDaoSession
 * instances.
 */
package com.gardavia.applockvault.data.HideImageDao;

import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.StoreMaster;

public class DaoMaster extends StoreMaster<HiddenImageDaoSession> {
  public DaoMaster(SQLiteDatabase db) {
    super(db, HideImageDao.class, HiddenImageDaoSession::new);
  }
}
