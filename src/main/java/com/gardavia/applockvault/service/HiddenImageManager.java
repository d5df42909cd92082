/*
 * Hides gallery images by renaming each file in its own directory, storing a HiddenImage record in
 * the "hideimage" database and removing its MediaStore rows. Restoring reverses this: it renames
 * the file back, deletes the record and inserts a new MediaStore row. getHiddenImages lists one
 * group's records and passes those that ListUtils.findMissing reports to an ImageRestoreThread,
 * which runs deleteHiddenImage on each. listGalleryImages reads MediaStore images and drops
 * excluded names and files under the private folder.
 */
package com.gardavia.applockvault.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.gardavia.applockvault.FileHelper;
import com.gardavia.applockvault.data.HiddenImage;
import com.gardavia.applockvault.data.HideImageDao.DaoMaster;
import com.gardavia.applockvault.data.HideImageDao.HiddenImageDaoSession;
import com.gardavia.applockvault.data.HideImageDao.HideImageDao;
import com.gardavia.applockvault.data.HideImageDao.HideImageDatabaseHelper;
import com.gardavia.applockvault.model.ImageInfo;
import com.gardavia.applockvault.util.ListUtils;
import com.gardavia.applockvault.util.MediaFilters;
import com.gardavia.applockvault.util.PrivateFolderPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HiddenImageManager {
  private Context context;

  private HiddenImageDaoSession daoSession = null;
  private HideImageDao hideImageDao = null;

  public HiddenImageManager(Context context) {
    this.context = context;
    this.initDatabase();
  }

  /**
   * position is used as the GroupId filter. The list is returned without waiting for the
   * background thread.
   */
  public List<HiddenImage> getHiddenImages(int position) {
    List<HiddenImage> hiddenImages = new ArrayList<>();
    if (hideImageDao != null) {
      hiddenImages = hideImageDao.queryBuilder().where(HideImageDao.Properties.GroupId.eq(position)).list();

      List<HiddenImage> missingImages = ListUtils.findMissing(hiddenImages);
      if (missingImages.size() > 0) {
        new ImageRestoreThread(this, missingImages).start();
      }
    }

    return hiddenImages;
  }

  public void initDatabase() {
    if (this.hideImageDao == null) {
      HideImageDatabaseHelper helper = new HideImageDatabaseHelper(this.context, FileHelper.getDatabasePath(this.context, "hideimage"), null);
      SQLiteDatabase db = helper.getWritableDatabase();
      DaoMaster daoMaster = new DaoMaster(db);
      this.daoSession = daoMaster.newSession();
      this.hideImageDao = this.daoSession.getHideImageDao();
    }
  }

  /**
   * Needs an existing source file and a non-empty directory from FileHelper.getDirectory. The new
   * name is that directory, then the display name, then FileHelper.getExtension(). Returns true
   * only when the rename succeeds, the DAO exists and the insert gives a non-negative id, and
   * false otherwise.
   */
  public boolean hideImage(ImageInfo image, int group) {
    File sourceFile = new File(image.getPath());
    if (!sourceFile.exists())
      return false;

    String dirPath = FileHelper.getDirectory(image.getPath());
    if (dirPath.isEmpty())
      return false;

    File destFile = new File(dirPath + image.getDisplayName() + FileHelper.getExtension());
    if (sourceFile.renameTo(destFile) && hideImageDao != null) {
      // The record keeps both the original path and the hidden path, so restoreImage can rename
      // the file from one back to the other.
      HiddenImage hiddenImage = new HiddenImage(
        null,
        group,
        image.getTitle(),
        image.getDisplayName(),
        image.getMimeType(),
        image.getPath(),
        destFile.getPath(),
        image.getSize(),
        new Date().getTime()
      );

      long id = hideImageDao.insertOrReplace(hiddenImage);
      if (id >= 0) {
        // Removing the MediaStore and thumbnail rows happens only after the record is saved, so
        // the gallery stops listing the file only once it is tracked.
        deleteFromMediaStore(image);
        return true;
      }
    }

    return false;
  }

  /**
   * Returns false for null. The database and MediaStore are changed only when the rename back
   * succeeds.
   */
  public boolean restoreImage(HiddenImage image) {
    boolean result = false;
    if (image != null) {
      File hiddenFile = new File(image.getHiddenPath());
      File originalFile = new File(image.getOriginalPath());

      result = hiddenFile.renameTo(originalFile);
      if (result && hideImageDao != null) {
        hideImageDao.delete(image);
        insertIntoMediaStore(image);
      }

      return result;
    }

    return false;
  }

  private void insertIntoMediaStore(HiddenImage image) {
    ContentResolver cr = context.getContentResolver();

    File file = new File(image.getOriginalPath());
    ContentValues values = new ContentValues();
    // The title is the display name up to its last dot, e.g. "photo.1.jpg" gives "photo.1", or the
    // whole name when it has no dot.
    values.put(MediaStore.MediaColumns.TITLE, image.getDisplayName().replaceFirst("\\.[^.]*$", ""));
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, image.getDisplayName());
    values.put(MediaStore.MediaColumns.DATA, image.getOriginalPath());
    // MediaStore stores DATE_MODIFIED in seconds, while File.lastModified gives milliseconds. For
    // example, 5000 ms becomes 5.
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
    values.put(MediaStore.MediaColumns.SIZE, file.length());
    values.put(MediaStore.MediaColumns.MIME_TYPE, image.getMimeType());

    Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    if (uri != null) {
      // The new MediaStore id is set only on this in-memory object. Its database record was
      // already deleted in restoreImage.
      image.setId(ContentUris.parseId(uri));
    }
  }

  /**
   * Returns null when context is null or the query returns no cursor. The private-folder filter
   * applies only when hiding is enabled and a path is set. It is a substring test, so any path
   * containing that text is left out.
   */
  public List<?> listGalleryImages() {
    boolean filtered = PrivateFolderPrefs.isHidingEnabled();
    String path = PrivateFolderPrefs.getPrivatePath();

    if (path == null) {
      filtered = false;
    }

    if (context != null) {
      ContentResolver contentResolver = context.getContentResolver();

      Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
      if (cursor != null) {
        List<ImageInfo> imageList = new ArrayList<>();
        while (cursor.moveToNext()) {
          // Column indexes are looked up again for each row. getColumnIndexOrThrow throws if the
          // provider lacks a column.
          int colId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
          int colTitle = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
          int colPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          int colName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
          int colMimeType = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
          int colSize = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

          ImageInfo imageInfo = new ImageInfo(
            cursor.getInt(colId),
            cursor.getString(colTitle),
            cursor.getString(colName),
            cursor.getString(colMimeType),
            cursor.getString(colPath),
            cursor.getLong(colSize)
          );

          // Names that MediaFilters.isExcluded matches are skipped before the private-folder test.
          if (MediaFilters.isExcluded(imageInfo.getDisplayName())) {
            continue;
          }

          if (!filtered || !imageInfo.getPath().contains(path)) {
            imageList.add(imageInfo);
          }
        }

        cursor.close();
        return imageList;
      }
    }

    return null;
  }

  /**
   * Needs a non-empty hidden path. The record is deleted before the file, so if File.delete fails
   * the record is still gone and the method returns false. MediaStore rows whose DATA equals the
   * hidden path are removed only after the file delete succeeds.
   */
  public boolean deleteHiddenImage(HiddenImage image) {
    if (image.getHiddenPath() != null && !image.getHiddenPath().isEmpty()) {
      File file = new File(image.getHiddenPath());

      if (hideImageDao != null) {
        hideImageDao.delete(image);
      }

      if (file.delete()) {
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[] { image.getHiddenPath() });
        return true;
      }
    }

    return false;
  }

  /**
   * The same image id selects the row in the images table and, as IMAGE_ID, its rows in the
   * thumbnails table.
   */
  private void deleteFromMediaStore(ImageInfo image) {
    ContentResolver cr = this.context.getContentResolver();

    String selectionClause = MediaStore.Images.Media._ID + "=?";
    String[] args = new String[] { String.valueOf(image.getId()) };

    cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selectionClause, args);
    cr.delete(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.IMAGE_ID + "=?", args);
  }
}
