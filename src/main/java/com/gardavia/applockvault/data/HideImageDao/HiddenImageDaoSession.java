/*
 * Session of the hidden-image store, exposing its single DAO as a HideImageDao.
 */
package com.gardavia.applockvault.data.HideImageDao;

import com.gardavia.applockvault.data.StoreMaster;

public class HiddenImageDaoSession extends StoreMaster.Session {
  HiddenImageDaoSession(StoreMaster<?> master) {
    super(master);
  }

  public HideImageDao getHideImageDao() {
    return (HideImageDao) dao;
  }
}
