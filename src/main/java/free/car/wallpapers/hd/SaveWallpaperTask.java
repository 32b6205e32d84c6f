/*
 * Saves the current wallpaper as <name>.png in the activity's wallpaperFile folder and then
 * announces the file to the media system. doInBackground reads the image from the loader's disk
 * cache if a cached file exists, or else downloads it again, and copies the stream into the file.
 * It returns null on any failure. onPostExecute shows an error or a saved message with the path,
 * then triggers a media scan by a route that depends on the Android version.
 */
package free.car.wallpapers.hd;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class SaveWallpaperTask
  extends AsyncTask<Void, Void, InputStream>
{
  /**
   * Set in doInBackground and read in onPostExecute to show the path and register the file, so it
   * must be assigned before onPostExecute runs.
   */
  File outputFile;
  final WallpaperFullActivity activity;
  
  SaveWallpaperTask(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  protected final InputStream doInBackground(Void... params)
  {
    return downloadWallpaperToFile();
  }
  
  private InputStream downloadWallpaperToFile()
  {
    InputStream input = null;
    if (!this.activity.wallpaperFile.exists()) {
      this.activity.wallpaperFile.mkdirs();
    }
    String name = this.activity.wallpaper.name;
    this.outputFile = new File(this.activity.wallpaperFile, name + ".png");
    // An earlier save under the same name is removed first, so the copy always starts from an
    // empty file.
    if (this.outputFile.exists()) {
      this.outputFile.delete();
    }
    try
    {
      // Use the cached copy if there is one, else fetch it again
      File cached = ImageLoader.getInstance().getDiskCache().get(this.activity.wallpaper.url);
      if ((cached != null) && (cached.exists())) {
        input = new FileInputStream(cached);
      } else {
        // A missing cache file or a cache entry whose file is gone both lead to a new download of
        // the wallpaper url.
        input = new BaseImageDownloader(this.activity).getStream(this.activity.wallpaper.url, null);
      }
      // Without a stream nothing is written, and onPostExecute shows the error.
      if (input == null) {
        return input;
      }
      try
      {
        OutputStream output = new FileOutputStream(this.outputFile);
        try
        {
          // Nested finally blocks close the output first and then the input, even when the copy
          // throws.
          IoUtils.copyStream(input, output, null);
        }
        finally
        {
          output.close();
        }
      }
      finally
      {
        input.close();
      }
    }
    catch (IOException | NullPointerException e)
    {
      // IOException and NullPointerException both end up here; input is set to null so
      // onPostExecute reports the error instead of success.
      e.printStackTrace();
      com.b.a.a_2.d().c.a(e);
      input = null;
    }
    // A non-null stream returned here is already closed. onPostExecute only reads null as a failed
    // save.
    return input;
  }
  
  @Override
  protected final void onPostExecute(InputStream result)
  {
    if (result == null)
    {
      Snackbar.make(this.activity.getWindow().findViewById(android.R.id.content), this.activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
      return;
    }
    Snackbar.make(this.activity.getWindow().findViewById(android.R.id.content), this.activity.getString(R.string.wallpaper_toast_saved) + this.outputFile.toString(), Snackbar.LENGTH_LONG).show();
    // Up to API 18 a MEDIA_MOUNTED broadcast for the file is sent; newer versions send a scan
    // request for the single file and also insert a MediaStore row with its path and image/png
    // type.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
    {
      this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(this.outputFile)));
    }
    else
    {
      this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.outputFile)));
      ContentValues values = new ContentValues();
      values.put("_data", this.outputFile.toString());
      values.put("mime_type", "image/png");
      this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
  }
}
