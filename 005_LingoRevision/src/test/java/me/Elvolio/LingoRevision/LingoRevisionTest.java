/*
 * Checks that the first start announces creating the plug-in's folder and then config.yml before
 * the enable and disable lines, and that the written file equals the bundled resource.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class LingoRevisionTest extends ServerConsole {
	@Test
	void firstStartCreatesTheFolderAndTheBundledConfig() throws Exception {
		assertTrue(start("stop").endsWith("[LingoRevision] Creating folder 'LingoRevision'...\n[LingoRevision] Creating config.yml...\n"
				+ "[LingoRevision] IX BY EXAMPLEDEV // ACTIVATED\n[LingoRevision] IX BY EXAMPLEDEV // DEACTIVATED\n"));
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), readConfig());
	}

	@Test
	void lrSetsTheKickMessageThatTheListenerShows() throws Exception {
		start("op Alex");
		// The kick text set with /lr k is stored as "§c%p got kicked", and the next kick prints it
		// with %p replaced by the player's name.
		assertEquals("Alex: §4[§7LingoRevision§4] §8New kick message: §c%p got kicked\n§cSam got kicked\n", type("Alex /lr k &c$p got kicked", "kick Sam"));
	}
}
