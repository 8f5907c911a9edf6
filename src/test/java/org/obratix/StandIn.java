/*
 * Test helper: start runs StandInServer once per test JVM on a fixed port, and waitFor drives
 * Robolectric's main looper so that AsyncTask results posted there actually run.
 */
package org.obratix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the outside servers' stand-in (stubs/server) on the port the app's settings name, unless
 * one is already running, and waits for the app's background work.
 */
public final class StandIn {

	private static HttpServer server;

	private StandIn() {
	}

	public static synchronized void start() throws IOException {
		if (server == null) {
			try {
				server = StandInServer.start(8765, Paths.get("stubs/server/about-us.json"));
			} catch (BindException alreadyRunning) {
				return;
			}
		}
	}

	/** Runs the main looper, where background tasks post their results, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 400 rounds of 25 ms, about ten seconds, before the final assertion fails
		// the test.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
