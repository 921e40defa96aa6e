/*
 * Shows a modal dialog for the last step of titlestrip printing: the user picks a strip background
 * image, a font and a text color, and sees them applied to sample titles laid over the chosen
 * image. Which image table is used (multiplex or 78 rpm) depends on the type that Wallboxlist
 * reports for the wallbox. The combo box listeners keep the current choices in shared fields:
 * image path, text arrangement, PDF font name and color. When the print button is pressed,
 * actionPerformed asks for a target file and passes those fields, with the copied selections and
 * the list checkbox state, to PdfBuild.
 */
package gartera;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Handles the two buttons and the checkbox through actionPerformed, while each combo box uses its
 * own anonymous ItemListener.
 */
public class DialoTitlePrint extends JDialog implements ItemListener, ActionListener {
	   // on définit un bouton qu'il faudra ensuite positionner sur la page
	   public JButton butprint=new JButton("Build TitleStrips in PDF");
	   public JButton butgoback=new JButton("Go back");
	   /**
	    * Its state is read only when the print button is pressed, and becomes boollist (1 when
	    * checked, 0 when not) for PdfBuild.
	    */
	   private JCheckBox chckbxSelectionsList = new JCheckBox("Also Print the complete list of your selections separately");
	   private String[] fontsname={"Times regular","Times bold","Times italic","Times bold italic",
				"Helvetica regular","Helvetica bold","Helvetica italic","Helvetica bold italic",
				"Courier","Courier bold","Courier italic","Courier bold italic","Symbol Set","Dingbat Typeface"};
	   /**
	    * The 18-point size is used for the Times, Helvetica, Symbol and Dingbat rows, and the
	    * 14-point FONTSIZE2 for the four Courier rows.
	    */
	   private static final int FONTSIZE=18;
	   private static final int FONTSIZE2=14;
	   // Le JLabel est un simple composant d'affichage qui permet d'inclure une simple ligne de texte
	   // Une étiquette a pour rôle d'apparaître à titre indicatif, comme par exemple devant un champ de saisie pour en identifier le contenu.
	   private JLabel easylabel = new JLabel("Last Step - Verify and print");
	   private JLabel easylabel2 = new JLabel("Your Titlestrips");
	   /**
	    * Each row holds the AWT font used to draw the combo entry and the preview, a color, a
	    * display label, and at index 3 the font name that is stored in pdfFont and handed to
	    * PdfBuild.
	    */
	   private Object[][] fontsobj={{new Font("Times", Font.PLAIN, FONTSIZE), Color.BLACK,"Times regular","TIMES_ROMAN"},
				{new Font("Times", Font.BOLD, FONTSIZE), Color.BLACK,"Times bold","TIMES_BOLD"},
				{new Font("Times", Font.ITALIC, FONTSIZE), Color.BLACK,"Times italic","TIMES_ITALIC"},
				{new Font("Times", Font.BOLD+Font.ITALIC, FONTSIZE), Color.BLACK,"Times bold italic","TIMES_BOLD_ITALIC"},
				{new Font("Helvetica",Font.PLAIN, FONTSIZE), Color.BLACK,"Helvetica regular","HELVETICA"},
				{new Font("Helvetica", Font.BOLD, FONTSIZE), Color.BLACK,"Helvetica bold","HELVETICA_BOLD"},
				{new Font("Helvetica", Font.ITALIC, FONTSIZE), Color.BLACK,"Helvetica italic","HELVETICA_OBLIQUE"},
				{new Font("Helvetica", Font.BOLD+Font.ITALIC, FONTSIZE), Color.BLACK,"Helvetica bold italic","HELVETICA_BOLD_OBLIQUE"},
				{new Font("Courier", Font.PLAIN, FONTSIZE2), Color.BLACK,"Courier","COURIER"},
				{new Font("Courier", Font.BOLD, FONTSIZE2), Color.BLACK,"Courier bold","COURIER_BOLD"},
				{new Font("Courier", Font.ITALIC, FONTSIZE2), Color.BLACK,"Courier italic","COURIER_OBLIQUE"},
				{new Font("Courier", Font.BOLD+Font.ITALIC, FONTSIZE2), Color.BLACK,"Courier bold italic","COURIER_BOLD_OBLIQUE"},
				{new Font("Symbol Set", Font.PLAIN, FONTSIZE), Color.BLACK,"Symbol Set","SYMBOL"},
				{new Font("Dingbat Typeface", Font.PLAIN, FONTSIZE),Color.BLACK,"Dingbat Typeface","ZAPF_DINGBATS"}
				};

	   /**
	    * Every row uses the same plain Times font, so only index 1 (the Color) changes between
	    * entries, and that value becomes the color field.
	    */
	   private Object[][] fontsobjcolor={{new Font("Times", Font.PLAIN, FONTSIZE), Color.BLACK,"Black"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.DARK_GRAY, "Dark Gray"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.GRAY,"Gray"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.LIGHT_GRAY,"Light Gray"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.BLUE,"Blue"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.CYAN,"Cyan"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.YELLOW,"Yellow"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.GREEN,"Green"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.RED,"Red"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.MAGENTA,"Magenta"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.ORANGE,"Orange"},
				{new Font("Times", Font.PLAIN, FONTSIZE), Color.PINK,"Pink"}
				};
	   //Les titlestrips des juke-box multiplexe : image PNG et disposition du texte
	   private Object[][] stripImg={{"/Just_Text.png","ARTIST_FOLLOW"},
				{"/StandardPlain_Black.png","ARTIST_CENTER"},
				{"/StandardPlain_Blue.png","ARTIST_CENTER"},
				{"/StandardPlain_Green.png","ARTIST_CENTER"},
				{"/StandardPlain_Grey.png","ARTIST_CENTER"},
				{"/StandardPlain_Orange.png","ARTIST_CENTER"},
				{"/StandardPlain_Pink.png","ARTIST_CENTER"},
				{"/StandardPlain_Purple.png","ARTIST_CENTER"},
				{"/StandardPlain_Yellow.png","ARTIST_CENTER"},
				{"/Standard_Black.png","ARTIST_CENTER"},
				{"/Standard_Blue.png","ARTIST_CENTER"},
				{"/Standard_Green.png","ARTIST_CENTER"},
				{"/Standard_Grey.png","ARTIST_CENTER"},
				{"/Standard_Light_Blue.png","ARTIST_CENTER"},
				{"/Standard_Light_Green.png","ARTIST_CENTER"},
				{"/Standard_Light_Grey.png","ARTIST_CENTER"},
				{"/Standard_Orange.png","ARTIST_CENTER"},
				{"/Standard_Pink.png","ARTIST_CENTER"},
				{"/Standard_Purple.png","ARTIST_CENTER"},
				{"/Standard_Yellow.png","ARTIST_CENTER"},
				{"/original_blue.png","ARTIST_CENTER"},
				{"/original_green.png","ARTIST_CENTER"},
				{"/blueoldie.png","ARTIST_CENTER"},
				{"/greenoldie.png","ARTIST_CENTER"},
				{"/pinkoldie.png","ARTIST_CENTER"},
				{"/orangeoldie.png","ARTIST_CENTER"},
				{"/purpleoldie.png","ARTIST_CENTER"},
				{"/alltimehits.png","ARTIST_CENTER"},	
				{"/Christmas.png","ARTIST_CENTER"},
				{"/Elvis-purple.png","ARTIST_CENTER"},	
				{"/patti-purple.png","ARTIST_CENTER"}	
            };

	   //Les titlestrips des tourne-disques 78 tr
	   private Object[][] stripImg78Trs={
				{"/78tr_hitparade_red.png","decal_droite"},
				{"/78tr_oldie_purple.png","decal_droite"},	
				{"/78tr_soul_blue.png","decal_droite"},
				{"/78tr_west_orange.png","decal_droite"},
				{"/78tr_simple_orange.png","plein"},
				{"/78tr_plain_pink.png","plein"},
				{"/78tr_plain_orange.png","plein"},
				{"/78tr_plain_green.png","plein"},
				{"/78tr_plain_blue.png","plein"},
				{"/78tr_holiday.png","decal_droite"},	
				{"/78tr_elvis_purple.png","plein"},
				{"/78tr_billhalley_purple.png","plein"}	};

	   private JComboBox<String> combostyle=new JComboBox<>();
	   private JComboBox<String> combofontcolor=new JComboBox<>();
	   private JLabel fontType=new JLabel("Font Type :");
	   private JLabel fontColor=new JLabel("Font Color :");
	   private JLabel titleType=new JLabel("Titlestrip Style :");
	   private JLabel prev=new JLabel("Preview :");
	   /**
	    * Holds the strip image as its icon, and the sample title and artist labels are added to it
	    * as children, placed by setBounds in the image's own coordinates.
	    */
	   private JLabel prevImage=new JLabel();
	   private JLabel prevtitle1=new JLabel("Can\u2019t help falling in love");
	   private JLabel prevtitle2=new JLabel("What's Going On");
	   private JLabel prevartist1=new JLabel("Elvis Presley");
	   private JLabel prevartist2=new JLabel("Marvin Gaye");
	   private ImageIcon pdfimge;
	   private String pdfarrangeText;
	   /**
	    * The count of valid rows in titresyartistes, passed to PdfBuild so that it only reads the
	    * filled rows.
	    */
	   private int sels;
	   /**
	    * Has a fixed size of 200 rows, so selectionsavailable must not exceed 200, or the copy
	    * loop in the constructor runs past the end.
	    */
	   private String[][] titresyartistes=new String[200][2];
	   /**
	    * Starts at the name from fontsobj[0][3], which matches the combo box's initial index 0.
	    */
	   private String pdfFont="TIMES_ROMAN";
	   /**
	    * Defaults to the first multiplex strip, and the constructor's tip78tr branch replaces it
	    * with the first 78 rpm strip.
	    */
	   private File pdfimgfile=new File((String)stripImg[0][0]);
	   private String pdfimgstring=(String)stripImg[0][0];
	   /**
	    * Matches fontsobjcolor[0], the color combo's initial selection.
	    */
	   private Color color=Color.BLACK;
	   private String titstrType;
	   private String wallboxtitl;
	   /**
	    * Starts at 1 to match the checkbox, which the constructor sets to checked.
	    */
	   private int boollist=1;
	   //Constructeur
	   public DialoTitlePrint(JFrame parent, String title, String[][] titresetartistes, String wallboxtitle, int selectionsavailable){
	   // The dialog is modal (third argument true), so input to the parent frame is blocked while
	   // it is open.
	   super(parent, title, true);
	   wallboxtitl=wallboxtitle;
	   // The type returned by gettype decides which strip table drives the combo count, the
	   // default image and arrangement, the preview size and the sample label layout.
	   Wallboxlist wbl=new Wallboxlist();
	   wbl.getlabelfiles(wallboxtitle);
	   titstrType=wbl.gettype(wallboxtitle);
	   int nbrtitstrip;
	   if(titstrType=="tip78tr") {
		   nbrtitstrip=stripImg78Trs.length;

		   // Matches the arrangement of stripImg78Trs[0], so the defaults agree with the combo's
		   // first entry before any selection event.
		   pdfarrangeText="decal_droite";
		   pdfimgfile=new File((String)stripImg78Trs[0][0]);
		   pdfimgstring=(String)stripImg78Trs[0][0];
	   }
	   else {
		   nbrtitstrip=stripImg.length;
		   // Matches stripImg[0][1], the arrangement of the first multiplex strip
		   // "/Just_Text.png".
		   pdfarrangeText="ARTIST_FOLLOW";
	   }

	   // The size is fixed and resizing is disabled because every component is placed with
	   // absolute setBounds coordinates.
	   setSize(1024, 768);
	   setBackground(Color.white);

	   setLocationRelativeTo(null);
	   setResizable(false);

	   ContentDialtp cop=new ContentDialtp();
	   setContentPane(cop);
	   Font fontText=new Font("Courier",Font.BOLD,30);
	   easylabel.setFont(fontText);
	   easylabel2.setFont(fontText);
	   easylabel.setBounds(350, 75, 700, 30);
	   easylabel2.setBounds(420, 105, 600, 30);

	   // Checked by default, in line with boollist starting at 1.
	   chckbxSelectionsList.setSelected(true);
	    chckbxSelectionsList.setBounds(370, 650, 350, 30);
	    // A click only reaches actionPerformed, which ignores it because the source is neither
	    // button, so the state is read later at print time.
	    chckbxSelectionsList.addActionListener(this);

	   sels=selectionsavailable;
	   // Stockage des titres et des artistes dans ma matrice

	      int x;
	      // Copies only the first selectionsavailable rows, each row holding two strings, so the
	      // source must have at least that many rows and the later rows here stay null.
	      for(x=0;x<selectionsavailable;x++){
	    	  int y;
	    	  for(y=0;y<2;y++){
	    		 titresyartistes[x][y]=titresetartistes[x][y];
		  		 }
	      }
	   //affichage image preview
	   if(titstrType=="typemultiplexe") {
		   ImageIcon theImage = new ImageIcon(getClass().getResource((String)stripImg[0][0]));
		    prevImage.setIcon(theImage);
		    // A multiplex preview is 450x150 and a 78 rpm one is 500x78, matching the row heights
		    // given to the style combo further down.
		    prevImage.setBounds(310, 450, 450, 150);
	   }
	   else {
		   ImageIcon theImage = new ImageIcon(getClass().getResource((String)stripImg78Trs[0][0]));
		    prevImage.setIcon(theImage);
		    prevImage.setBounds(310, 450, 500, 78);
	   }


	  Font fontTextPrev=new Font("Times",Font.PLAIN,FONTSIZE);
	  // The 16-point size is used only for the 78 rpm artist label, which sits right under the
	  // title.
	  Font fontTextPrev2=new Font("Times",Font.PLAIN,16);

	  prevtitle1.setFont(fontTextPrev);
	  if(titstrType=="typemultiplexe") {
		  prevtitle2.setFont(fontTextPrev);
	  }
	  if(titstrType=="typemultiplexe") {
	  prevartist1.setFont(fontTextPrev);
	  }
	  else {
		  prevartist1.setFont(fontTextPrev2);
	  }
	  if(titstrType=="typemultiplexe") {
	  prevartist2.setFont(fontTextPrev);
	  }

	  // The multiplex layout matches ARTIST_FOLLOW: each artist is to the left of its title, on
	  // rows at y 20 and y 90. The 78 rpm layout puts one title at y 10 with the artist just below
	  // at y 30.
	  if(titstrType=="typemultiplexe") {
	  prevtitle1.setBounds(190, 20, 300, 30);
	  prevtitle2.setBounds(220, 90, 300, 30);
	  prevartist1.setBounds(50, 20, 150, 30);
	  prevartist2.setBounds(60, 90, 150, 30);
	  }
	  else {
		  prevtitle1.setBounds(170, 10, 300, 30);
		  prevartist1.setBounds(205, 30, 150, 30);
	  }
	    prevImage.add(prevtitle1);
	    if(titstrType=="typemultiplexe") {
	    prevImage.add(prevtitle2);
	    }
	    prevImage.add(prevartist1);
	    if(titstrType=="typemultiplexe") {
	    prevImage.add(prevartist2);
	    }

	   fontType.setFont(fontText);
	   fontColor.setFont(fontText);
	   titleType.setFont(fontText);
	   prev.setFont(fontText);
	   //Placage sur la page
	   fontType.setBounds(550, 185, 430, 30);
	   fontColor.setBounds(550, 280, 430, 30);
	   titleType.setBounds(80, 185, 430, 30);
	   prev.setBounds(350, 420, 430, 30);
	   add(fontType);
	   add(fontColor);
	   add(titleType);
	   add(prev);
	    add(prevImage);

	    // Each item is a whole Object[] row of the strip table (path and arrangement), so the
	    // renderer receives the row rather than a string.
	    JComboBox combostyle=new JComboBox();
	    int r;
	    for(r=0;r<nbrtitstrip;r++){
	    	if(titstrType=="typemultiplexe") {
	    		combostyle.addItem(stripImg[r]);
	    	}
	    	else {
	    		combostyle.addItem(stripImg78Trs[r]);
	    	}

	    }

	    if(titstrType=="typemultiplexe") {
	    	combostyleRenderer rendererstyle = new combostyleRenderer();
	         combostyle.setRenderer(rendererstyle);
		    combostyle.setBounds(30, 220, 450, 150);
		    // Three visible rows of 150 px for multiplex strips, or six rows of 78 px for 78 rpm
		    // strips, keep the popup height comparable.
		    combostyle.setMaximumRowCount(3);
	    }
	    else {
	    	combostyleRenderer rendererstyle = new combostyleRenderer();
	         combostyle.setRenderer(rendererstyle);
		    combostyle.setBounds(30, 220, 450, 78);
		    combostyle.setMaximumRowCount(6);
	    }

	    // Modification de l'affichage de l'image de preview
	    combostyle.addItemListener(new ItemListener()
	    {
	       public void itemStateChanged(ItemEvent e)
	       {
	          // Changing the selection fires a DESELECTED event for the old item and a SELECTED
	          // event for the new one; this check makes the update run once.
	          if (e.getStateChange() == ItemEvent.SELECTED)
	          {
	             int objsel = combostyle.getSelectedIndex();
	             // Si le titlestip est du type multiplexe
	             if(titstrType=="typemultiplexe") {
	             ImageIcon pdfimge = new ImageIcon(getClass().getResource((String)stripImg[objsel][0]));
	             pdfimgfile=new File((String)stripImg[objsel][0]);
	             pdfimgstring=(String)stripImg[objsel][0];
	             prevImage.setIcon(pdfimge);
		         // For example, picking index 1 ("/StandardPlain_Black.png") sets ARTIST_CENTER,
		         // so the else branch below runs and the preview is rearranged.
		         pdfarrangeText=(String)stripImg[objsel][1];
		         if(pdfarrangeText=="ARTIST_FOLLOW") {
		        	 prevartist1.setText("Elvis Presley");
		        	 prevtitle1.setBounds(190, 20, 300, 30);
		    		  prevtitle2.setBounds(220, 90, 300, 30);
		    		  prevartist1.setBounds(50, 20, 150, 30);
		    		  prevartist2.setBounds(60, 90, 150, 30);
		    		  }
		         else
		         {
		        	 // In the ARTIST_CENTER preview, both artists share the middle row at y 60,
		        	 // joined by the " /" suffix ("Elvis Presley  /" at x 90, "Marvin Gaye" at x
		        	 // 220), with the titles above at y 20 and below at y 100.
		        	 prevartist1.setText("Elvis Presley  /");
		        	 prevtitle1.setBounds(120, 20, 300, 30);
		    		  prevtitle2.setBounds(140, 100, 300, 30);
		    		  prevartist1.setBounds(90, 60, 130, 30);
		    		  prevartist2.setBounds(220, 60, 150, 30);
		         }
	             }
	             // Si le titlestrip est du type 78 Tr
	             else {
	            	 ImageIcon pdfimge = new ImageIcon(getClass().getResource((String)stripImg78Trs[objsel][0]));
		             pdfimgfile=new File((String)stripImg78Trs[objsel][0]);
		             pdfimgstring=(String)stripImg78Trs[objsel][0];
		             prevImage.setIcon(pdfimge);
			         pdfarrangeText=(String)stripImg78Trs[objsel][1];
			         // The plein arrangement moves both 78 rpm labels 45 px left of the
			         // decal_droite position: title x 170 becomes 125, and artist x 205 becomes
			         // 160.
			         if(pdfarrangeText=="decal_droite") {
			        	 prevtitle1.setBounds(170, 10, 300, 30);
			    		 prevartist1.setBounds(205, 30, 150, 30);
			    		  }
			         else
			         {
			        	 prevtitle1.setBounds(125, 10, 300, 30);
			    		 prevartist1.setBounds(160, 30, 150, 30);
			         }
	            	 }

	          }
	       }
	    });

	    // Each item is a fontsobj row, and the same CustomRenderer instance also draws the color
	    // combo's rows.
	    JComboBox combofont = new JComboBox(fontsobj);
	    CustomRenderer renderer = new CustomRenderer();
	    combofont.setRenderer(renderer);
	    combofont.setFont(new Font("Times", Font.PLAIN,22));
	    combofont.setSelectedIndex(0);
	    //placage de la liste de fonts
	   combofont.setBounds(550, 220, 430, 50);

	   JComboBox combofontcolor = new JComboBox(fontsobjcolor);
	   combofontcolor.setRenderer(renderer);
	   combofontcolor.setFont(new Font("Times", Font.PLAIN,22));
	   combofontcolor.setSelectedIndex(0);
	   //placage de la liste des couleurs
	   combofontcolor.setBounds(550, 320, 430, 50);

	   combofontcolor.addItemListener(new ItemListener()
	    {
	       public void itemStateChanged(ItemEvent e)
	       {
	            if (e.getStateChange() == ItemEvent.SELECTED)
	            {
	                int objsel = combofontcolor.getSelectedIndex();
				   Color fontCol=((Color)fontsobjcolor[objsel][1]);
				   // Stored in the color field that actionPerformed later passes to PdfBuild, and
				   // applied to the combo and the preview labels so the choice is visible at once.
				   color=((Color)fontsobjcolor[objsel][1]);
				   combofontcolor.setForeground(fontCol);
				   prevtitle1.setForeground(fontCol);
	        	if(titstrType=="typemultiplexe") {
				   prevtitle2.setForeground(fontCol);
	        	}
				   prevartist1.setForeground(fontCol);
	        	if(titstrType=="typemultiplexe") {
				   prevartist2.setForeground(fontCol);
	        	}
	            }
	        }
	    });

	    combofont.addItemListener(new ItemListener()
	    {
	       public void itemStateChanged(ItemEvent e)
	       {
	            if (e.getStateChange() == ItemEvent.SELECTED)
	            {
	                // The preview uses the AWT font at index 0, while the PDF gets the separate
	                // name at index 3. The color combo also takes this font so its entries show in
	                // the chosen face.
	                int objsel = combofont.getSelectedIndex();
				   Font fontString=((Font)fontsobj[objsel][0]);
				   pdfFont=(String)fontsobj[objsel][3];
				   combofont.setFont(fontString);
				   combofontcolor.setFont(fontString);
				   prevtitle1.setFont(fontString);
	        	if(titstrType=="typemultiplexe") {
				   prevtitle2.setFont(fontString);
	        	}
				   prevartist1.setFont(fontString);
	        	if(titstrType=="typemultiplexe") {
				   prevartist2.setFont(fontString);
	        	}
	            }
	  }
	});
	   // on place les boutons sur la page
	   butprint.setBounds(450, 706, 200, 30);
	   butprint.addActionListener(this);

	   butgoback.setBounds(5, 706, 200, 30);
	   butgoback.addActionListener(this);
	   JPanel desktopPane=new JPanel();
	   int u=selectionsavailable*20;
	   desktopPane.setLayout(null);
	    desktopPane.setBounds(5, 173, 990, 530);
	    desktopPane.setSize(990,560);
	    desktopPane.setPreferredSize(new Dimension(990,u));
	    getContentPane().add(easylabel);
	    getContentPane().add(easylabel2);
	    getContentPane().add(combofont);
	    getContentPane().add(combofontcolor);
	    getContentPane().add(combostyle);
	    getContentPane().add(butgoback);
	    getContentPane().add(butprint);
	    getContentPane().add(chckbxSelectionsList);
	    // Because the dialog is modal, this call blocks the constructor until dispose is called,
	    // for example by the go-back button.
	    this.setVisible(true);
	}
	   /**
	    * Go back closes the dialog. Print asks for a save location and builds the PDF from the
	    * choices stored in the fields.
	    */
	   public void actionPerformed(ActionEvent e) {
	      // on vérifie quel bouton a déclenché l'action
	      if (e.getSource() == butgoback ) {
	    	  dispose();
	      } else if (e.getSource() == butprint ) {
	    	  JFileChooser chooser = new JFileChooser();
	          chooser.setDialogTitle("Save your PDF titleStrip");
	          FileNameExtensionFilter filter = new FileNameExtensionFilter("pdf Files", "pdf");
	          chooser.setFileFilter(filter);
	          chooser.addChoosableFileFilter(filter);
	          chooser.setAcceptAllFileFilterUsed(true);
	          // A null parent places the save dialog independently of this dialog; any result
	          // other than APPROVE_OPTION, such as cancel, does nothing.
	          int returnVal = chooser.showSaveDialog(null);
	          if(returnVal == JFileChooser.APPROVE_OPTION) {
	           	   File fichierfile=chooser.getSelectedFile();
	      	   	String fname=fichierfile.getAbsolutePath();
	      	   	// The check is case-sensitive: "songs" becomes "songs.pdf", and "songs.PDF"
	      	   	// becomes "songs.PDF.pdf".
	      	   	if(!fname.endsWith(".pdf")) {
	      	   	fichierfile = new File(fname + ".pdf");
	      	   	}
	      	   	    if(chckbxSelectionsList.isSelected()) {
	      	   	     	boollist=1;
	      	   	     	}
	      	   	    else {
	      	   	     	boollist=0;
	      	   	     	}
	      	   	    try {

	      	      		// PdfBuild is created only for what its constructor does with these
	      	      		// arguments. Whether the build succeeds or an IOException is printed, this
	      	      		// dialog stays open afterwards.
	      	      		new PdfBuild (fichierfile, pdfimgfile, pdfarrangeText,titresyartistes, sels, pdfFont, color, pdfimgstring,titstrType, wallboxtitl, boollist);
	      			} catch (IOException e1) {
	      				e1.printStackTrace();
	      			}
	          }
	      }
	   }
	   /**
	    * The body is empty and exists only to meet the ItemListener interface the class declares;
	    * the combo boxes register their own listeners instead.
	    */
	   public void itemStateChanged(ItemEvent arg0) {
	   }
	}
