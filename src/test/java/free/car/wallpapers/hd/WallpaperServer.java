/*
 * Serves the files under stubs/server by request path, answering 200 with the bytes or 404 with no
 * body, and counts every request. JSON is sent with its port-8000 addresses turned into base, so
 * manifest links lead back here.
 */
package free.car.wallpapers.hd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The wallpaper server of stubs/server on a free port of this machine, its manifest's addresses
 * pointed at that port; ThemeApp.manifestUrl is pointed at it too.
 */
final class WallpaperServer implements AutoCloseable {
	private final HttpServer server;
	final String base;
	/**
	 * Written by the server's thread and read by tests, hence volatile.
	 */
	volatile int requests;

	WallpaperServer() throws IOException {
		// Port 0 lets the system choose a free port; base reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			requests++;
			// "/sports/red.png" resolves to stubs/server/sports/red.png, relative to the working
			// directory.
			Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			if (body != null && file.toString().endsWith(".json")) {
				body = new String(body, StandardCharsets.UTF_8).replace("http://127.0.0.1:8000", base)
						.getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) out.write(body);
			}
		});
		server.start();
		// The static URL still points here after close, which tests use to make loads fail.
		ThemeApp.manifestUrl = base + "/manifest.json";
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds (background threads deliver to it). */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			// Each round advances the looper 50 ms, running posted work that is due, then sleeps
			// 20 real ms for background threads; after 10 s the test fails.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
