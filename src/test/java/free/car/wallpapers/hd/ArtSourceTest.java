/*
 * Sends ArtSource command 1001 first against a closed port, which leaves no artwork, then twenty
 * times against a live server, where each pick must differ from the one before and match a
 * manifest item under its category's folder.
 */
package free.car.wallpapers.hd;

import static org.junit.Assert.*;

import android.content.Intent;
import com.google.android.apps.muzei.api.Artwork;
import free.car.wallpapers.hd.muzei.ArtSource;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtSourceTest {
	@Test
	public void next() throws Exception {
		String m = new String(Files.readAllBytes(Paths.get("stubs/server/manifest.json")), "UTF-8"), t = null;
		ArtSource s = Robolectric.setupService(ArtSource.class);
		Intent i = new Intent("com.google.android.apps.muzei.api.action.HANDLE_COMMAND")
				.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
		// Creating and closing a server points manifestUrl at a port nobody listens on.
		new WallpaperServer().close();
		s.onHandleIntent(i);
		assertNull(s.getCurrentArtwork());
		try (WallpaperServer w = new WallpaperServer()) {
			for (int k = 0; k < 20; k++) {
				s.onHandleIntent(i);
				Artwork a = s.getCurrentArtwork();
				String u = a.getToken();
				assertNotEquals(t, u);
				assertEquals(u, a.getImageUri().toString());
				assertTrue(u.startsWith(w.base + "/" + a.getByline().toLowerCase() + "/"));
				assertTrue(m.contains("\"title\": \"" + a.getByline() + "\""));
				// Served addresses are mapped back to port 8000 to find the item's exact text in
				// the file.
				assertTrue(m.contains("{\"name\": \"" + a.getTitle() + "\", \"url\": \"" + u.replace(w.base, "http://127.0.0.1:8000") + "\"}"));
				t = u;
			}
		}
	}
}
