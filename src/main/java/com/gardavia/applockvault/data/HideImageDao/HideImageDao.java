/*
 * DAO for HiddenImage rows in table HIDDEN_IMAGE; all mapping is done by EntityDao.
 */
package com.gardavia.applockvault.data.HideImageDao;

import com.gardavia.applockvault.data.EntityDao;
import com.gardavia.applockvault.data.HiddenImage;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class HideImageDao extends EntityDao<HiddenImage> {
  public static final String TABLENAME = "HIDDEN_IMAGE";

  /**
   * Ordinals fix the column order, so hiddenPath, ordinal 6, is read from cursor column offset +
   * 6. The names have to match HiddenImage's fields. createTable makes the five String columns
   * TEXT and the rest INTEGER.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property GroupId = new Property(1, int.class, "groupId", false, "GROUP_ID");
    public static final Property Name = new Property(2, String.class, "name", false, "NAME");
    public static final Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
    public static final Property MimeType = new Property(4, String.class, "mimeType", false, "MIME_TYPE");
    public static final Property OriginalPath = new Property(5, String.class, "originalPath", false, "ORIGINAL_PATH");
    public static final Property HiddenPath = new Property(6, String.class, "hiddenPath", false, "HIDDEN_PATH");
    /**
     * size and time are long fields, bound as long and read back with getLong.
     */
    public static final Property Size = new Property(7, long.class, "size", false, "SIZE");
    public static final Property Time = new Property(8, long.class, "time", false, "TIME");
  }

  public HideImageDao(DaoConfig config, AbstractDaoSession daoSession) {
    super(config, daoSession, HiddenImage.class);
  }
}
