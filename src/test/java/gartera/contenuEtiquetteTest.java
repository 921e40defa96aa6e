/*
 * Tests one row of the playlist builder: filling it from a chosen mp3's tags, the length limit on
 * a typed title, moving a row up or down, and filling the first rows from a folder.
 */
package gartera;

import static gartera.Utilisateur.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class contenuEtiquetteTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@After
	public void fin() {
		fermeTout();
	}

	/**
	 * Component 5 of a row is its mp3 button, whose text becomes the chosen path; components 3 and
	 * 4 are the title and artist fields.
	 */
	private static String bouton(contenuEtiquette l) {
		return ((AbstractButton) l.getcomponents()[5]).getText();
	}

	private static String titre(contenuEtiquette l) {
		return ((JTextField) l.getcomponents()[3]).getText();
	}

	private static String artiste(contenuEtiquette l) {
		return ((JTextField) l.getcomponents()[4]).getText();
	}

	@Test
	public void unMp3ChoisiDonneSonTitreEtSonArtiste() throws Exception {
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		File mp3 = mp3(dossier.getRoot(), "moon.mp3", "Blue Moon", "Elvis");
		donneMp3(f, 1, mp3);
		assertEquals(mp3.getPath(), bouton(ligne(f, 1)));
		assertEquals("Blue Moon", titre(ligne(f, 1)));
		assertEquals("Elvis", artiste(ligne(f, 1)));
		// An mp3 with an empty artist tag shows Unknown, both in the field and in the row's PDF
		// data.
		donneMp3(f, 2, mp3(dossier.getRoot(), "seul.mp3", "Alone", ""));
		assertEquals("Alone", titre(ligne(f, 2)));
		assertEquals("Unknown", artiste(ligne(f, 2)));
		assertEquals("Unknown", ligne(f, 2).getinfopdf()[1]);
	}

	@Test
	public void unTitreTapeEstCoupeA35Caracteres() throws Exception {
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		JTextField champ = (JTextField) ligne(f, 3).getcomponents()[3];
		edt(() -> champ.setText(""));
		// Of the forty characters typed, only the first 35 are kept, in the field and in the PDF
		// data alike.
		tape(champ, "0123456789012345678901234567890123456789");
		assertEquals("01234567890123456789012345678901234", champ.getText());
		assertEquals("01234567890123456789012345678901234", ligne(f, 3).getinfopdf()[0]);
	}

	@Test
	public void uneLigneDeplaceeEchangeFichierTitreEtArtiste() throws Exception {
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		File mp3 = mp3(dossier.getRoot(), "moon.mp3", "Blue Moon", "Elvis");
		donneMp3(f, 1, mp3);
		// Moving row 1 down swaps it with row 2, which was empty, so row 1 ends with no file and
		// the placeholder texts.
		appuie("butdown1");
		assertNull(ligne(f, 1).getinfofichier());
		assertEquals("Select mp3 File", bouton(ligne(f, 1)));
		assertEquals("Title Fill", titre(ligne(f, 1)));
		assertEquals(mp3.getPath(), ligne(f, 2).getinfofichier());
		assertEquals("Blue Moon", titre(ligne(f, 2)));
		assertEquals("Elvis", artiste(ligne(f, 2)));

		// Up on row 2 brings the mp3 back to row 1, and the following up on the first row leaves
		// it there.
		appuie("butup2");
		appuie("butup1");
		assertEquals(mp3.getPath(), ligne(f, 1).getinfofichier());
		assertEquals("Blue Moon", titre(ligne(f, 1)));
		assertNull(ligne(f, 2).getinfofichier());
		assertEquals("Artist Fill", artiste(ligne(f, 2)));

		JTextField dernier = (JTextField) ligne(f, 24).getcomponents()[3];
		edt(() -> dernier.setText(""));
		tape(dernier, "Last");
		// Down on the last row leaves its text in place.
		appuie("butdown24");
		assertEquals("Last", ligne(f, 24).getinfopdf()[0]);
	}

	@Test
	public void unDossierRemplitLesPremieresLignes() throws Exception {
		FenetreTitleStrip f = constructeur("Packard / Buckley (24 Selections)");
		File[] mp3s = { mp3(dossier.getRoot(), "a.mp3", "A", "X"), mp3(dossier.getRoot(), "b.mp3", "B", "Y"), mp3(dossier.getRoot(), "c.mp3", "C", "Z") };
		clique("Choice Folder");
		choisit(dossier.getRoot());
		// The folder's three mp3s fill rows 1 to 3 in name order, and row 4 stays empty.
		for (int n = 1; n <= 3; n++) { assertEquals(mp3s[n - 1].getPath(), ligne(f, n).getinfofichier()); }
		assertNull(ligne(f, 4).getinfofichier());

		clique((AbstractButton) ligne(f, 24).getcomponents()[5]);
		JFileChooser c = trouve(JFileChooser.class, x -> true);
		// The next file chooser opens in the folder chosen last; canonical files make the two
		// paths comparable even through links.
		assertEquals(dossier.getRoot().getCanonicalFile(), c.getCurrentDirectory().getCanonicalFile());
		edt(c::cancelSelection);
	}
}
