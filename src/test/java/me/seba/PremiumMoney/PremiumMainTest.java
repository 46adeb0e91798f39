/*
 * Runs the server's main twice on one plugins folder and checks the captured output: alice is paid
 * and messaged once despite repeated premium events, and bob, sent without ":premium", gets
 * nothing.
 */
package me.seba.PremiumMoney;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class PremiumMainTest {
	@Test
	public void paysEachPremiumPlayerOnce() throws Exception {
		String plugins = Files.createTempDirectory("plugins").toString();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		try {
			Server.main(new String[] {plugins, "alice:premium", "bob", "alice:premium"});
			// This run uses the same folder, so anything the first run saved there is read again.
			Server.main(new String[] {plugins, "alice:premium"});
		} finally {
			System.setOut(stdout);
		}
		assertEquals("Deposited 100.0 to alice\n[alice] Otrzymales na start 100.0$\n", out.toString());
	}
}
