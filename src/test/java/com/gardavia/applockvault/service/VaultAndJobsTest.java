/*
 * Robolectric tests of the hidden-image vault, the two job services and the Picasso image loader.
 * The Media provider is registered under the "media" authority, where MediaStore URIs resolve. It
 * answers every query with its fixed rows and records deletes and the last insert, so a test can
 * check both what HiddenImageManager filters out and how it updates the media store as files move
 * into and out of the vault.
 */
package com.gardavia.applockvault.service;

import static android.provider.MediaStore.Images.Media.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.activity.LockMainActivity;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.model.ImageInfo;
import com.gardavia.applockvault.support.AppPrefs;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class VaultAndJobsTest {
  private final Application app = AppLockApplication.getInstance();

  /** MediaStore for the tests: it lists its rows and records what is deleted. */
  public static class Media extends ContentProvider {
    /**
     * Returned for every query whatever the URI, selection or order, so any filtering seen in a
     * result is done by the caller. Each array must follow the column order of the cursor below.
     */
    final List<Object[]> rows = new ArrayList<>();
    /**
     * Each entry is the URI's last segment and the first selection argument: a delete on the media
     * URI with argument 7 is stored as "media 7".
     */
    final List<String> deleted = new ArrayList<>();
    /**
     * Holds only the values of the latest insert.
     */
    ContentValues inserted;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(new String[] { _ID, TITLE, DATA, DISPLAY_NAME, MIME_TYPE, SIZE });
      rows.forEach(cursor::addRow);
      return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      deleted.add(uri.getLastPathSegment() + " " + args[0]);
      return 1;
    }

    @Override
    public boolean onCreate() { return true; }
    @Override
    public Uri insert(Uri uri, ContentValues values) { inserted = values; return null; }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    @Override
    public String getType(Uri uri) { return null; }
  }

  @Test
  public void galleryLeavesOutHiddenVaultedAndWhenHidingPrivateImages() {
    Media media = Robolectric.setupContentProvider(Media.class, "media");
    media.rows.add(new Object[] { 1, "a", "/sdcard/DCIM/a.jpg", "a.jpg", "image/jpeg", 10 });
    media.rows.add(new Object[] { 2, "b", "/sdcard/DCIM/.b.jpg", ".b.jpg", "image/jpeg", 10 });
    media.rows.add(new Object[] { 3, "c", "/sdcard/DCIM/c.jpg.vault", "c.jpg.vault", "image/jpeg", 10 });
    media.rows.add(new Object[] { 4, "d", "/sdcard/Private/d.jpg", "d.jpg", "image/jpeg", 10 });
    // Rows 1 and 4 are listed; the dot-prefixed name (row 2) and the .vault file (row 3) are left
    // out.
    assertEquals(2, new HiddenImageManager(app).listGalleryImages().size());
    AppPrefs prefs = new AppPrefs(app);
    prefs.setBoolean(R.string.pref_hide_private, true);
    // Once private images are hidden and the private path is set, row 4 under /sdcard/Private is
    // dropped too, leaving only a.jpg.
    prefs.setString(R.string.pref_private_path, "/sdcard/Private");
    List<?> images = new HiddenImageManager(app).listGalleryImages();
    assertEquals(1, images.size());
    assertEquals("a.jpg", ((ImageInfo) images.get(0)).getDisplayName());
  }

  @Test
  public void imageIsHiddenRestoredDeletedAndClearedWhenItsFileIsGone() throws Exception {
    Media media = Robolectric.setupContentProvider(Media.class, "media");
    File photo = new File(app.getCacheDir(), "p");
    File hidden = new File(app.getCacheDir(), "p.vault");
    assertTrue(photo.createNewFile());
    ImageInfo image = new ImageInfo(7, "p", "p", "image/jpeg", photo.getPath(), 0);
    HiddenImageManager manager = new HiddenImageManager(app);
    // Hiding renames p to p.vault and deletes the media and thumbnail rows for id 7.
    assertTrue(manager.hideImage(image, 2));
    assertTrue(hidden.exists() && !photo.exists());
    assertEquals(Arrays.asList("media 7", "thumbnails 7"), media.deleted);
    // The image was hidden in group 2, so group 1 lists nothing.
    assertTrue(manager.getHiddenImages(1).isEmpty());
    // A directory now stands where the file must go back, so the restore fails and the vault file
    // stays.
    assertTrue(photo.mkdir());
    assertFalse(manager.restoreImage(manager.getHiddenImages(2).get(0)));
    assertTrue(photo.delete() && hidden.exists());
    assertTrue(manager.restoreImage(manager.getHiddenImages(2).get(0)));
    assertTrue(photo.exists() && !hidden.exists());
    // The restore inserts a media row whose DATE_MODIFIED is in seconds: a lastModified of 1 700
    // 000 123 456 ms gives 1 700 000 123.
    assertEquals(photo.lastModified() / 1000, (long) media.inserted.getAsLong(DATE_MODIFIED));
    assertTrue(manager.getHiddenImages(2).isEmpty());
    assertTrue(manager.hideImage(image, 2));
    assertTrue(manager.deleteHiddenImage(manager.getHiddenImages(2).get(0)));
    // Entries 0 to 3 come from the two hides, since the restore deletes nothing. Entry 4 is this
    // delete, keyed by the vault path.
    assertEquals("media " + hidden.getPath(), media.deleted.get(4));
    assertFalse(hidden.exists());
    assertTrue(manager.getHiddenImages(2).isEmpty());
    // The original file went into the vault and was then deleted, so there is nothing left to
    // hide.
    assertFalse(manager.hideImage(image, 2));
    // The vault file is deleted behind the manager's back, yet the record is still listed once.
    assertTrue(photo.createNewFile() && manager.hideImage(image, 2) && hidden.delete());
    assertEquals(1, manager.getHiddenImages(2).size());
    // Checks every 50 ms, for up to 2 s, until the manager no longer lists the record whose file
    // is gone.
    for (int i = 0; i < 40 && !manager.getHiddenImages(2).isEmpty(); i++) {
      Thread.sleep(50);
    }
    assertTrue(manager.getHiddenImages(2).isEmpty());
  }

  @Test
  public void scheduledJobFinishesThroughJobFinishTask() {
    // AsyncTask work runs on the calling thread, so only the main-looper step is left for idle()
    // below.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    JobScheduleService service = Robolectric.buildService(JobScheduleService.class).create().get();
    // True means the job is still running when onStartJob returns; the finish arrives once the
    // main looper is idled.
    assertTrue(service.onStartJob(null));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(service).getIsJobFinished());
  }

  @Test
  public void dispatcherJobRunsInMyJobService() {
    // Setting up the activity schedules the job in GooglePlayDriver.scheduled. Nothing runs jobs
    // there, so the test runs the job by hand.
    Robolectric.buildActivity(LockMainActivity.class).setup();
    MyJobService service = Robolectric.buildService(MyJobService.class).create().get();
    assertFalse(service.onStartJob(GooglePlayDriver.scheduled.get("my-unique-tag-testtt")));
    // The job's extras are logged as key=value under the MyJobService tag.
    assertEquals("some_keyy=some_valuee", ShadowLog.getLogsForTag("MyJobService").get(0).msg);
  }

  @Test
  public void picassoLoaderPutsFileImageIntoView() throws Exception {
    // Registering PicassoProvider gives Picasso the context it needs to load images.
    Robolectric.setupContentProvider(PicassoProvider.class);
    File file = new File(app.getCacheDir(), "i.png");
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
    ImageView view = new ImageView(app);
    new PicassoImageLoader(app).loadImage("file://" + file.getPath(), view);
    // Sleeps in real time for Picasso's worker, then advances the main looper to deliver the
    // bitmap to the view, for up to 50 rounds.
    for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertNotNull(view.getDrawable());
  }
}
