/*
 * Renders the first screen headlessly. The licence activity is built and idled, and its decor view
 * is drawn into a bitmap. Its visible texts are printed depth-first, and a dialog that is showing
 * is printed and drawn centred over the screen before the PNG is written.
 */
package free.car.wallpapers.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test (its name keeps it out of the test run): launches the manifest's launcher
 * as the host does, prints the texts on the screen and writes target/start.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws IOException {
		Activity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		// Runs work posted during setup, so it has happened before anything is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		// The qualifiers give a 360x640 dp screen at xhdpi's factor of 2, so the bitmap is
		// 720x1280 if the decor view fills the screen.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		window.draw(canvas);
		System.out.println("== " + activity.getTitle());
		print(window);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View view = dialog.getWindow().getDecorView();
			System.out.println("== dialog");
			print(view);
			// Centres the dialog: a 600-pixel-wide dialog on the 720-pixel screen is shifted
			// (720-600)/2 = 60 pixels right.
			canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
			view.draw(canvas);
		}
		// The path is relative to the working directory, and the target folder must already exist,
		// or an IOException ends the run.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
