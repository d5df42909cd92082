/*
 * Session of the group-video store, exposing its single DAO as a GroupVideoDao.
 */
package com.gardavia.applockvault.data.GroupVideoDao;

import com.gardavia.applockvault.data.StoreMaster;

public class GroupVideoDaoSession extends StoreMaster.Session {
  GroupVideoDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public GroupVideoDao getGroupVideoDao() {
    return (GroupVideoDao) dao;
  }
}
