package gartera;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;

/**Fenêtre de configuration de la SDcard
 */
public class DialogSdbox extends JDialog implements ItemListener, ActionListener {
	//pour choisir le lecteur SDcard
	private JComboBox<String> selecdrive  = new JComboBox<>();
	//bouton configurer
	private JButton butconf = new JButton("Configure selected SDCard");
	private String comboinfo;
	//Nom de l'OS de l'utilisateur
	private String osName = System.getProperty("os.name");
	
	//Choix aléatoire, utilisé dans le nom du fichier de configuration
	private int rdmchoice;
	//String de propriété wallbox
	private String wallboxtitle;
	//Tableau String des fichiers mp3
	private String[] mp3;
	//Conservation de la lettre du lecteur choisi
	private List<String> comboinfoletter = new ArrayList<>();
	//Bouton de choix de dossier des chansons PC
	private JButton boutonsongsfolder = new JButton("Choice Folder");
	//Compteur d'entrée dans le possible ComboBox
	private int numberofcomboinfoentries;
	//Barre de progression
	private JProgressBar bar;
	//Nouvelle fenêtre la barre de progression
	private JFrame progress;
	//Titres d'explications
	private JLabel easylabel = new JLabel("Last Step");
	private JLabel easylabel2 = new JLabel ("We are now going to configure your SDcard");
	private JLabel easylabel3 = new JLabel("with provided informations.");
	private JLabel easylabel4 = new JLabel("Please pay attention : the root of your SDcard is going to be modified");
	private JLabel easylabel5 = new JLabel("If needed,Don't forget to save your datas first");
	private JLabel easylabel6 = new JLabel("Please choice the drive where is your SDCard");

	public DialogSdbox(JFrame parent,String title,int randomchoice,String[] titresmp3,int nbreselections, int nbrelecteurs, String wallboxtitl){
		super (parent,title,true);
		this.mp3=titresmp3;
		this.rdmchoice= randomchoice;
		this.wallboxtitle = wallboxtitl;
		setSize(1024,768);
		setBackground(Color.white);
		this.setLocationRelativeTo(null);
		setResizable(false);
		
		//Initialisation des polices d'écriture et attribution de couleur
		Font fontText = new Font("Courier",Font.BOLD,20);
		Font fontText2 = new Font("Courier",Font.BOLD,30);
		easylabel.setFont(fontText2);
		easylabel2.setFont(fontText);
		easylabel3.setFont(fontText);
		easylabel4.setFont(fontText);
		easylabel5.setFont(fontText);
		easylabel6.setFont(fontText);
		easylabel4.setForeground(Color.RED);
		easylabel5.setForeground(Color.RED);
		easylabel.setBounds(550,50,430,30);
		easylabel2.setBounds(400,110,700,30);
		easylabel3.setBounds(480,130,700,30);
		easylabel4.setBounds(90,240,900,30);
		easylabel5.setBounds(200,260,900,30);
		easylabel6.setBounds(200,340,700,30);
		setContentPane (new ContentSdbox());
		JPanel pan = new JPanel();
		pan.setLayout(null);
		
		FileSystemView fsv = FileSystemView.getFileSystemView(); 	//Passage par un file System View; 	
		if (osName.startsWith("Windows ")){							//Si le système de l'utilisateur est Windows
			File[] f = File.listRoots();						//Liste des racines du système de fichiers
			this.numberofcomboinfoentries = 0;					//initialisation des entrées dans l'éventuel comboBox
			for (int i = 0; i < f.length; i++) {				//pour chacune des racines :
				String drive = f[i].getPath();					//Obtenir la position du drive (dans ce cas une lettre)
				String displayName = fsv.getSystemDisplayName(f[i]);	//Obtenir le nom de volume
				boolean isDrive = fsv.isDrive(f[i]);				//c'est un lecteur
				boolean isFloppy = fsv.isFloppyDrive(f[i]); 		//c'est un lecteur de disquettes
				boolean canRead = (f[i].canRead());					//on peut lire dedans
				boolean canWrite = (f[i].canWrite()); 				//on peut écrire dedans
				if (canRead && canWrite && !isFloppy && isDrive && drive != null && displayName != null) {	//si on peut lire et écrire dedans, que ce n'est pas une disquette et que c'est un lecteur
					System.out.println("Detected Drive: " + drive + " - " + displayName);		//affichage du lecteur détecté sur la console
					this.comboinfoletter.add(drive);													//Rajouter la lettre de lecteur sur une liste
					// comboinfo ends up holding the display name of the last drive kept. That
					// matches the entry preselected just below, so the null check passes as soon
					// as one drive was found.
					this.comboinfo = displayName;															//Rajouter le nom du volume au comboinfo
					this.selecdrive.addItem(this.comboinfo);											//ajouter le nom du volume au combobox
					this.numberofcomboinfoentries++;
				} //fin si 
			} //fin pour 
			// The counter goes back by one so that the last detected drive is preselected. With no
			// drive detected this gives -1, which leaves the combo box with no selection and
			// comboinfo null, so the check in actionPerformed shows "No drive selected".
			this.numberofcomboinfoentries--;
			this.selecdrive.setSelectedIndex(this.numberofcomboinfoentries);
			this.selecdrive.setBounds(200,420,200,30);
			this.selecdrive.addItemListener(this);
			this.getContentPane().add(selecdrive);
		} //fin si windows 
		else{ //si l'os n'est pas Windows 
			this.boutonsongsfolder.setBounds(200,420,200,30);	//Bouton de choix de dossier des chansons PC
			this.boutonsongsfolder.addActionListener(this);
			this.getContentPane().add(this.boutonsongsfolder);
		} //fin sinon 
		this.butconf.setBounds(200,480,200,30);
		this.butconf.addActionListener(this);
		this.getContentPane().add(this.butconf);
		this.getContentPane().add(easylabel);
		this.getContentPane().add(easylabel2);
		this.getContentPane().add(easylabel3);
		this.getContentPane().add(easylabel4);
		this.getContentPane().add(easylabel5);
		this.getContentPane().add(easylabel6);
		// The dialog is modal, so this call blocks the caller until the dialog is disposed.
		this.setVisible(true);
	} //fin DialogSdbox 

	public void actionPerformed (ActionEvent event){
		if (event.getSource () == this.butconf){ //si vous appuyez sur "Configure selected SDCard"
			String conffilename = "c";
			conffilename += this.rdmchoice;
			Wallboxlist wbl = new Wallboxlist();
			String wbref = wbl.getref(this.wallboxtitle);
			// The name is "c", then rdmchoice, then the reference for the wallbox title, then
			// ".cnf". For example, rdmchoice 2 gives "c2" followed by that reference and ".cnf".
			conffilename += wbref+".cnf";
			System.out.println("fichier de configuration créé : "+conffilename);
			if (!(osName.startsWith("Windows "))){
				this.comboinfo = this.boutonsongsfolder.getText();
			}
			// && binds tighter than ||. On Windows a null comboinfo means no drive; elsewhere, the
			// button still showing its initial label means no folder was chosen.
			if (this.comboinfo==null && osName.startsWith("Windows ") || this.comboinfo=="Choice Folder" && !(osName.startsWith("Windows "))){
				JOptionPane.showMessageDialog(null,"Please select a drive to work in","No drive selected",JOptionPane.ERROR_MESSAGE);
			}
			else {
				if (osName.startsWith("Windows ")){
					this.numberofcomboinfoentries = this.selecdrive.getSelectedIndex();
					// comboinfoletter was filled in the same order as the combo box, so the
					// selected index picks the matching root path. From here on comboinfo holds a
					// path, no longer a display name.
					this.comboinfo=this.comboinfoletter.get(this.numberofcomboinfoentries);
				}
				File folder = new File (this.comboinfo);
				// Only .cnf and .mp3 files at the root are removed. A failed delete is reported
				// and the loop goes on with the next file.
				File[] fList = folder.listFiles();						//Suppression des fichiers .cnf et .mp3 existants
				boolean success;
				for (int i=0;i<fList.length;i++){
					String pes = fList[i].getName();
					if (pes.endsWith(".cnf")||(pes.endsWith(".mp3"))){
						success = fList[i].delete();
						if (!success){
							JOptionPane.showMessageDialog(null,"Unable to delete"+pes,"write error",JOptionPane.ERROR_MESSAGE);
						}
					}
				}
				File confile = new File (this.comboinfo, conffilename);
				boolean fileCreated = false;
				try {
					fileCreated = confile.createNewFile();
				} catch (IOException ioe) {
					JOptionPane.showMessageDialog(null,"Error while creating a new empty file :"+ioe,"file error",JOptionPane.ERROR_MESSAGE);
				}
				final int mp3length = this.mp3.length;
				SwingWorker sw=new SwingWorker() {
					/**Copie des fichiers mp3 sur la SDcard, à partir de la
					 * racine, avec le libellé selXXX.mp3 où XXX est le numéro
					 * de la sélection à partir de 001. Un fichier vide est créé
					 * pour chaque sélection sans fichier mp3.
					 * @return null
					 * @throws Exception
					 */
					protected Object doInBackground() throws Exception {
						// The progress window is built and updated on the event dispatch thread, and so are
						// the messages.
						SwingUtilities.invokeAndWait(() -> {
							DialogSdbox.this.progress = new JFrame();
							DialogSdbox.this.progress.setSize(300,80);
							DialogSdbox.this.progress.setTitle("SDcard configuration...");
							DialogSdbox.this.progress.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							DialogSdbox.this.progress.setLocationRelativeTo(null);
							DialogSdbox.this.bar = new JProgressBar();
							DialogSdbox.this.bar.setMaximum(mp3length);
							DialogSdbox.this.bar.setMinimum(0);
							DialogSdbox.this.bar.setStringPainted(true);
							DialogSdbox.this.progress.getContentPane().add(DialogSdbox.this.bar,BorderLayout.CENTER);
							DialogSdbox.this.progress.setVisible(true);
						});
						int q = 0;					//Les initialisation,
						while (q < mp3length){			//pour chacune des sélections
							String mp3path = DialogSdbox.this.mp3[q];					//chemin du fichier mp3 source
							// The bar shows how many selections were handled before this one, so
							// it runs from 0 to mp3length-1.
							final int fait = q;
							SwingUtilities.invokeLater(() -> DialogSdbox.this.bar.setValue(fait));
							String no;
							q++;
							// Selections are numbered from 1 on three digits: q=7 gives
							// sel007.mp3, q=42 gives sel042.mp3, q=120 gives sel120.mp3. Above 999
							// the number simply grows longer.
							if (q<10){
								no = "00"+q;
							}
							else if (q<100){
								no = "0"+q;
							}
							else {
								no = ""+q;
							}
							String mp3filename = "sel";
							mp3filename +=no+".mp3";
							Path source,dest=Paths.get(DialogSdbox.this.comboinfo,mp3filename);
							CopyOption[] replace = { StandardCopyOption.REPLACE_EXISTING };
							if (mp3path!=null){							//on copie les mp3 depuis le chemin spécifié
								source=Paths.get(mp3path);
								try {
									Files.copy(source, dest,replace);
								} catch (IOException e) {
									SwingUtilities.invokeAndWait(() -> {
										JOptionPane.showMessageDialog(null,"Error while copying/renaming MP3 Files :"+e,"file error",JOptionPane.ERROR_MESSAGE);
									});
									// The remaining selections are skipped and no success
									// message is shown.
									DialogSdbox.this.progress.dispose();
									return null;
								}
							}
							else{										//pas de fichier pour cette sélection
								try {
									// An empty placeholder keeps every file number aligned with
									// its selection number when a selection has no song.
									File mpfile = dest.toFile();		//... on crée un fichier vide sel*.mp3
									mpfile.createNewFile();
								} catch (IOException ioe) {
									// gestion des erreurs
									SwingUtilities.invokeAndWait(() -> {
										JOptionPane.showMessageDialog(null,"Error while creating a new blank MP3 file :"+ioe,"file error",JOptionPane.ERROR_MESSAGE);
									});
									DialogSdbox.this.progress.dispose();
									return null;
								}
							}
						}
						DialogSdbox.this.progress.dispose();
						SwingUtilities.invokeAndWait(() -> {
							JOptionPane.showMessageDialog(null,"SDcard successfully built, you can now Print your titlestrips","Success",JOptionPane.INFORMATION_MESSAGE);
						});
						return null;
					}
					public void done(){
						if (SwingUtilities.isEventDispatchThread()){
							System.out.println("Dans l'EDT ! ");
						}
					}
				};	//fin sw
				sw.execute();
				// The dialog closes at once while the worker keeps copying in the background.
				this.dispose();
			}//fin sinon
		}//fin si
		else {
			//Fenêtre de choix du répertoire contenant les mp3
			JFileChooser chooser = new JFileChooser();
			chooser.setDialogTitle("Select your folder");
			chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			FileNameExtensionFilter filter = new FileNameExtensionFilter("mp3 Files", "mp3");
			chooser.setFileFilter(filter);
			chooser.addChoosableFileFilter(filter);
			chooser.setAcceptAllFileFilterUsed(true);
			if (chooser.showOpenDialog(null)==JFileChooser.APPROVE_OPTION){
				File fichierfile = chooser.getSelectedFile();
				// Picking an mp3 file selects the folder that holds it.
				if (!(fichierfile.isDirectory())){
					fichierfile=fichierfile.getParentFile();
				}

				String fichier = fichierfile.getPath();
				// The chosen path is kept only as the button text, which is read back into
				// comboinfo when Configure is pressed.
				this.boutonsongsfolder.setText(fichier);
			}				

		}
	} //FIN DE ACTIONPERFORMED
	public void itemStateChanged (ItemEvent event){				//En cas de choix de drive dans le combobox
		// This stores the display name, which only serves the null check. The path actually used
		// is taken from comboinfoletter by index.
		this.comboinfo = (String) event.getItem();

	}
	
	
}//fin DialogSdbox
