/*
 * greenDAO DAO that maps any entity by reflection. At construction it matches each Property to the
 * entity field of the same name and stores the fields by ordinal. Reads and binds then walk those
 * fields in ordinal order, which is also the column order, and field 0 holds the Long key.
 * createTable builds the matching table from the same Properties.
 */
package com.gardavia.applockvault.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;

/**
 * The greenDAO mapping of every store: each of the DAO's Properties is the entity field of the
 * same name, the first being the Long primary key.
 */
public abstract class EntityDao<T> extends AbstractDao<T, Long> {
  private final Class<T> type;
  /**
   * Indexed by Property ordinal, so fields[i] maps to column i after the cursor offset.
   */
  private final Field[] fields;

  protected EntityDao(DaoConfig config, AbstractDaoSession daoSession, Class<T> type) {
    super(config, daoSession);
    this.type = type;
    fields = new Field[config.properties.length];
    try {
      for (Property property : config.properties) {
        // Entity fields are private, so access is opened once here. A Property name with no
        // matching field fails as DaoException when the DAO is built.
        fields[property.ordinal] = type.getDeclaredField(property.name);
        fields[property.ordinal].setAccessible(true);
      }
    } catch (NoSuchFieldException e) {
      throw new DaoException(e);
    }
  }

  /** Creates the table of a DAO, a column for each of its Properties. */
  public static void createTable(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
    DaoConfig config = new DaoConfig(new StandardDatabase(db), daoClass);
    // Property 0 is always the key, written as SQLite's rowid alias, so the loop starts at 1.
    String columns = "\"_id\" INTEGER PRIMARY KEY";
    for (int i = 1; i < config.properties.length; i++) {
      // String becomes TEXT and every other type INTEGER. For LookMyPrivateDao this gives ("_id"
      // INTEGER PRIMARY KEY,"PACKAGE_NAME" TEXT).
      columns += ",\"" + config.properties[i].columnName + (config.properties[i].type == String.class ? "\" TEXT" : "\" INTEGER");
    }
    // IF NOT EXISTS leaves an existing table unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS \"" + config.tablename + "\" (" + columns + ")");
  }

  @Override
  protected T readEntity(Cursor cursor, int offset) {
    try {
      // Every entity needs a no-argument constructor to be created here.
      T entity = type.getDeclaredConstructor().newInstance();
      readEntity(cursor, entity, offset);
      return entity;
    } catch (ReflectiveOperationException e) {
      throw new DaoException(e);
    }
  }

  @Override
  protected Long readKey(Cursor cursor, int offset) {
    // A null key column yields null rather than 0.
    return cursor.isNull(offset) ? null : cursor.getLong(offset);
  }

  @Override
  protected void readEntity(Cursor cursor, T entity, int offset) {
    for (int i = 0; i < fields.length; i++) {
      // int fields are read with getInt; every other non-String field, such as the Long key or a
      // long size, with getLong.
      Class<?> fieldType = fields[i].getType();
      int column = offset + i;
      set(entity, i, cursor.isNull(column) ? null : fieldType == String.class ? cursor.getString(column)
          : fieldType == int.class ? (Object) cursor.getInt(column) : (Object) cursor.getLong(column));
    }
  }

  @Override
  protected void bindValues(DatabaseStatement stmt, T entity) {
    // Clearing removes the previous entity's values, so a null field binds as SQL NULL.
    stmt.clearBindings();
    for (int i = 0; i < fields.length; i++) {
      Object value = get(entity, i);
      if (value instanceof String) {
        // SQLite bind indices start at 1, hence i + 1.
        stmt.bindString(i + 1, (String) value);
      } else if (value != null) {
        // int and long fields both bind as long.
        stmt.bindLong(i + 1, ((Number) value).longValue());
      }
    }
  }

  @Override
  protected void bindValues(SQLiteStatement stmt, T entity) {
    // Wraps the raw statement so both overloads share one binding path.
    bindValues(new StandardDatabaseStatement(stmt), entity);
  }

  /**
   * After an insert, the row id chosen by SQLite is written into field 0, so an entity inserted
   * with a null id gets its key.
   */
  @Override
  protected Long updateKeyAfterInsert(T entity, long rowId) {
    set(entity, 0, rowId);
    return rowId;
  }

  @Override
  protected Long getKey(T entity) {
    // Field 0 has to be a Long, as the cast requires.
    return entity == null ? null : (Long) get(entity, 0);
  }

  @Override
  protected boolean hasKey(T entity) {
    return getKey(entity) != null;
  }

  @Override
  protected boolean isEntityUpdateable() {
    return true;
  }

  private Object get(T entity, int index) {
    try {
      return fields[index].get(entity);
    } catch (IllegalAccessException e) {
      throw new DaoException(e);
    }
  }

  private void set(T entity, int index, Object value) {
    try {
      fields[index].set(entity, value);
    } catch (IllegalAccessException e) {
      throw new DaoException(e);
    }
  }
}
