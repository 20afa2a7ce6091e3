/*
 * JUnit rule that gives each test a fresh local HTTP server. before() copies stubs/server/data
 * into a new temp folder so the server's appends to reports.txt never touch the checked-in files.
 * It then starts StubServer on a free loopback port and points the JVM's HTTP proxy properties at
 * it. Finally it marks external storage mounted and empties AppConfig.dataDir. after() stops the
 * server and removes the proxy properties. reports() reads the copy's reports.txt.
 */
package com.evroren.location.incoming;

import android.os.Environment;

import com.evroren.location.core.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/**
 * Starts the stand-in server from stubs/ on a free loopback port, with a copy of its data folder,
 * points the JVM's proxy setting at it, and mounts external storage with an empty data folder.
 */
final class StandInServer extends ExternalResource {
	Path data;
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		data = Files.createTempDirectory("server-data");
		Path source = Paths.get("stubs/server/data");
		// Files.walk yields the source folder first and each folder before its contents, so the
		// empty temp root is replaced first and subfolders exist before their files are copied.
		try (var files = Files.walk(source)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, data.resolve(source.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// Port 0 asks for a free port; the actual one is read back for the proxy setting.
		server = StubServer.start(0, data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File[] old = new File(AppConfig.dataDir).listFiles();
		// listFiles gives null when the folder does not exist yet, which the loop treats as
		// nothing to delete.
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
	}

	@Override
	protected void after() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** What add_phone_num.jsp has recorded so far. */
	String reports() {
		// Gives "" until the first report creates the file.
		return TestSupport.read(data.resolve("reports.txt").toFile());
	}
}
