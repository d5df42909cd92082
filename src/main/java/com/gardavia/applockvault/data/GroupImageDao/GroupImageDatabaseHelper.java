/*
 * Database helper of the group-image store: it passes the context, name and cursor factory to
 * TableOpenHelper together with GroupImageDao.
 */
package com.gardavia.applockvault.data.GroupImageDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class GroupImageDatabaseHelper extends TableOpenHelper {
  public GroupImageDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, GroupImageDao.class);
  }
}
