/*
 * Session of the group-image store, exposing its single DAO as a GroupImageDao.
 */
package com.gardavia.applockvault.data.GroupImageDao;

import com.gardavia.applockvault.data.StoreMaster;

public class GroupImageDaoSession extends StoreMaster.Session {
  GroupImageDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public GroupImageDao getGroupImageDao() {
    return (GroupImageDao) dao;
  }
}
