/*
 * Maps TimeManagerEntry to the TIME_MANAGER_INFO table and leaves the data work to EntityDao.
 */
package com.gardavia.applockvault.data.TimeManagerInfoDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.TimeManagerEntry;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class TimeManagerInfoDao extends EntityDao<TimeManagerEntry> {
  public static final String TABLENAME = "TIME_MANAGER_INFO";

  /**
   * There is a single property: the primary key id at ordinal 0, stored in the _id column; this
   * DAO declares no other properties.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
  }

  public TimeManagerInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, TimeManagerEntry.class);
  }
}
