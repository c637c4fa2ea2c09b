/*
 * Drives the plug-in through the console helper and checks both the exact text it prints and the
 * config.yml it writes. The checks cover the startup and shutdown lines, and the join, quit, death
 * and kick texts with the player and server name filled in. They also cover the /lr subcommands
 * that turn messages off and on, reload, show the stored texts and set them. Every test calls
 * start, which builds a new server over a fresh temporary plugins folder, so no test sees
 * another's config.
 */
package me.Elvolio.LingoRevision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class LingoRevisionTest extends ServerConsole {
	/**
	 * Prefix of each reply that an op'd player gets from /lr: Player.sendMessage prints the name
	 * and a colon first, then the plug-in's tag with its § colour codes.
	 */
	private static final String LR = "Alex: §4[§7LingoRevision§4] ";
	/**
	 * Usage from plugin.yml, sent whenever the executor returns false. The console sender prints
	 * it with no name prefix, while a player's copy gets one.
	 */
	private static final String USAGE = "/lr [on|off|reload|show|j|q|d|k|s] [text]\n";

	@Test
	void firstStartWritesTheBundledConfigAndALaterStartKeepsAnEditedOne() throws Exception {
		assertTrue(start("stop").endsWith("Creating config.yml...\n[LingoRevision] VII BY EXAMPLEDEV // ACTIVATED\n[LingoRevision] VII BY EXAMPLEDEV // DEACTIVATED\n"));
		// The written file must match the bundled resource exactly.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), readConfig());
		// A file holding only these two keys must survive the next start, and the join text must
		// come out as "Hi" plus the name, so an existing config is not overwritten.
		Files.writeString(config(), "active: true\njoinmessage: Hi %p\n");
		start();
		assertEquals("Hi Alex\n", type("join Alex"));
	}

	@Test
	void messagesFillInThePlayerAndServerName() throws Exception {
		start();
		assertEquals("§7Alex joins server!\n§8Alex leaves server!\n§cAlex is died!\n§cAlex was kicked from server!\n",
				type("join Alex", "quit Alex", "death Alex", "kick Alex"));
	}

	@Test
	void offGivesTheVanillaMessagesBackAndOnTheConfiguredOnes() throws Exception {
		start("op Alex");
		// While messages are off, the server's own default texts reach the console untouched, so
		// the plug-in leaves the event message as it is rather than clearing it.
		assertEquals(LR + "§8You turned the messages §cOFF§8!\nSam joined the game\nSam died\n", type("Alex /lr off", "join Sam", "death Sam"));
		assertEquals(LR + "§8You turned the messages §aON§8!\n§7Sam joins server!\n", type("Alex /lr on", "join Sam"));
	}

	@Test
	void reloadReadsAnEditMadeOnDisk() throws Exception {
		start("op Alex");
		// The edit on disk shows up only after /lr reload, which the following join proves.
		Files.writeString(config(), readConfig().replace("§7%p joins %s!", "Hello %p"));
		assertEquals(LR + "§8The config is reloaded sucessfully!\nHello Sam\n", type("Alex /lr reload", "join Sam"));
	}

	@Test
	void showListsTheStoredTexts() throws Exception {
		start("op Alex");
		assertEquals(LR + "§fConfiguration:\nAlex: §7Join message: §8§7%p joins %s!\nAlex: §7Quit message: §8§8%p leaves %s!\n"
				+ "Alex: §7Death message: §8§c%p is died!\nAlex: §7Kick message: §8§c%p was kicked from %s!\nAlex: §7Servername: §8server\n",
				type("Alex /lr show"));
	}

	@Test
	void settersTurnCodesAndPlaceholdersAndSaveThem() throws Exception {
		start("op Alex");
		// Setters turn & into § and $p/$s into %p/%s before storing, so "&a$p &zin $s" is stored
		// as "§a%p §zin %s". The unknown code &z is converted too, so no check limits the letter.
		assertEquals(LR + "§8New join message: §a%p §zin %s\n", type("Alex /lr j &a$p &zin $s"));
		type("Alex /lr q &b$p out", "Alex /lr d &c$p died", "Alex /lr k &D$p kicked");
		// At event time %p becomes the player name and %s the server name, "server" by default, so
		// "§a%p §zin %s" prints "§a" plus the name plus " §zin server".
		assertEquals("§aSam §zin server\n§bSam out\n§cSam died\n§DSam kicked\n", type("join Sam", "quit Sam", "death Sam", "kick Sam"));
		assertTrue(readConfig().contains("joinmessage: §a%p §zin %s\nquitmessage: §b%p out\ndeathmessage: §c%p died\nkickmessage: §D%p kicked\n"));
	}

	@Test
	void serverNameIsSavedAndFilledIn() throws Exception {
		start("op Alex");
		// A literal "$1" must survive both the setter and the %s substitution, since only $p and
		// $s are placeholders here.
		assertEquals(LR + "§8New servername: §bLobby $1\n§7Sam joins §bLobby $1!\n", type("Alex /lr s &bLobby $1", "join Sam"));
		assertTrue(readConfig().contains("servername: §bLobby $1\n"));
	}

	@Test
	void refusalsAndNoOpsShowTheUsage() throws Exception {
		start("op Alex");
		// Each of the four lines prints the usage: /lr from the console, show from a player who is
		// not op, k without text, and on when messages were never turned off.
		assertEquals(USAGE + "Bob: " + USAGE + "Alex: " + USAGE + "Alex: " + USAGE, type("/lr", "Bob /lr show", "Alex /lr k", "Alex /lr on"));
	}

	@Test
	void anEmptyDisplayNameKeepsTheVanillaMessages() throws Exception {
		start();
		// With an empty name the plug-in keeps the server's default texts, which start with a
		// space because the server builds them as name plus " joined the game"; a kick's default
		// reads "left the game".
		assertEquals(" joined the game\n left the game\n", type("join ", "kick "));
	}
}
