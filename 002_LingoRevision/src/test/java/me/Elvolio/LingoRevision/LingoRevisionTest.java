/*
 * Checks the plug-in through the console helper: the shutdown output, the defaults written under a
 * comment header, and the join, quit and death texts. It also checks the /lr subcommands for help,
 * reload, show and setting texts.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LingoRevisionTest extends ServerConsole {
	private static final String LR = "Alex: §4[§7LingoRevision§4] ";
	private static final String USAGE = "/lr [reload|show|j|q|d|s] [text]\n";

	@Test
	void firstStartWritesTheDefaultsUnderTheHeader() throws Exception {
		// The shutdown line is followed by a line holding one space, hence the ending "\n \n".
		assertTrue(start("stop").endsWith("[LingoRevision] VI BY TOBRIN // DEACTIVATED\n \n"));
		// The helper requires the file to end at servername, so no kickmessage key may be written.
		assertDefaultsUnderTheHeaderBy("Tobrin");
	}

	@Test
	void messagesFillInThePlayerAndServerNameUnlessItIsEmpty() throws Exception {
		start();
		// The last line has an empty name, and the plug-in keeps the server's default join text,
		// which starts with a space.
		assertEquals("§7Alex joins server!\n§8Alex leaves server!\n§cAlex is died!\n joined the game\n", type("join Alex", "quit Alex", "death Alex", "join "));
	}

	@Test
	void noArgumentsListTheCommands() throws Exception {
		start("op Alex");
		// With no arguments an op gets the command list rather than the usage, each line prefixed
		// with the player's name.
		assertEquals(LR + "§fCommands:\nAlex: §7/lr reload §8= Reloads the config\nAlex: §7/lr show §8= Shows you the current messages\n"
				+ "Alex: §7/lr <j/q/d/> [msg] §8= Sets the message\nAlex: §7/lr s <name> §8= Sets the servername\n"
				+ "Alex: §cYou type in colorcodes with '&'!\nAlex: §c$p = Playername\nAlex: §c$s = Servername\n", type("Alex /lr"));
	}

	@Test
	void reloadReadsAnEditMadeOnDisk() throws Exception {
		start("op Alex");
		// The edit on disk is seen only after /lr reload, as the quit text then shows.
		Files.writeString(config(), readConfig().replace("§8%p leaves %s!", "Bye %p"));
		assertEquals(LR + "§8The config is reloaded sucessfully!\nBye Sam\n", type("Alex /lr reload", "quit Sam"));
	}

	@Test
	void showListsTheStoredTexts() throws Exception {
		start("op Alex");
		assertEquals(LR + "§fConfiguration:\nAlex: §7Join message: §8§7%p joins %s!\nAlex: §7Quit message: §8§8%p leaves %s!\n"
				+ "Alex: §7Death message: §8§c%p is died!\nAlex: §7Servername: §8server\n", type("Alex /lr show"));
	}

	@Test
	void settersTurnCodesAndPlaceholdersAndSaveThem() throws Exception {
		start("op Alex");
		// "&a$p &zin $s" is stored and echoed as "§a%p §zin %s"; the unknown code &z is converted
		// like any other.
		assertEquals(LR + "§8New join message: §a%p §zin %s\n", type("Alex /lr j &a$p &zin $s"));
		type("Alex /lr q &b$p out", "Alex /lr d &c$p died");
		assertEquals("§aSam §zin server\n§bSam out\n§cSam died\n", type("join Sam", "quit Sam", "death Sam"));
		assertTrue(readConfig().contains("joinmessage: §a%p §zin %s\nquitmessage: §b%p out\ndeathmessage: §c%p died\n"));
	}

	@Test
	void serverNameIsSavedAndFilledIn() throws Exception {
		start("op Alex");
		// A server name without codes or placeholders is stored and filled in exactly as typed.
		assertEquals(LR + "§8New servername: Lobby\n§7Sam joins Lobby!\n", type("Alex /lr s Lobby", "join Sam"));
		assertTrue(readConfig().contains("servername: Lobby\n"));
	}

	@Test
	void refusalsShowTheUsage() throws Exception {
		start("op Alex");
		// Console /lr, show from a player who is not op, and j without text each get the usage,
		// with no name prefix for the console.
		assertEquals(USAGE + "Bob: " + USAGE + "Alex: " + USAGE, type("/lr", "Bob /lr show", "Alex /lr j"));
	}
}
