/*
 * Database helper of the group-file store: it passes the context, name and cursor factory to
 * TableOpenHelper together with GroupFileDao.
 */
package com.gardavia.applockvault.data.GroupFileDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class GroupFileDatabaseHelper extends TableOpenHelper {
  public GroupFileDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, GroupFileDao.class);
  }
}
