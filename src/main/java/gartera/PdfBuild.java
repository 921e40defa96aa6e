/*
 * Builds an A4 PDF of title-strip pages for a wallbox, saves it to the chosen file and opens it
 * with the desktop's default viewer. Selections are laid out 40 per page. Each page is drawn by
 * PdfBuildContentstream.buildStream on a fresh content stream, which is closed before the next
 * page starts. When boollist is 1, a last page lists every selection's name and title in two
 * staggered columns, ordered and named through Wallboxlist. A failed save shows a warning dialog
 * instead of opening the file, and the document is closed in every case.
 */
package gartera;

import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class PdfBuild {

	/**
	 * Used only by the selection-list page, to order the selections and build their names.
	 */
	private Wallboxlist wbl = new Wallboxlist();
	/**
	 * Never changed here, so the first page is always passed page index 0, while later pages get
	 * their loop index.
	 */
	private int pageno = 0;
	
	public PdfBuild( File fichierfile, File pdfimge, String pdfarrangeText, String[][] titresetartistes, int selectionsavailable, String pdfFont, Color fontcolor, String imgpath, String typeOfTitlestrip, String wallboxtitle, int boollist  ) throws IOException {
		
		int x,y;  
		// The page count is selectionsavailable divided by 40, rounded up: 104 selections give 2
		// full pages plus a remainder of 24, so 3 pages.
		int nbredepages = selectionsavailable / 40;
		
		if (( selectionsavailable % 40 ) != 0 ){ nbredepages++; }

		// Create a new empty document
		PDDocument document = new PDDocument();
		// The document is closed in the finally below, whatever is thrown while it is built or opened.
		try {
		
		PDFont font;
		
		// Any other font name falls back to TIMES_ROMAN, so font is always set before drawing
		// starts.
		if ( pdfFont == "TIMES_ROMAN" ) { font = PDType1Font.TIMES_ROMAN; }
		else if ( pdfFont == "TIMES_BOLD") { font = PDType1Font.TIMES_BOLD; }
		else if ( pdfFont == "TIMES_ITALIC" ) { font = PDType1Font.TIMES_ITALIC; }
		else if ( pdfFont == "TIMES_BOLD_ITALIC" ) { font = PDType1Font.TIMES_BOLD_ITALIC; }
		
		else if ( pdfFont == "HELVETICA" ) { font = PDType1Font.HELVETICA; }
		else if ( pdfFont == "HELVETICA_BOLD") { font = PDType1Font.HELVETICA_BOLD; }
		else if ( pdfFont == "HELVETICA_OBLIQUE" ) { font = PDType1Font.HELVETICA_OBLIQUE; }
		else if ( pdfFont == "HELVETICA_BOLD_OBLIQUE" ) { font = PDType1Font.HELVETICA_BOLD_OBLIQUE; }
		
		else if ( pdfFont == "COURIER" ) { font = PDType1Font.COURIER; }
		else if ( pdfFont == "COURIER_BOLD" ) { font = PDType1Font.COURIER_BOLD; }
		else if ( pdfFont == "COURIER_OBLIQUE" ) { font = PDType1Font.COURIER_OBLIQUE; }
		else if ( pdfFont == "COURIER_BOLD_OBLIQUE" ) { font = PDType1Font.COURIER_BOLD_OBLIQUE; }
		
		else if ( pdfFont == "SYMBOL" ) { font = PDType1Font.SYMBOL; }
		else if ( pdfFont == "ZAPF_DINGBATS" ) { font = PDType1Font.ZAPF_DINGBATS; }
		
		else { font = PDType1Font.TIMES_ROMAN; }
		
		// on crée la page A4
		PDPage page = new PDPage(PDPage.PAGE_SIZE_A4);
	 	 
		    // on ajoute la page au document
		    document.addPage(page);
		   

		    PdfBuildContentstream streambuilt = new PdfBuildContentstream();
		    
		    PDPageContentStream contentStream = new PDPageContentStream(document, page);
		    
		    
		    // The first page is always passed a count of 40, and the stream returned is the one
		    // closed below.
		    contentStream = streambuilt.buildStream(page, document, contentStream, font, pdfimge, 40, fontcolor, pdfarrangeText, titresetartistes, selectionsavailable, imgpath, pageno, typeOfTitlestrip, wallboxtitle);
		    
		    contentStream.close();
		
		    for (x = 1; x < nbredepages; x++){
		    	
		    	// y is what remains after x full pages, capped at 40: with 104 selections, page 1
		    	// gets 40 and page 2 gets 24.
		    	y = selectionsavailable - (x * 40);
		    	
		    	if ( y > 40 ) { y = 40; }  
		    	
		    	page = new PDPage(PDPage.PAGE_SIZE_A4);
		 	   
			    // on ajoute la page au document
			    document.addPage(page);
			    contentStream = new PDPageContentStream(document, page);
			    contentStream = streambuilt.buildStream(page, document, contentStream, font, pdfimge, y, fontcolor, pdfarrangeText, titresetartistes, selectionsavailable, imgpath, x, typeOfTitlestrip, wallboxtitle);
			    contentStream.close();
		    	
		    }
		    
		    // Only the value 1 adds the list page; any other value skips it.
		    if( boollist == 1){
		 	   
		 	   int xsel = 21, ysel = 788, ysel2= 749;
		 	   int xtitle1 = 152, ytitle1 = 788;
		 	   int xtitle2 = 150, ytitle2 = 749;
		 	   int xartist1 = 100, yartist1 = 769;
		 	   int xartist2 = 190, yartist2 = 769;
		 	   
		 	   // les valeurs à sortir de la table
		 	   String strtitle1, strartiste1;
		 	   
		 	   // the pdf document
			   page = new PDPage(PDPage.PAGE_SIZE_A4);
			 	   
			    // on ajoute la page au document
			    document.addPage(page);
			    
			    contentStream = new PDPageContentStream(document, page);
			    
			    // Every text block starts with beginText, which resets the text position, so each
			    // moveTextPositionByAmount acts as an absolute page coordinate.
			    contentStream.beginText();
			    font = PDType1Font.COURIER;
				contentStream.setFont(font, 12);	
				contentStream.setNonStrokingColor(Color.black);
				contentStream.moveTextPositionByAmount(230, 830);
				contentStream.drawString("Selections List :");
				contentStream.endText();
				
				// main loop
				
				int q, ypos = 820;
				
				// ypos drops 4 points per entry whichever column it goes in, so the two columns
				// interleave instead of sharing rows; 200 entries end at ypos 24.
				for (q = 0; q < selectionsavailable; q++ ){
				
					// rearrange maps list position q to a zero-based selection index, and
					// getselectionname numbers selections from 1, hence the +1.
					int currentSel = wbl.rearrange(wallboxtitle, q);
					
					String selection = wbl.getselectionname(wallboxtitle, currentSel+1);
					
					contentStream.beginText();
				    font = PDType1Font.COURIER;
					contentStream.setFont(font, 6);	
					contentStream.setNonStrokingColor(Color.black);
					
					// Even positions go to the left column at x 10 and odd ones to the right
					// column at x 295.
					if ( q %2 == 0 ) { contentStream.moveTextPositionByAmount(10, ypos);}
					else { contentStream.moveTextPositionByAmount(295, ypos);}
					
					strtitle1 = titresetartistes[currentSel][0];
					
					// Placeholder texts from the row editors, or a missing title, print as blank.
					if ( ( strtitle1 == "Artist Fill" ) || ( strtitle1 == "Title Fill" ) || ( strtitle1 == "Unknown" ) || ( strtitle1 == null ) ){ strtitle1 = ""; }
					
					strartiste1 =  titresetartistes[currentSel][1];
					
					if ( ( strartiste1 == "Artist Fill" ) || ( strartiste1 == "Title Fill" ) || ( strartiste1 == "Unknown" ) || ( strartiste1 == null ) ){ strartiste1 = ""; }
					
					
					contentStream.drawString(selection + " " + strtitle1 );
					

				    contentStream.endText();
				    
				    ypos = ypos - 4;
				    
				}
		    
				// Closed before saving so that the list page's content is complete in the saved
				// file.
				contentStream.close();
				
		    }

		   // Set to 1 when saving fails, which skips both the success dialog and the attempt to
		   // open the file.
		   int error = 0;
		   
		   try {   
			   
			   	// on sauve enfin le document
				document.save(fichierfile);   
		   		
		   } catch (Exception e) {
				
	    	JOptionPane.showMessageDialog(null,"Error,couldn't build the PDF File,system message:\n" + e,"error",JOptionPane.WARNING_MESSAGE);   
	    	error = 1;

		   }
		   
		if ( error == 0 ){
			
			JOptionPane.showMessageDialog(null,"Congratulations,your PDF file is done,the path of your file:\n" + fichierfile.getPath(),"Done!!!",JOptionPane.INFORMATION_MESSAGE);   
	    	  
		    // Desktop.open may throw IOException, which leaves the constructor after the finally
		    // block has closed the document.
		    Desktop.getDesktop().open(fichierfile);
			
		}
		} finally {
			// on ferme le document
			document.close();
		}
			
	}

}
