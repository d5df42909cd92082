/*
 * Looks up TimeManagerEntry rows in a database named "timemanagerinfo". getAppsWithLockStatus
 * builds the full app list from AppLockChecker and marks each app as locked or not from the
 * TimeLockRepository links for a given manager. The TimeLockRepository is created lazily and kept
 * for later calls.
 */
package com.gardavia.applockvault.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.data.AppLockInfo;
import com.gardavia.applockvault.data.TimeLockEntry;
import com.gardavia.applockvault.data.TimeManagerEntry;
import com.gardavia.applockvault.data.TimeManagerInfoDao.TimeManagerDaoMaster;
import com.gardavia.applockvault.data.TimeManagerInfoDao.TimeManagerDatabaseHelper;
import com.gardavia.applockvault.data.TimeManagerInfoDao.TimeManagerInfoDao;
import com.gardavia.applockvault.data.TimeManagerInfoDao.TimeManagerInfoDaoSession;

import java.util.Collections;
import java.util.List;

public class TimeManagerRepository {
    private Context context = null;
    private TimeManagerInfoDaoSession daoSession = null;
    private TimeManagerInfoDao timeManagerInfoDao = null;
    private TimeLockRepository timeLockRepository = null;

    public TimeManagerRepository(Context context)
    {
        this.context = context;
        this.initDatabase(this.context);
    }

    /**
     * Returns the first row whose Id equals id, or null when none matches or the DAO is missing.
     */
    public TimeManagerEntry getTimeManagerById(long id) {
        TimeManagerEntry entry = null;

        if(this.timeManagerInfoDao != null) {
            List<TimeManagerEntry> entries = this.timeManagerInfoDao.queryBuilder().where(TimeManagerInfoDao.Properties.Id.eq(id)).list();

            for(TimeManagerEntry e: entries) {
                entry = e;
                break;
            }
        }

        return entry;
    }

    /**
     * Builds a fresh checker on every call, the TimeLockRepository on the first. The AppLockInfo
     * objects are changed in place and sorted before being returned.
     */
    public List<AppLockInfo> getAppsWithLockStatus(TimeManagerEntry entry) {
        AppLockChecker checker = new AppLockChecker(this.context);
        checker.init();
        List<AppLockInfo> apps = checker.getAllApps();

        if(this.timeLockRepository == null) {
            this.timeLockRepository = new TimeLockRepository(this.context);
        }
        List<TimeLockEntry> entries = this.timeLockRepository.getLocksForTimeManager(entry);

        // An app is marked locked when any link's package name equals its own. This overwrites
        // whatever lock flag getAllApps set. For example, links for A and B with apps A and C mark
        // A locked and C unlocked. The cost is apps times links.
        for(AppLockInfo info: apps) {
            boolean locked = false;
            for (TimeLockEntry timeLockEntry: entries) {
                if (timeLockEntry.getPackageName().equals(info.getPackageName())) {
                    locked = true;
                    break;
                }
            }

            info.setLocked(locked);
        }

        // Sorts the list in place using AppLockApplication.appComparator.
        Collections.sort(apps, AppLockApplication.appComparator);

        return apps;
    }

    /**
     * Opens the database only while timeManagerInfoDao is null, so calling it again after a
     * successful open does nothing.
     */
    public void initDatabase(Context context) {
        if(this.timeManagerInfoDao == null) {
            TimeManagerDatabaseHelper helper = new TimeManagerDatabaseHelper(context, "timemanagerinfo", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            TimeManagerDaoMaster daoMaster = new TimeManagerDaoMaster(db);
            this.daoSession = daoMaster.newSession();
            this.timeManagerInfoDao = this.daoSession.getTimeManagerInfoDao();
        }
    }
}
