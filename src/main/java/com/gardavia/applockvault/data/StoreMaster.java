/*
 * Shared greenDAO master for the single-DAO stores; each store's DaoMaster hands in its database,
 * DAO class and session constructor. The constructor registers the DAO, which builds its
 * DaoConfig. Each new Session clones that config, gives the clone its own session identity scope
 * and creates the DAO from it by reflection.
 */
package com.gardavia.applockvault.data;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.Function;

/**
 * The master of a store of one DAO: its sessions each hold a DAO with an identity scope.
 */
public class StoreMaster<S extends AbstractDaoSession> extends AbstractDaoMaster {
  private final Class<? extends AbstractDao<?, ?>> daoClass;
  private final Function<StoreMaster<S>, S> sessionFactory;

  protected StoreMaster(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass, Function<StoreMaster<S>, S> sessionFactory) {
    // Every store uses schema version 1.
    super(new StandardDatabase(db), 1);
    this.daoClass = daoClass;
    this.sessionFactory = sessionFactory;
    registerDaoClass(daoClass);
  }

  @Override
  public S newSession() {
    return sessionFactory.apply(this);
  }

  @Override
  public S newSession(IdentityScopeType type) {
    // The requested scope type is ignored; sessions always get a session identity scope.
    return newSession();
  }

  public static class Session extends AbstractDaoSession {
    protected final AbstractDao<?, ?> dao;

    protected Session(StoreMaster<?> master) {
      super(master.getDatabase());
      // Cloned so each session has its own identity scope and the registered config stays without
      // one.
      DaoConfig config = master.daoConfigMap.get(master.daoClass).clone();
      config.initIdentityScope(IdentityScopeType.Session);
      try {
        // Every DAO class needs a public constructor taking (DaoConfig, AbstractDaoSession).
        dao = master.daoClass.getConstructor(DaoConfig.class, AbstractDaoSession.class).newInstance(config, this);
      } catch (ReflectiveOperationException e) {
        throw new DaoException(e);
      }
    }
  }
}
