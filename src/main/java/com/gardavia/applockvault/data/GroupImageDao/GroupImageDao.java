/*
 * DAO for GroupImage rows in table GROUP_IMAGE; all mapping is done by EntityDao.
 */
package com.gardavia.applockvault.data.GroupImageDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.GroupImage;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupImageDao extends EntityDao<GroupImage> {
  public static final String TABLENAME = "GROUP_IMAGE";

  /**
   * Ordinals fix the column order, and the names have to match GroupImage's fields, because
   * EntityDao looks fields up by these names.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property GroupId = new Property(1, int.class, "groupId", false, "GROUP_ID");
  }

  public GroupImageDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, GroupImage.class);
  }
}
