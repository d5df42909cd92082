/*
 * Maps TimeLockEntry to the TIME_LOCK_INFO table and leaves the data work to EntityDao.
 */
package com.gardavia.applockvault.data.TimeLockInfoDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.TimeLockEntry;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class TimeLockInfoDao extends EntityDao<TimeLockEntry> {
  public static final String TABLENAME = "TIME_LOCK_INFO";

  /**
   * Ordinals 0 to 2 give the column order; only Id is the primary key, stored in the _id column,
   * and the other two use upper-case column names.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TimeManagerId = new Property(1, int.class, "timeManagerId", false, "TIME_MANAGER_ID");
    public static final Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
  }

  public TimeLockInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, TimeLockEntry.class);
  }
}
