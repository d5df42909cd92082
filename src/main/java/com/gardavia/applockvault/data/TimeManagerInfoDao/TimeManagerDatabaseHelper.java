/*
 * Opens a time manager database under the given name; on first creation TableOpenHelper builds the
 * TIME_MANAGER_INFO table of TimeManagerInfoDao.
 */
package com.gardavia.applockvault.data.TimeManagerInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class TimeManagerDatabaseHelper extends TableOpenHelper {
  public TimeManagerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, TimeManagerInfoDao.class);
  }
}
