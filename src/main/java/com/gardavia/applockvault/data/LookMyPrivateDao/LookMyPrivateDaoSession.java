/*
 * Session of the intruder-record store, exposing its single DAO as a LookMyPrivateDao.
 */
package com.gardavia.applockvault.data.LookMyPrivateDao;

import com.gardavia.applockvault.data.StoreMaster;

public class LookMyPrivateDaoSession extends StoreMaster.Session {
  LookMyPrivateDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public LookMyPrivateDao getLookMyPrivateDao() {
    return (LookMyPrivateDao) dao;
  }
}
