/*
 * Database helper of the group-video store: it passes the context, name and cursor factory to
 * TableOpenHelper together with GroupVideoDao.
 */
package com.gardavia.applockvault.data.GroupVideoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class GroupVideoDatabaseHelper extends TableOpenHelper {
  public GroupVideoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, GroupVideoDao.class);
  }
}
