package com.welsaza;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts the stand-in servers of stubs/ on this machine when they don't answer yet, at the ports
 * that the pom's settings (webservices.host, dropbox.host) name; they stop with the test JVM.
 */
public class StubServers {

	/** Where the web-services stand-in keeps what it receives. */
	public static final String OUTBOX = System.getProperty("java.io.tmpdir") + "/welsaza-outbox";

	public static void webServices() {
		start("http://127.0.0.1:8765/", "stubs/webservices_server.py", "--port", "8765", "--outbox", OUTBOX);
	}

	public static void dropbox() {
		start("http://127.0.0.1:8790/", "stubs/dropbox_server.py", "--port", "8790", "--dir", System.getProperty("java.io.tmpdir") + "/welsaza-dropbox");
	}

	static synchronized void start(String url, String... command) {
		if (answers(url))
			return;
		try {
			String[] args = new String[command.length + 1];
			args[0] = "python3";
			System.arraycopy(command, 0, args, 1, command.length);
			final Process p = new ProcessBuilder(args).redirectErrorStream(true)
					.redirectOutput(new File("target", new File(command[0]).getName() + ".log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
			for (int i = 0; i < 100 && !answers(url); i++)
				Thread.sleep(100);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (!answers(url))
			throw new IllegalStateException(command[0] + " does not answer at " + url);
	}

	static boolean answers(String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(500);
			c.getResponseCode();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
