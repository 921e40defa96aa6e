package gartera;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.graphics.xobject.PDPixelMap;

/**
 * Draws one A4 page of title strips for PdfBuild. A page holds 40 selections: 20 strips of two
 * selections (3 x 1 inch) for the multiplex wallboxes, 40 strips of one for the 78 rpm ones, in
 * two columns. The text goes where the preview of DialoTitlePrint places it.
 */
public class PdfBuildContentstream {

	private Wallboxlist wbl = new Wallboxlist();

	public PDPageContentStream buildStream(PDPage page, PDDocument document, PDPageContentStream contentStream, PDFont font, File pdfimge, int selectionsOnPage, Color fontcolor, String pdfarrangeText, String[][] titresetartistes, int selectionsavailable, String imgpath, int pageno, String typeOfTitlestrip, String wallboxtitle) throws IOException {

		// pdfimge only names the style; the image itself is read from the classpath
		PDPixelMap image = new PDPixelMap(document, ImageIO.read(getClass().getResource(imgpath)));
		boolean multiplexe = typeOfTitlestrip == "typemultiplexe";
		int parbande = multiplexe ? 2 : 1;
		int lignes = multiplexe ? 10 : 20;
		float largeur = multiplexe ? 216 : 256;
		float hauteur = multiplexe ? 72 : 40;
		// the preview strip is 450 px wide (multiplex) or 500 px (78 rpm)
		float f = largeur / (multiplexe ? 450 : 500);
		float x0 = (595 - 2 * largeur) / 2;
		float y0 = 842 - (842 - lignes * hauteur) / 2;
		int debut = pageno * 40;
		int fin = Math.min(debut + selectionsOnPage, selectionsavailable);
		contentStream.setNonStrokingColor(fontcolor);

		for (int q = debut; q < fin; q += parbande) {
			int bande = (q - debut) / parbande;
			float x = x0 + (bande / lignes) * largeur;
			float y = y0 - (bande % lignes + 1) * hauteur;
			contentStream.drawXObject(image, x, y, largeur, hauteur);
			// LETTER wallboxes pair the same number across two letters, as on the selections list page
			String[] sel1 = titresetartistes[wbl.rearrange(wallboxtitle, q)];
			if (!multiplexe) {
				float decal = pdfarrangeText == "decal_droite" ? 45 : 0;
				ecrire(contentStream, font, 9, vide(sel1[0]), x + (125 + decal) * f, y + 23, (365 - decal) * f, false);
				ecrire(contentStream, font, 9, vide(sel1[1]), x + (160 + decal) * f, y + 12, (330 - decal) * f, false);
				continue;
			}
			String[] sel2 = new String[2];
			if (q + 1 < fin) { sel2 = titresetartistes[wbl.rearrange(wallboxtitle, q + 1)]; }
			if (pdfarrangeText == "ARTIST_FOLLOW") {
				ecrire(contentStream, font, 10, vide(sel1[1]), x + 50 * f, y + 50, 130 * f, false);
				ecrire(contentStream, font, 10, vide(sel1[0]), x + 190 * f, y + 50, 250 * f, false);
				ecrire(contentStream, font, 10, vide(sel2[1]), x + 60 * f, y + 16, 150 * f, false);
				ecrire(contentStream, font, 10, vide(sel2[0]), x + 220 * f, y + 16, 220 * f, false);
			}
			else {
				String artiste1 = vide(sel1[1]), artiste2 = vide(sel2[1]);
				String artistes = artiste1.isEmpty() || artiste2.isEmpty() ? artiste1 + artiste2 : artiste1 + " / " + artiste2;
				ecrire(contentStream, font, 10, vide(sel1[0]), x + 20 * f, y + 50, 410 * f, true);
				ecrire(contentStream, font, 10, artistes, x + 20 * f, y + 33, 410 * f, true);
				ecrire(contentStream, font, 10, vide(sel2[0]), x + 20 * f, y + 16, 410 * f, true);
			}
		}
		return contentStream;
	}

	// The placeholders of contenuEtiquette, and null, print blank, as on PdfBuild's list page.
	private String vide(String s) {
		if ((s == "Artist Fill") || (s == "Title Fill") || (s == "Unknown") || (s == null)) { return ""; }
		return s;
	}

	// Writes one line at (x, y), the size cut down so that it holds in largeurmax.
	private void ecrire(PDPageContentStream contentStream, PDFont font, float taille, String texte, float x, float y, float largeurmax, boolean centre) throws IOException {
		if (texte.isEmpty()) { return; }
		float largeurtexte = font.getStringWidth(texte) / 1000 * taille;
		if (largeurtexte > largeurmax) {
			taille = taille * largeurmax / largeurtexte;
			largeurtexte = largeurmax;
		}
		if (centre) { x += (largeurmax - largeurtexte) / 2; }
		contentStream.beginText();
		contentStream.setFont(font, taille);
		contentStream.moveTextPositionByAmount(x, y);
		contentStream.drawString(texte);
		contentStream.endText();
	}
}
