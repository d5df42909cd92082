/*
 * Robolectric tests of the greenDAO-backed stores: group files, images and videos filtered by
 * group id, time locks per time manager, time-manager lookup by id, and the intruder records kept
 * by LookMyPrivateManager. Rows are often written straight into a repository's private DAO through
 * insert, then read back through the repository's own query methods. Fresh repository instances
 * read what earlier ones wrote, which shows the rows are stored and not just held in the object.
 */
package com.gardavia.applockvault.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.data.*;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DataStoresTest {
  private final Application app = AppLockApplication.getInstance();

  /**
   * Looks up the DAO by field name through reflection, so renaming the field makes the test fail
   * at run time rather than at compile time.
   */
  @SafeVarargs
  private static <T> void insert(Object repository, String daoField, T... rows) {
    AbstractDao<T, ?> dao = ReflectionHelpers.getField(repository, daoField);
    for (T row : rows) {
      dao.insert(row);
    }
  }

  @Test
  public void groupStoresListOnlyTheRowsOfTheGroup() {
    GroupFileRepository files = new GroupFileRepository(app);
    insert(files, "groupFileDao", new GroupFile(null, 3), new GroupFile(null, 4), new GroupFile(null, 3));
    // Two of the three rows belong to group 3, so a fresh repository finds 2 of them.
    assertEquals(2, new GroupFileRepository(app).getFilesByGroup(3).size());
    GroupImageRepository images = new GroupImageRepository(app);
    insert(images, "groupImageDao", new GroupImage(null, 3), new GroupImage(null, 4));
    assertEquals(1, images.getImagesByGroup(3).size());
    GroupVideoRepository videos = new GroupVideoRepository(app);
    insert(videos, "groupVideoDao", new GroupVideo(null, 4), new GroupVideo(null, 3));
    assertEquals(1, videos.getVideosByGroup(3).size());
    // A group with no rows gives an empty list, not null.
    assertEquals(0, videos.getVideosByGroup(5).size());
  }

  @Test
  public void timeLocksAreAddedListedAndRemoved() {
    TimeLockRepository locks = new TimeLockRepository(app);
    TimeManagerEntry first = new TimeManagerEntry(1L);
    TimeManagerEntry second = new TimeManagerEntry(2L);
    locks.addLock("com.example.mail", first);
    locks.addLock("com.example.zed", first);
    // The same package can be locked under two managers; each pair is its own row.
    locks.addLock("com.example.mail", second);
    assertEquals(2, locks.getLocksForTimeManager(first).size());
    // Only the Zed row of the first manager goes; Mail stays under both managers.
    locks.removeLock("com.example.zed", first);
    assertEquals("com.example.mail", locks.getLocksForTimeManager(first).get(0).getPackageName());
    assertEquals(1, locks.getLocksForTimeManager(second).size());
    // Removes the package's rows under every manager, so both lists end empty.
    locks.removeLocksForPackage("com.example.mail");
    assertTrue(locks.getLocksForTimeManager(first).isEmpty());
    assertTrue(locks.getLocksForTimeManager(second).isEmpty());
  }

  @Test
  public void timeManagerIsFoundByIdOrNull() {
    TimeManagerRepository managers = new TimeManagerRepository(app);
    insert(managers, "timeManagerInfoDao", new TimeManagerEntry(5L));
    assertEquals(5L, managers.getTimeManagerById(5L).getId().longValue());
    // An id with no row gives null rather than an exception.
    assertNull(managers.getTimeManagerById(6L));
  }

  @Test
  public void intruderRecordsAreStoredRewrittenByTheHandlerAndCleared() {
    LookMyPrivateManager manager = new LookMyPrivateManager(app);
    LookMyPrivateItem item = new LookMyPrivateItem(null, "com.example.mail");
    assertTrue(manager.insertItem(item) > 0);
    // A null item is not stored and gives -1, while a stored row gives an id above 0.
    assertEquals(-1L, manager.insertItem(null));
    manager.currentItem = item;
    manager.pendingPackage = "com.example.zed";
    // The messages are sent as 2 then 1, and only run once the main looper is idled. Afterwards
    // there is still one record, now with the pending package, so the handler rewrote the current
    // item rather than adding a second one.
    manager.handler.sendEmptyMessage(2);
    manager.handler.sendEmptyMessage(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, new LookMyPrivateManager(app).getAllItems().size());
    assertEquals("com.example.zed", new LookMyPrivateManager(app).getAllItems().get(0).getPackageName());
    manager.clearItems();
    assertTrue(new LookMyPrivateManager(app).getAllItems().isEmpty());
  }
}
