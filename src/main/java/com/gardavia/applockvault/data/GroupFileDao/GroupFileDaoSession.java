/*
 * Session of the group-file store, exposing its single DAO as a GroupFileDao.
 */
package com.gardavia.applockvault.data.GroupFileDao;

import com.gardavia.applockvault.data.StoreMaster;

public class GroupFileDaoSession extends StoreMaster.Session {
  GroupFileDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public GroupFileDao getGroupFileDao() {
    return (GroupFileDao) dao;
  }
}
