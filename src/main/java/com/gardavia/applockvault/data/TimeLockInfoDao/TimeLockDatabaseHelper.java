/*
 * Opens a time lock database under the given name; on first creation TableOpenHelper builds the
 * TIME_LOCK_INFO table of TimeLockInfoDao.
 */
package com.gardavia.applockvault.data.TimeLockInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class TimeLockDatabaseHelper extends TableOpenHelper {
  public TimeLockDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, TimeLockInfoDao.class);
  }
}
