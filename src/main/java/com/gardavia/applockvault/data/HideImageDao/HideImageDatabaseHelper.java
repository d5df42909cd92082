/*
 * Database helper of the hidden-image store: it passes the context, name and cursor factory to
 * TableOpenHelper together with HideImageDao.
 */
package com.gardavia.applockvault.data.HideImageDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class HideImageDatabaseHelper extends TableOpenHelper {
  public HideImageDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, HideImageDao.class);
  }
}
