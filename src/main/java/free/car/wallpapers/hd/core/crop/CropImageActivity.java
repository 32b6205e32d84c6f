/*
 * Cuts and applies a wallpaper. onCreate decodes the whole image into memory and hands it to a
 * CropView. Done reads that view's bitmap and frame directly, cuts the frame out, scales it down,
 * writes the file and passes it to WallpaperManager. The cut lines up only because the frame is
 * kept in bitmap pixels. Cancel and Done both finish the activity, and RESULT_OK is set only when
 * writing and setting both succeed.
 */
package free.car.wallpapers.hd.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import free.car.wallpapers.hd.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the file:// image of the intent's data with a draggable frame of aspect
 * aspect_x:aspect_y. Done writes the framed part, at most max_x by max_y, as PNG to "output" and
 * sets it as the wallpaper.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Bitmap bitmap;
        // try-with-resources closes the stream whether decoding succeeds or throws.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            com.b.a.a_2.a(e);
            // With no image to crop, the activity closes at once and sets no result.
            finish();
            return;
        }
        // Missing aspect extras default to 1, which gives a square frame.
        cropView = new CropView(this, bitmap, getIntent().getIntExtra("aspect_x", 1), getIntent().getIntExtra("aspect_y", 1));
        ((FrameLayout) findViewById(R.id.crop_container)).addView(cropView);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.crop_done).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.crop_done) {
            Rect frame = new Rect();
            // round() snaps the float frame to whole pixels for createBitmap. Dragging keeps the
            // frame within the bitmap's integer bounds, so the rounded edges stay in range too.
            cropView.frame.round(frame);
            Bitmap cropped = Bitmap.createBitmap(cropView.bitmap, frame.left, frame.top, frame.width(), frame.height());
            // Scale down only, keeping the aspect
            float scale = Math.min(1f, Math.min((float) getIntent().getIntExtra("max_x", 0) / frame.width(),
                    (float) getIntent().getIntExtra("max_y", 0) / frame.height()));
            // Example: a 2000x1000 frame with max_x and max_y both 1000 gives min(1, min(0.5,
            // 1.0)) = 0.5, so the output is 1000x500; a frame smaller than both limits keeps a
            // scale of 1.
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(frame.width() * scale), Math.round(frame.height() * scale), true);
            try {
                // Only the Uri's path is used, so the output has to be a writable file path.
                Uri output = getIntent().getParcelableExtra("output");
                FileOutputStream out = new FileOutputStream(output.getPath());
                // PNG is lossless, so the encoder ignores the quality value.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The same scaled bitmap is both saved and set, so the file matches the wallpaper.
                WallpaperManager.getInstance(this).setBitmap(cropped);
                setResult(RESULT_OK);
            } catch (IOException e) {
                // Failure in either the file or the wallpaper step lands here; no result is set,
                // so the caller gets RESULT_CANCELED.
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
                com.b.a.a_2.a(e);
            }
        }
        // Runs for Cancel and for Done, whether it succeeded or failed.
        finish();
    }

    /**
     * The image drawn fit-centre with the frame over it; dragging moves the frame within the
     * image. The frame is kept in bitmap pixels.
     */
    static final class CropView extends View {
        final Bitmap bitmap;
        final RectF frame;
        private final Paint paint = new Paint();
        /**
         * Last touch position in view pixels, updated on every event so each move applies only the
         * step since the previous event.
         */
        private float lastX, lastY;

        CropView(Context context, Bitmap bitmap, int aspectX, int aspectY) {
            super(context);
            this.bitmap = bitmap;
            // The largest frame of the aspect, centred
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            // The frame starts at full image width with the height the aspect needs. If that is
            // taller than the image, the height is capped and the width derived from it. Example:
            // a 1000x800 image at 16:9 gives fh 562.5, which fits, so the frame is 1000x562.5 with
            // top 118.75. At 1:1, fh 1000 is too tall, so the frame is 800x800 with left 100.
            float fw = w, fh = w * aspectY / aspectX;
            if (fh > h) {
                fh = h;
                fw = h * aspectX / aspectY;
            }
            frame = new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
        }

        // View pixels per bitmap pixel
        private float scale() {
            // The smaller ratio lets the whole bitmap fit. Example: a 1080x1920 view with a
            // 2000x1000 bitmap gives min(0.54, 1.92) = 0.54.
            return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float s = scale();
            // The translate centres the scaled bitmap, and the scale maps bitmap pixels to view
            // pixels, so the frame is drawn in bitmap coordinates unchanged.
            canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
            canvas.scale(s, s);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Dividing by s keeps the stroke 4 view pixels wide after the canvas scale.
            paint.setStrokeWidth(4 / s);
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only moves shift the frame. The down event still records lastX and lastY below, so
            // the first move measures from the touch point.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float s = scale();
                // The view-pixel delta divided by s gives bitmap pixels, which are then clamped so
                // the frame stays inside the image. Example: with s 0.5, a 40 px move right and
                // frame.right at 1990 of 2000, the wanted 80 is clamped to 10.
                float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, (event.getX() - lastX) / s));
                float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, (event.getY() - lastY) / s));
                frame.offset(dx, dy);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            // Returning true claims the gesture, so the following move events keep arriving.
            return true;
        }
    }
}
