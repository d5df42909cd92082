/*
 * Reads GroupVideo rows for one group id from their own database, whose path comes from
 * FileHelper.getDatabasePath with the name "groupvideo". The constructor opens the database right
 * away through initDatabase. getVideosByGroup returns an empty list when the DAO was never set.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.FileHelper;
import com.gardavia.applockvault.data.GroupVideo;
import com.gardavia.applockvault.data.GroupVideoDao.DaoMaster;
import com.gardavia.applockvault.data.GroupVideoDao.GroupVideoDao;
import com.gardavia.applockvault.data.GroupVideoDao.GroupVideoDaoSession;
import com.gardavia.applockvault.data.GroupVideoDao.GroupVideoDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupVideoRepository {
  private Context context;

  private GroupVideoDaoSession daoSession = null;
  private GroupVideoDao groupVideoDao = null;

  public GroupVideoRepository(Context context) {
    this.context = context;
    this.initDatabase();
  }

  /**
   * Returns every row whose GroupId equals id, or an empty list when there is no DAO.
   */
  public List<GroupVideo> getVideosByGroup(int id) {
    List<GroupVideo> groupVideos = new ArrayList<>();
    if (groupVideoDao != null) {
      groupVideos = groupVideoDao.queryBuilder().where(GroupVideoDao.Properties.GroupId.eq(id)).list();
    }

    return groupVideos;
  }

  /**
   * Opens the database only while groupVideoDao is null, so repeated calls after a successful open
   * do nothing. getWritableDatabase can create the file on first use.
   */
  public void initDatabase() {
    if (this.groupVideoDao == null) {
      GroupVideoDatabaseHelper helper = new GroupVideoDatabaseHelper(this.context, FileHelper.getDatabasePath(this.context, "groupvideo"), null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      this.daoSession = daoMaster.newSession();
      this.groupVideoDao = this.daoSession.getGroupVideoDao();
    }
  }
}
