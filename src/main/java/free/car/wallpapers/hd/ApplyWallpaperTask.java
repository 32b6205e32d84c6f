/*
 * Saves the activity's prepared wallpaper bitmap as a PNG and opens the crop screen on it.
 * onPreExecute shows a progress dialog that can't be dismissed by tapping outside it and whose
 * Cancel button goes to ApplyCancelCallback. doInBackground writes <name>.png into wallpaperFile
 * and returns file URIs for that PNG and for the <name>_crop.png crop output. onPostExecute reads
 * both URIs back, along with the target size left in WallpaperDimensions, and launches
 * CropImageActivity.
 */
package free.car.wallpapers.hd;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.MaterialDialog;

import free.car.wallpapers.hd.core.WallpaperDimensions;
import free.car.wallpapers.hd.core.crop.CropImageActivity;
import free.car.wallpapers.hd.core.crop.CropIntentBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class ApplyWallpaperTask
  extends AsyncTask<Void, Void, List<Uri>>
{
  /**
   * Built in onPreExecute and used later by ApplyCancelCallback and onPostExecute, so it is null
   * until the task has been executed.
   */
  MaterialDialog progressDialog;
  final WallpaperFullActivity activity;
  
  ApplyWallpaperTask(WallpaperFullActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  protected final List<Uri> doInBackground(Void... params)
  {
    return saveWallpaperAndGetUris();
  }
  
  private List<Uri> saveWallpaperAndGetUris()
  {
    // Stays empty when the write throws, which onPostExecute treats as the error case; on success
    // it holds exactly two entries.
    ArrayList<Uri> uris = new ArrayList<Uri>();
    try
    {
      if (!this.activity.wallpaperFile.exists()) {
        this.activity.wallpaperFile.mkdirs();
      }
      File sourceFile = new File(this.activity.wallpaperFile, this.activity.wallpaper.name + ".png");
      File cropFile = new File(this.activity.wallpaperFile, this.activity.wallpaper.name + "_crop.png");
      // The old crop output is deleted only when a source PNG for the same name exists, so both
      // files are rewritten from scratch for that wallpaper.
      if (sourceFile.exists())
      {
        sourceFile.delete();
        cropFile.delete();
      }
      OutputStream output = new FileOutputStream(sourceFile);
      try
      {
        // PNG is lossless, so the quality value 100 does not change the pixels written.
        this.activity.wallpaperBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        output.flush();
      }
      finally
      {
        // Closing in finally releases the file handle even when compress or flush throws.
        output.close();
      }
      Uri sourceUri = Uri.parse("file://" + sourceFile.toString());
      Uri cropUri = Uri.parse("file://" + cropFile.toString());
      String.valueOf(this.activity.targetWidth);
      String.valueOf(this.activity.targetHeight);
      // Order matters: onPostExecute reads index 0 as the crop source and index 1 as the crop
      // output.
      uris.add(0, sourceUri);
      uris.add(1, cropUri);
      // Static fields carry the target size from this background thread to onPostExecute, where it
      // becomes the crop aspect and maximum.
      WallpaperDimensions.height = this.activity.targetHeight;
      WallpaperDimensions.width = this.activity.targetWidth;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      com.b.a.a_2.d().c.a(e);
    }
    return uris;
  }
  
  @Override
  protected final void onPostExecute(List<Uri> uris)
  {
    try
    {
      // An IllegalArgumentException from dismissing is passed to com.b.a.a_2.a, and the method
      // carries on to the crop step.
      this.progressDialog.dismiss();
    }
    catch (IllegalArgumentException e)
    {
      com.b.a.a_2.a(e);
    }
    // An empty list means the PNG could not be written.
    if (uris.isEmpty())
    {
      Snackbar.make(this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
      return;
    }
    Uri sourceUri = uris.get(0);
    Uri outputUri = uris.get(1);
    CropIntentBuilder builder = new CropIntentBuilder(sourceUri);
    // Aspect and max both use the stored size, so the crop box keeps the target ratio and is
    // capped at it; a 1080 by 1920 target yields aspect 1080:1920 and a 1080x1920 maximum.
    builder.intent.putExtra("output", outputUri);
    builder.intent.putExtra("aspect_x", WallpaperDimensions.width);
    builder.intent.putExtra("aspect_y", WallpaperDimensions.height);
    builder.intent.putExtra("max_x", WallpaperDimensions.width);
    builder.intent.putExtra("max_y", WallpaperDimensions.height);
    builder.intent.setClass(this.activity, CropImageActivity.class);
    // 6709 is the request code the crop result comes back with; the activity finishes right after
    // launching the crop screen.
    this.activity.startActivityForResult(builder.intent, 6709);
    this.activity.finish();
  }
  
  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = new MaterialDialog.Builder(this.activity).title(R.string.wallpaper_dialog_apply).negativeText(this.activity.getString(R.string.cancel)).customView(R.layout.dialog_loading, false).callback(new ApplyCancelCallback(this)).cancelable(false).theme(this.activity.getDialogTheme()).build();
    this.progressDialog.show();
  }
}
