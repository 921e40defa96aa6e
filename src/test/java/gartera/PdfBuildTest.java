/*
 * Tests of the PDF title strips. One test drives the whole print dialog from a filled playlist and
 * reads the written file back. The other calls PdfBuildContentstream.buildStream directly on a
 * one-page document, then reads the page's text and counts the strip images it draws.
 */
package gartera;

import static gartera.Utilisateur.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.util.PDFOperator;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfBuildTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@After
	public void fin() {
		fermeTout();
	}

	/**
	 * Components 3 and 4 of a row are its title and artist fields; each is cleared first, so the
	 * typed text replaces the placeholder.
	 */
	private static void remplit(FenetreTitleStrip f, int n, String titre, String artiste) throws Exception {
		for (int c = 3; c <= 4; c++) {
			JTextField champ = (JTextField) ligne(f, n).getcomponents()[c];
			edt(() -> champ.setText(""));
			tape(champ, c == 3 ? titre : artiste);
		}
	}

	private static void choisitDans(int colonnes, int index) {
		// The print dialog's combos are told apart by the length of their item rows; the style
		// combo has rows of two.
		JComboBox<?> combo = trouve(JComboBox.class, c -> ((Object[]) c.getItemAt(0)).length == colonnes);
		edt(() -> combo.setSelectedIndex(index));
	}

	@Test
	public void lesBandesImprimeesPortentLaPlaylist() throws Exception {
		FenetreTitleStrip f = constructeur("Wurlitzer 5207 (104 Selections) - V1.2");
		remplit(f, 1, "Rock Around", "Haley");
		remplit(f, 2, "Tutti Frutti", "Little Richard");
		remplit(f, 104, "Last Song", "Nobody");
		clique("Print Strip Titles for my playlist");
		choisitDans(2, 2);
		choisitDans(4, 5);
		choisitDans(3, 4);
		clique("Build TitleStrips in PDF");
		choisit(new File(dossier.getRoot(), "bandes"));
		repond("Done!!!", JOptionPane.OK_OPTION);

		PDDocument pdf = PDDocument.load(new File(dossier.getRoot(), "bandes.pdf"));
		// 104 selections at 40 a page need three pages of strips, holding 40, 40 and 24
		// selections; the file holds one page more.
		assertEquals(4, pdf.getNumberOfPages());
		PDPage premiere = (PDPage) pdf.getDocumentCatalog().getAllPages().get(0);
		assertEquals("Helvetica-Bold", premiere.findResources().getFonts().values().iterator().next().getBaseFont());
		// The operator 0 0 1 rg sets the fill colour, which the text is drawn in, to pure blue.
		assertTrue(new String(premiere.getContents().getByteArray()).contains("0 0 1 rg"));
		String texte = new PDFTextStripper().getText(pdf);
		pdf.close();
		assertTrue(texte.contains("Rock Around"));
		// Selections 1 and 2 share a multiplex strip, and the centred layout joins their two
		// artists with a slash.
		assertTrue(texte.contains("Haley / Little Richard"));
		assertTrue(texte.contains("Tutti Frutti"));
		assertTrue(texte.contains("Last Song"));
		assertTrue(texte.contains("Nobody"));
		// Unfilled rows keep the Title Fill and Artist Fill placeholders, which print blank.
		assertFalse(texte.contains("Fill"));

		clique("Go back");
		assertFalse(montre("Print your titlestrips"));
	}

	/** Draws page pageno of a playlist "T0" / "A0" ... and gives its text and its number of strips. */
	private static Object[] page(String modele, String type, String disposition, int selections, int surlapage, int pageno) throws Exception {
		String[][] titres = new String[selections][];
		for (int i = 0; i < selections; i++) { titres[i] = new String[] { "T" + i, "A" + i }; }
		PDDocument document = new PDDocument();
		PDPage page = new PDPage(PDPage.PAGE_SIZE_A4);
		document.addPage(page);
		PDFont font = PDType1Font.TIMES_ROMAN;
		String image = "/Standard_Blue.png";
		PDPageContentStream cs = new PdfBuildContentstream().buildStream(page, document, new PDPageContentStream(document, page), font, new File(image), surlapage, Color.BLACK, disposition, titres, selections, image, pageno, type, modele);
		cs.close();
		// Each strip image is drawn with drawXObject, which writes one Do operator, so counting Do
		// operators counts strips.
		PDFStreamParser parser = new PDFStreamParser(page.getContents().getStream());
		parser.parse();
		int bandes = 0;
		for (Object o : (List<?>) parser.getTokens()) {
			if (o instanceof PDFOperator && ((PDFOperator) o).getOperation().equals("Do")) { bandes++; }
		}
		String texte = new PDFTextStripper().getText(document);
		document.close();
		return new Object[] { texte, bandes };
	}

	@Test
	public void lesBandesSuiventLeTypeLOrdreEtLaFinDeLaPlaylist() throws Exception {
		// Any type other than typemultiplexe puts one selection on each strip: 24 strips here, the
		// last with its title above its artist.
		Object[] disque78 = page("Packard / Buckley (24 Selections)", "tip78tr", "plein", 24, 40, 0);
		assertEquals(24, disque78[1]);
		assertTrue(((String) disque78[0]).contains("T23\nA23"));

		// Page 4 of 200 selections runs from 160 to 199 in 20 strips of two. On this letter model
		// the last strip pairs 189 with 199 and is written as title, both artists, then the second
		// title.
		Object[] lettres = page("Rowe AMI WRA-200 (200 Selections)- V1.3", "typemultiplexe", "ARTIST_CENTER", 200, 40, 4);
		assertEquals(20, lettres[1]);
		assertTrue(((String) lettres[0]).contains("T189\nA189 / A199\nT199"));

		// Page 2 with 24 selections runs from 80 to 103 in 12 strips. ARTIST_FOLLOW puts each
		// artist before its title on one line, and nothing from the page before shows.
		Object[] derniere = page("Wurlitzer 5207 (104 Selections) - V1.2", "typemultiplexe", "ARTIST_FOLLOW", 104, 24, 2);
		assertEquals(12, derniere[1]);
		assertTrue(((String) derniere[0]).contains("A80 T80"));
		assertFalse(((String) derniere[0]).contains("T79"));
	}
}
