/*
 * DAO for intruder records in table LOOK_MY_PRIVATE; all mapping is done by EntityDao.
 */
package com.gardavia.applockvault.data.LookMyPrivateDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.LookMyPrivateItem;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class LookMyPrivateDao extends EntityDao<LookMyPrivateItem> {
  public static final String TABLENAME = "LOOK_MY_PRIVATE";

  /**
   * packageName is the only data column, stored as TEXT. The names have to match
   * LookMyPrivateItem's fields.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
  }

  public LookMyPrivateDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, LookMyPrivateItem.class);
  }
}
