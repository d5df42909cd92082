/*
 * Database helper of the intruder-record store: it passes the context, name and cursor factory to
 * TableOpenHelper together with LookMyPrivateDao.
 */
package com.gardavia.applockvault.data.LookMyPrivateDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TableOpenHelper;

public class LookMyPrivateDatabaseHelper extends TableOpenHelper {
  public LookMyPrivateDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory, LookMyPrivateDao.class);
  }
}
