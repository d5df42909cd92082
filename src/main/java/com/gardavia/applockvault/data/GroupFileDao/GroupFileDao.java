/*
 * DAO for GroupFile rows in table GROUP_FILE; all mapping is done by EntityDao.
 */
package com.gardavia.applockvault.data.GroupFileDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.GroupFile;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupFileDao extends EntityDao<GroupFile> {
  public static final String TABLENAME = "GROUP_FILE";

  /**
   * Ordinals fix the column order, and the names have to match GroupFile's fields, because
   * EntityDao looks fields up by these names.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property GroupId = new Property(1, int.class, "groupId", false, "GROUP_ID");
  }

  public GroupFileDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, GroupFile.class);
  }
}
