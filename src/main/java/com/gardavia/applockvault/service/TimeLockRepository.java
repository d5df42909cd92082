/*
 * Links time-manager entries to app packages in a database named "timelockinfo". Each
 * TimeLockEntry row holds a time-manager id and a package name. The methods add a link, remove one
 * link, remove every link for a package, and list the links for one manager. Each returns false,
 * or an empty list, when the DAO was never set.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.data.TimeLockEntry;
import com.gardavia.applockvault.data.TimeLockInfoDao.TimeLockDaoMaster;
import com.gardavia.applockvault.data.TimeLockInfoDao.TimeLockDatabaseHelper;
import com.gardavia.applockvault.data.TimeLockInfoDao.TimeLockInfoDao;
import com.gardavia.applockvault.data.TimeLockInfoDao.TimeLockInfoDaoSession;
import com.gardavia.applockvault.data.TimeManagerEntry;

import java.util.ArrayList;
import java.util.List;

public class TimeLockRepository {

    private Context context = null;
    private TimeLockInfoDaoSession daoSession = null;
    private TimeLockInfoDao timeLockInfoDao = null;

    public TimeLockRepository(Context context)
    {
        this.context = context;
        this.initDatabase(this.context);
    }

    /**
     * Takes its own Context argument; the constructor passes the one it stores. Opens the database
     * only while timeLockInfoDao is null.
     */
    public void initDatabase(Context context) {
        if(this.timeLockInfoDao == null) {
            TimeLockDatabaseHelper helper = new TimeLockDatabaseHelper(context, "timelockinfo", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            TimeLockDaoMaster daoMaster = new TimeLockDaoMaster(db);
            this.daoSession = daoMaster.newSession();
            this.timeLockInfoDao = this.daoSession.getTimeLockInfoDao();
        }
    }

    /**
     * Deletes the package's rows for every time manager, not just one. Returns true even when no
     * row matched. Cached entities stay attached to the session.
     */
    public boolean removeLocksForPackage(String packageName) {
        if(this.timeLockInfoDao != null) {
            this.timeLockInfoDao.queryBuilder().where(TimeLockInfoDao.Properties.PackageName.eq(packageName))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        }
        return false;
    }

    public boolean addLock(String packageName, TimeManagerEntry entry) {
        if(this.timeLockInfoDao != null) {
            // The manager's Long id is narrowed with intValue, so a null id throws
            // NullPointerException. No check is made for an existing pair, so adding the same pair
            // twice stores two rows.
            TimeLockEntry timeLockEntry = new TimeLockEntry(null, entry.getId().intValue(), packageName);
            this.timeLockInfoDao.insert(timeLockEntry);
            return true;
        }
        return false;
    }

    /**
     * Deletes rows only where both the manager id and the package match, so every duplicate of
     * that pair goes at once. Returns true whenever the DAO exists.
     */
    public boolean removeLock(String packageName, TimeManagerEntry entry) {
        if(this.timeLockInfoDao != null) {
            this.timeLockInfoDao.queryBuilder()
                    .where(TimeLockInfoDao.Properties.TimeManagerId.eq(entry.getId().intValue()),
                            TimeLockInfoDao.Properties.PackageName.eq(packageName))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            return true;
        }
        return false;
    }

    /**
     * Matches on the same int-narrowed id that addLock stores.
     */
    public List<TimeLockEntry> getLocksForTimeManager(TimeManagerEntry entry) {
        List<TimeLockEntry> timeLockEntries = new ArrayList<>();
        if(this.timeLockInfoDao != null) {
            timeLockEntries = this.timeLockInfoDao.queryBuilder().where(TimeLockInfoDao.Properties.TimeManagerId.eq(entry.getId().intValue())).list();
        }
        return timeLockEntries;
    }
}
