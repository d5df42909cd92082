/*
 * Reads GroupFile rows for one group id from their own database, whose path comes from
 * FileHelper.getDatabasePath with the name "groupfile". The constructor opens the database right
 * away through initDatabase. getFilesByGroup returns an empty list when the DAO was never set.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.FileHelper;
import com.gardavia.applockvault.data.GroupFile;
import com.gardavia.applockvault.data.GroupFileDao.DaoMaster;
import com.gardavia.applockvault.data.GroupFileDao.GroupFileDao;
import com.gardavia.applockvault.data.GroupFileDao.GroupFileDaoSession;
import com.gardavia.applockvault.data.GroupFileDao.GroupFileDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupFileRepository {
  private Context context;

  private GroupFileDaoSession daoSession = null;
  private GroupFileDao groupFileDao = null;

  public GroupFileRepository(Context context) {
    this.context = context;
    this.initDatabase();
  }

  /**
   * Returns every row whose GroupId equals id, or an empty list when there is no DAO.
   */
  public List<GroupFile> getFilesByGroup(int id) {
    List<GroupFile> groupFiles = new ArrayList<>();
    if (groupFileDao != null) {
      groupFiles = groupFileDao.queryBuilder().where(GroupFileDao.Properties.GroupId.eq(id)).list();
    }
    return groupFiles;
  }

  /**
   * Opens the database only while groupFileDao is null, so calling it again after a successful
   * open does nothing. getWritableDatabase can create the file on first use.
   */
  public void initDatabase() {
    if (this.groupFileDao == null) {
      GroupFileDatabaseHelper helper = new GroupFileDatabaseHelper(this.context, FileHelper.getDatabasePath(this.context, "groupfile"), null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      this.daoSession = daoMaster.newSession();
      this.groupFileDao = this.daoSession.getGroupFileDao();
    }
  }
}
