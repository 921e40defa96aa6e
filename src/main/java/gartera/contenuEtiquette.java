/*
 * Builds the editing row for one wallbox selection: a label naming the selection, title and artist
 * fields, and a button that picks an mp3 file. Choosing a file reads its title and artist tags
 * with jaudiotagger into the fields. Typing in a field stores the value on each key release,
 * capped at 35 characters. Other code reads the current title, artist and file back through the
 * getters, or sets them with setfields and setinfofichier.
 */
package gartera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

public class contenuEtiquette implements ActionListener, KeyListener {
	
	private String comboinfo;
	private int no, longueur_path;
	/**
	 * These placeholders stay until a file or typed text replaces them, and PdfBuild's list page
	 * prints them as blank.
	 */
	private String nomEtiquette, titre = "Title Fill", artiste = "Artist Fill" , fichier, fichier_nom;
	private File fichierfile, directoryp;
	private JTextField titleField = new JTextField();
	private JTextField artistField = new JTextField();
	private JLabel titleStatic = new JLabel("Title :");
	private JLabel artistStatic = new JLabel("Artist :");
	private JLabel selection = new JLabel("Selection");
	private JButton butfile= new JButton("Select mp3 File");
	private JLabel butfileSelection = new JLabel("Select mp3 File");
	private JFileChooser fc = new JFileChooser(); 
	JPanel EtiquetteContainer = new JPanel();
	private Wallboxlist wbl = new Wallboxlist();
	private int maxsels;
	
	public contenuEtiquette(String tabtitle, int etiquetteno){
				
		EtiquetteContainer.setLayout(null);
		
		no = etiquetteno;
		
		nomEtiquette = "Selection " + no;
		
		butfile.addActionListener(this);
		
		// The label text comes from the model's naming scheme, so tabtitle must match a model name
		// the way Wallboxlist.gettabindex requires.
		selection.setText(wbl.getselectionname(tabtitle, etiquetteno));
		titleField.setText(titre);
		artistField.setText(artiste);
		
		// Rows are spaced 20 pixels apart by selection number: selection 1 sits at y 2 and
		// selection 2 at y 22.
		int i = etiquetteno*20-18;
		selection.setBounds(2,i, 100, 20);
		titleStatic.setBounds(104,i,36, 20);
		titleField.setBounds(142,i,200, 20);
		artistStatic.setBounds(344,i,42, 20);
		artistField.setBounds(388,i,200, 20);
		butfile.setBounds(630,i,361, 20);
		
		titleField.addKeyListener(this);
		artistField.addKeyListener(this);

		maxsels = wbl.getselections(tabtitle);
		
		EtiquetteContainer.add(selection);
		EtiquetteContainer.add(titleStatic);
		EtiquetteContainer.add(titleField);
		EtiquetteContainer.add(artistStatic);
		EtiquetteContainer.add(artistField);
		EtiquetteContainer.add(butfile);
		EtiquetteContainer.add(butfileSelection);
	}

	public JComponent getjpanel(){
		
		return EtiquetteContainer ;
		
	}
	
	public JComponent[] getcomponents(){
		
		JComponent[] compo = {selection, titleStatic, artistStatic, titleField, artistField, butfile, butfileSelection};
		
		return compo;
	}
	
	public String[] getinfos(){
		
		String[] infos = {titre, artiste, fichier};
		
		return infos;
	}
	
	public String getinfofichier(){
	
		return fichier;
	}

	public File getfile(){
		
		return fichierfile;
	}
	
	public String[] getinfopdf(){
		
		String[] infos = {titre, artiste};
		
		return infos;
	}
	
	public void setfields(String tit, String art){
		
		titre = tit;
		titleField.setText(titre);
		artiste = art;
		artistField.setText(artiste);
	}
	
	public void setdefaultfolder(File dir){
		
		directoryp = dir ;
		
	}
	
	public void setinfofichier(File f){

		if ( f != null ) {
			
			fichierfile = f;
			
			fichier = fichierfile.getPath();
			
			longueur_path = fichier.length();
			
			// Paths longer than 62 characters keep their last 59 behind "...", so the button text
			// is 62 characters long; an 80-character path drops its first 21.
			if ( longueur_path > 62 ){ 
				
				longueur_path = longueur_path - 59;
				
				fichier_nom = "..." + fichier.substring(longueur_path);
				
			}
			
			else { fichier_nom = fichier; }
			
			// The file's folder becomes the starting folder for the next file chooser.
			setdefaultfolder( fichierfile.getParentFile() );
			butfile.setText(fichier_nom);
			butfileSelection.setText(fichier);
			
		}
		
		// A null file, as swapdata hands over from a row with no file, leaves this row with none.
		else {
			fichierfile = null;
			fichier = null;
			butfile.setText("Select mp3 File");
			butfileSelection.setText("Select mp3 File");
		}
		

		
		// Tag values replace whatever was typed. If reading fails, the current title and artist
		// stay, and only missing ones become "Unknown".
		try {
			
			AudioFile fich = AudioFileIO.read(fichierfile);
				  
	        Tag tag = fich.getTag();
		      
	        titre = tag.getFirst(FieldKey.TITLE);
	      
	        artiste = tag.getFirst(FieldKey.ARTIST);
	        

		} catch (Exception e){ // no tag found or error like bad file extension
			
			if ((artiste == null) || ( artiste == "" )){ artiste = "Unknown"; }
			if ((titre == null) || ( titre == "" )){ titre = "Unknown"; }
	        titleField.setText(titre);
			artistField.setText(artiste);
	        		
		} finally {
			if ((artiste == null) || ( artiste == "" )){ artiste = "Unknown"; }
			if ((titre == null) || ( titre == "" )){ titre = "Unknown"; }
		}
		
    	// The tag may hold empty values; isEmpty turns these into "Unknown" before the fields are
    	// refreshed.
    	if ((artiste == null) || artiste.isEmpty()){ artiste = "Unknown"; }
    	
		if ((titre == null) || titre.isEmpty()){ titre = "Unknown"; }

       titleField.setText(titre);
       artistField.setText(artiste);

	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		
		// The chooser offers only .mp3 files and opens in the folder set by setdefaultfolder or
		// left by the last chosen file; cancelling changes nothing.
		JFileChooser dialogue = new JFileChooser( new File( ".mp3"));
		
		if(event.getSource() == butfile){

			FileNameExtensionFilter filter = new FileNameExtensionFilter("mp3 Files","mp3");
			dialogue.setFileFilter(filter);
			dialogue.setAcceptAllFileFilterUsed(false);
			
			dialogue.setCurrentDirectory( directoryp  );
			
	      if(dialogue.showOpenDialog(null) == JFileChooser.APPROVE_OPTION){
	      
	        fichierfile = dialogue.getSelectedFile();

	        setinfofichier(fichierfile);

	        
	      }
	    }
	  
}

	@Override
	public void keyPressed(KeyEvent event) {
		
	}

	@Override
	public void keyReleased(KeyEvent event) {
		
		if (event.getSource() == titleField){
			
			// Text beyond 35 characters is cut off in the field itself before being stored, so
			// typed text reaches getinfos and getinfopdf at most 35 characters long.
			if ( titleField.getText().length() > 35) {
				
				titleField.setText(titleField.getText().substring(0, 35));
				
			}
			
			titre = titleField.getText();
			
			
		}
		
		if (event.getSource() == artistField){
			
			
			if ( artistField.getText().length() > 35) {
				
				artistField.setText(artistField.getText().substring(0, 35));
				
			}
			
			artiste = artistField.getText();

		}
		
	}

	@Override
	public void keyTyped(KeyEvent event) {
		
		
	}

	
}
