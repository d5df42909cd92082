/*
 * Subclasses only supply the DAO class; on first creation onCreate hands the new database and that
 * class to EntityDao.createTable, which builds the one table.
 */
package com.gardavia.applockvault.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;

/** Opens a store's database, creating the table of its DAO. */
public class TableOpenHelper extends SQLiteOpenHelper {
  private final Class<? extends AbstractDao<?, ?>> daoClass;

  public TableOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, Class<? extends AbstractDao<?, ?>> daoClass) {
    // The version is always 1, and onUpgrade leaves an existing table as it is.
    super(context, name, factory, 1);
    this.daoClass = daoClass;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    EntityDao.createTable(db, daoClass);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
