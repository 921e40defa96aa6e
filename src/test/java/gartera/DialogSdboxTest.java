/*
 * Tests for the SD card dialog, opened from the playlist builder of a 24-selection model and
 * driven through Utilisateur. They cover a full build that copies each row's mp3 into a card
 * folder, the two ways the build stops before it starts, and a copy that fails. Each test ends
 * with fermeTout, so no window carries over to the next one.
 */
package gartera;

import static gartera.Utilisateur.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DialogSdboxTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@After
	public void fin() {
		fermeTout();
	}

	private static void choisitLaCarte(File carte) {
		// The builder has its own "Choice Folder" button, so the search keeps only the one inside
		// DialogSdbox.
		clique(trouve(AbstractButton.class, b -> "Choice Folder".equals(b.getText()) && SwingUtilities.getWindowAncestor(b) instanceof DialogSdbox));
		choisit(carte);
	}

	@Test
	public void laCarteRecoitLeCnfEtUnMp3ParSelection() throws Exception {
		File sources = dossier.newFolder("sources"), carte = dossier.newFolder("carte");
		// A stale mp3, a cnf and an unrelated txt file show what the build removes and what it
		// keeps.
		Files.write(new File(carte, "old.mp3").toPath(), new byte[] { 1 });
		Files.write(new File(carte, "c0w01.cnf").toPath(), new byte[] { 1 });
		Files.write(new File(carte, "notes.txt").toPath(), new byte[] { 1 });
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		File un = mp3(sources, "un.mp3", "One", "A"), trois = mp3(sources, "trois.mp3", "Three", "C");
		donneMp3(f, 1, un);
		donneMp3(f, 3, trois);
		appuie("15 minutes");
		clique("Format and build SDcard");
		repond("File Warning", JOptionPane.YES_OPTION);
		choisitLaCarte(carte);
		clique("Configure selected SDCard");
		repond("Success", JOptionPane.OK_OPTION);
		// No component was added off the event dispatch thread during the whole build.
		assertEquals(0, ajoutsHorsEdt);

		String[] noms = carte.list();
		Arrays.sort(noms);
		// Sorted, c3p01.cnf first means c0w01.cnf is gone, and notes.txt second means it stays; 26
		// names fit that cnf, notes.txt and one sel file per selection, up to sel024.mp3.
		assertEquals(26, noms.length);
		assertEquals("c3p01.cnf", noms[0]);
		assertEquals("notes.txt", noms[1]);
		assertEquals("sel024.mp3", noms[25]);
		assertArrayEquals(Files.readAllBytes(un.toPath()), Files.readAllBytes(new File(carte, "sel001.mp3").toPath()));
		assertArrayEquals(Files.readAllBytes(trois.toPath()), Files.readAllBytes(new File(carte, "sel003.mp3").toPath()));
		// Rows with no mp3 still get a sel file, but it is empty.
		assertEquals(0, new File(carte, "sel002.mp3").length());
		assertEquals(0, new File(carte, "sel024.mp3").length());
	}

	@Test
	public void sansAccordNiDossierRienNEstConstruit() throws Exception {
		constructeur("Packard / Buckley (24 Selections)");
		clique("Format and build SDcard");
		// After a No to the warning, the SD Configuration dialog is not showing.
		repond("File Warning", JOptionPane.NO_OPTION);
		assertFalse(montre("SD Configuration"));

		clique("Format and build SDcard");
		repond("File Warning", JOptionPane.YES_OPTION);
		clique("Configure selected SDCard");
		// Without a chosen folder the build is refused and the dialog stays open.
		repond("No drive selected", JOptionPane.OK_OPTION);
		assertTrue(montre("SD Configuration"));
	}

	@Test
	public void uneCopieEchoueeNAnnoncePasDeSucces() throws Exception {
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		File un = mp3(dossier.getRoot(), "un.mp3", "One", "A");
		donneMp3(f, 1, un);
		// The row keeps the path of a file that no longer exists, so its copy fails.
		un.delete();
		clique("Format and build SDcard");
		repond("File Warning", JOptionPane.YES_OPTION);
		choisitLaCarte(dossier.newFolder("carte"));
		clique("Configure selected SDCard");
		repond("file error", JOptionPane.OK_OPTION);
		// Waits for the progress frame to close, then 500 ms more, so that a late Success dialog
		// would have time to show.
		while (montre(w -> w instanceof JFrame && "SDcard configuration...".equals(((JFrame) w).getTitle()))) { pause(50); }
		pause(500);
		assertFalse(montre("Success"));
	}
}
