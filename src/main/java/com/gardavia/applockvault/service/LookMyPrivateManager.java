/*
 * Stores LookMyPrivateItem rows in a database named "lookmyprivate", opened at construction. The
 * public fields let LookMyPrivateHandler save work posted from elsewhere: a caller sets
 * currentItem and pendingPackage, then sends message 1 to handler, which copies the package onto
 * the item and saves it through updateItem. Every DAO method does nothing, or reports failure,
 * when the DAO was never set.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.gardavia.applockvault.data.LookMyPrivateDao.DaoMaster;
import com.gardavia.applockvault.data.LookMyPrivateDao.LookMyPrivateDao;
import com.gardavia.applockvault.data.LookMyPrivateDao.LookMyPrivateDaoSession;
import com.gardavia.applockvault.data.LookMyPrivateDao.LookMyPrivateDatabaseHelper;
import com.gardavia.applockvault.data.LookMyPrivateItem;

import java.util.ArrayList;
import java.util.List;

public class LookMyPrivateManager {
  private Context context = null;
  private LookMyPrivateDaoSession daoSession = null;
  private LookMyPrivateDao lookMyPrivateDao = null;
  /**
   * Read by the handler when message 1 arrives. It is copied onto currentItem just before that
   * item is saved.
   */
  public String pendingPackage;
  /**
   * Message 1 is ignored while this is null.
   */
  public LookMyPrivateItem currentItem = null;
  public static int sequence = 1;
  /**
   * Built in a field initializer with Handler's no-argument constructor. It therefore runs on the
   * Looper of the thread that constructs the manager, and that thread must have a Looper.
   */
  public Handler handler = new LookMyPrivateHandler(this);

  public LookMyPrivateManager(Context context) {
    this.context = context;
    this.initDatabase();
  }

  /**
   * Returns -1 when either the DAO or item is null. Otherwise it returns the value from the DAO
   * insert.
   */
  public long insertItem(LookMyPrivateItem item) {
    long result = -1;
    if (this.lookMyPrivateDao != null && item != null) {
      result = this.lookMyPrivateDao.insert(item);
    }
    return result;
  }

  public void initDatabase() {
    if (this.lookMyPrivateDao == null) {
      LookMyPrivateDatabaseHelper helper = new LookMyPrivateDatabaseHelper(context, "lookmyprivate", null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      daoSession = daoMaster.newSession();
      lookMyPrivateDao = daoSession.getLookMyPrivateDao();
    }
  }

  public List<LookMyPrivateItem> getAllItems() {
    List<LookMyPrivateItem> items = new ArrayList<>();
    if (this.lookMyPrivateDao != null) {
      items =  this.lookMyPrivateDao.loadAll();
    }
    return items;
  }

  /**
   * insertOrReplace replaces the row that shares the item's key. The result is true whenever the
   * DAO exists, whatever the write did.
   */
  public boolean updateItem(LookMyPrivateItem item) {
    boolean result = false;
    if (this.lookMyPrivateDao != null) {
      this.lookMyPrivateDao.insertOrReplace(item);
      result = true;
    }
    return result;
  }

  /**
   * Removes every stored item. It does nothing without a DAO.
   */
  public void clearItems() {
    if (this.lookMyPrivateDao != null) {
      this.lookMyPrivateDao.deleteAll();
    }
  }
}
