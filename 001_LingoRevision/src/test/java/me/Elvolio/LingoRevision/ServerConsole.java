/*
 * Base for the plug-in tests: it redirects System.out into a buffer before each test and restores
 * the console after. It boots the server on the compiled classes with a temporary plugins folder.
 * Each read returns everything printed since the previous one as a single string. Tests call start
 * once, then type any number of console lines, and read config.yml from the plug-in's folder under
 * that temporary directory.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

abstract class ServerConsole {
	@TempDir
	File plugins;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	String start(String... lines) throws Exception {
		server = new Server(new File("target/classes"), plugins);
		return type(lines);
	}

	String type(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		// Clearing the buffer makes each type call return only the output of its own lines.
		out.reset();
		return printed;
	}

	Path config() {
		return plugins.toPath().resolve("LingoRevision/config.yml");
	}

	String readConfig() throws IOException {
		return Files.readString(config());
	}

	void assertDefaultsUnderTheHeaderBy(String author) throws IOException {
		assertTrue(readConfig().startsWith("# -------------------------------------------------------------------------\n# LingoRevision by " + author + "\n"));
		assertTrue(readConfig().endsWith("-----\nactive: true\njoinmessage: §7%p joins %s!\nquitmessage: §8%p leaves %s!\ndeathmessage: §c%p is died!\nservername: server\n"));
	}
}
