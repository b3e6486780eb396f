/*
 * Copies captured files into the shared gallery on a background thread and passes the resulting
 * content URIs to the callback on the main thread. For each path it works out a display name, an
 * image or video choice from the MIME type, and an album folder named after the app label. Below
 * API 29 it writes into the public Pictures or Movies folder and registers the file with
 * MediaStore; from 29 on it inserts a pending MediaStore row, streams the bytes into it and then
 * clears the pending flag. The context is held weakly so the task does not keep it alive.
 */
package com.zomato.android.zmediakit.photos.photos.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity;
import com.zomato.android.zmediakit.utils.FileUtils;
import com.zomato.ui.atomiclib.init.AtomicLibUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class SaveMediaTask extends AsyncTask<Void, Void, ArrayList<String>> {

  public final ArrayList<String> paths;
  public final WeakReference<Context> contextRef;
  public final CameraActivity.ResultListener callback;

  public SaveMediaTask(ArrayList<String> paths,
      CameraActivity.ResultListener callback, Context context) {
    this.paths = paths;
    this.callback = callback;
    this.contextRef = new WeakReference<>(context);
  }

  @Override public final ArrayList<String> doInBackground(Void... voids) {
    int count = paths.size();
    ArrayList<String> resultList = new ArrayList<>(count);

    Reference<Context> temp = this.contextRef;

    for (int i = 0; i < count; i++) {
      String sourcePath = paths.get((i));

      // Once the context is gone, the path is skipped and nothing is added, so the result can be
      // shorter than paths and no longer line up with it by index.
      if (temp != null && temp.get() != null) {
        Context context = temp.get();

        // The display name is the last path segment, e.g. "/cache/Camera_x.jpg" gives
        // "Camera_x.jpg".
        String[] split = Uri.parse(sourcePath).getPath().split(File.separator);
        String displayName = split[split.length - 1];
        String mediaPath = null;

        if (sourcePath != null) {
          ContentResolver cr = context.getContentResolver();
          ContentValues cv = new ContentValues();

          // DATE_ADDED takes seconds, while DATE_TAKEN below is given in milliseconds.
          long tsLong = System.currentTimeMillis() / 1000;

          boolean isImage;

          String label;
          // A label that fails to load is logged and treated as blank.
          try {
            label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
          } catch (Throwable t) {
            AtomicLibUtils.logException(t);
            label = "";
          }

          // Checks code point by code point, so an empty label or one that is all whitespace
          // counts as blank, and the folder then falls back to "PhotoBox".
          boolean isBlank = true;
          if (!label.isEmpty()) {
            int len = label.length();
            int offset = 0;
            while (offset < len) {
              int codepoint = label.codePointAt(offset);
              if (!Character.isWhitespace(codepoint)) {
                isBlank = false;
                break;
              }
              offset += Character.charCount(codepoint);
            }
          }
          final String appName = (isBlank) ? "PhotoBox" : label;
          Uri uri = null;
          try {
            Uri contentUri;
            File file = new File(Uri.parse(sourcePath).getPath());
            String mimeType = FileUtils.FileUtilsHelper.getMimeType(context, Uri.parse(sourcePath));

            // String.valueOf turns a null MIME type into "null", so an unknown type is handled as
            // video; ignoreCase is false, so the match is case-sensitive.
            isImage = StringsKt.startsWith(String.valueOf(mimeType), "image", false);
            // Prepare meta data
            cv.put(MediaStore.Images.ImageColumns.DATE_ADDED, tsLong);
            cv.put(MediaStore.Images.ImageColumns.TITLE, displayName);
            cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
            // With inJustDecodeBounds only the header is read, for width and height, with no
            // pixels allocated; when a file can't be decoded, outWidth is set to -1.
            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            bmpOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bmpOptions);
            cv.put(MediaStore.Images.ImageColumns.WIDTH, bmpOptions.outWidth);
            cv.put(MediaStore.Images.ImageColumns.HEIGHT, bmpOptions.outHeight);

            // Below API 29 the file is written straight into public storage and recorded through
            // the DATA column; from 29 on, MediaStore places it through RELATIVE_PATH.
            if (Build.VERSION.SDK_INT < 29) {
              // before android Q
              File dumpPath;
              if (isImage) {
                dumpPath = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/" + appName);
              } else {
                dumpPath = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "/" + appName);
              }
              if (!dumpPath.exists()) {
                dumpPath.mkdirs();
              }
              String path = dumpPath.getPath() + File.separator + displayName;
              // copyStream closes both streams itself, and these finally blocks close them again.
              FileOutputStream targetImageUri = new FileOutputStream(path);
              try {
                FileInputStream fd = new FileInputStream(file);
                try {
                  MediaUtils.copyStream(fd, targetImageUri);
                } finally {
                  fd.close();
                }
              } finally {
                targetImageUri.close();
              }

              File finalFile = new File(path);
              cv.put(MediaStore.Images.ImageColumns.DATA, finalFile.getAbsolutePath());

              if (isImage) {
                uri = context.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
              } else {
                uri = context.getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
              }

              file.delete();
            } else {
              // from android Q
              cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
              if (isImage) {
                cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + appName);
              } else {
                cv.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + appName);
              }
              // IS_PENDING 1 keeps the row hidden from other apps until the bytes are written; it
              // is reset to 0 after the copy.
              cv.put(MediaStore.MediaColumns.IS_PENDING, 1);

              if (isImage) {
                contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
              } else {
                contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
              }

              // insert can return null, and then nothing is written and this path's result stays
              // null.
              uri = cr.insert(contentUri, cv);

              if (uri != null) {
                try {
                  OutputStream stream = cr.openOutputStream(uri);
                  try {
                    FileInputStream fd = new FileInputStream(file);
                    try {
                      MediaUtils.copyStream(fd, stream);
                    } finally {
                      fd.close();
                    }
                  } finally {
                    if (stream != null) {
                      stream.close();
                    }
                  }

                  cv.clear();
                  cv.put(MediaStore.MediaColumns.IS_PENDING, 0);
                  cr.update(uri, cv, null, null);

                  file.delete();
                } catch (IOException e) {
                  AtomicLibUtils.logException(e);
                  // On an I/O failure the pending row is deleted so no empty entry is left, and
                  // the result for this path becomes null.
                  cr.delete(uri, null, null);
                  uri = null;
                }
              }
            }
          } catch (IOException e) {
            // A failure before a URI is set leaves mediaPath null for this path.
            AtomicLibUtils.logException(e);
          }
          if (uri != null) {
            mediaPath = uri.toString();
          }
        }

        // A null is added for any path that failed, so there is one entry for each path processed
        // while the context was alive.
        resultList.add(mediaPath);
      }
    }
    return resultList;
  }

  /**
   * This runs on the main thread; the parameter hides the paths field and holds the URI strings,
   * not the sources.
   */
  @Override public final void onPostExecute(ArrayList<String> paths) {
    callback.onResult(paths);
  }

}
