/*
 * Reads GroupImage rows for one group id from their own database, whose path comes from
 * FileHelper.getDatabasePath with the name "groupimage". The constructor opens the database right
 * away through initDatabase. getImagesByGroup falls back to an empty list when the DAO was never
 * set.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.FileHelper;
import com.gardavia.applockvault.data.GroupImage;
import com.gardavia.applockvault.data.GroupImageDao.DaoMaster;
import com.gardavia.applockvault.data.GroupImageDao.GroupImageDao;
import com.gardavia.applockvault.data.GroupImageDao.GroupImageDaoSession;
import com.gardavia.applockvault.data.GroupImageDao.GroupImageDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupImageRepository {
  private Context context;

  private GroupImageDaoSession daoSession = null;
  private GroupImageDao groupImageDao = null;

  public GroupImageRepository(Context context) {
    this.context = context;
    this.initDatabase();
  }

  /**
   * Returns the query result directly when the DAO exists. Otherwise it returns the empty list
   * built first.
   */
  public List<GroupImage> getImagesByGroup(int id) {
    List<GroupImage> groupImages = new ArrayList<>();
    if (groupImageDao != null) {
      return groupImageDao.queryBuilder().where(GroupImageDao.Properties.GroupId.eq(id)).list();
    }
    return groupImages;
  }

  /**
   * Opens the database only while groupImageDao is null, so repeated calls after a successful open
   * do nothing. getWritableDatabase can create the file on first use.
   */
  public void initDatabase() {
    if (this.groupImageDao == null) {
      GroupImageDatabaseHelper helper = new GroupImageDatabaseHelper(this.context, FileHelper.getDatabasePath(this.context, "groupimage"), null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      this.daoSession = daoMaster.newSession();
      this.groupImageDao = this.daoSession.getGroupImageDao();
    }
  }
}
