/*
 * Checks that the first start writes the default config under a header naming the author. It also
 * checks that /lr j stores a join text, with &e turned into § and $p into %p, which the next join
 * shows with the player's name.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LingoRevisionTest extends ServerConsole {
	@Test
	void firstStartWritesTheDefaultsUnderTheHeader() throws Exception {
		assertTrue(start("stop").endsWith("[LingoRevision] )III( BY QUILLMARK {OFF}\n \n"));
		assertDefaultsUnderTheHeaderBy("Quillmark");
	}

	@Test
	void lrSetsTheJoinMessageThatTheListenerShows() throws Exception {
		start("op Alex");
		assertEquals("Alex: §4[§7LingoRevision§4] §8New join message: §eHi %p\n§eHi Sam\n", type("Alex /lr j &eHi $p", "join Sam"));
	}
}
