/*
 * Checks that the first start writes the default config under a header naming the author, that a
 * join shows the configured text, and that plugin.yml declares no lr command, so the server
 * answers that the command is unknown.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LingoRevisionTest extends ServerConsole {
	@Test
	void firstStartWritesTheDefaultsUnderTheHeader() throws Exception {
		assertTrue(start("stop").endsWith("[LingoRevision] )III( BY BLUEFERN {OFF}\n \n"));
		assertDefaultsUnderTheHeaderBy("Bluefern");
	}

	@Test
	void joinShowsTheConfiguredTextAndLrIsNotItsCommand() throws Exception {
		start("op Alex");
		assertEquals("§7Alex joins server!\nAlex: Unknown command. Type \"/help\" for help.\n", type("join Alex", "Alex /lr"));
	}
}
