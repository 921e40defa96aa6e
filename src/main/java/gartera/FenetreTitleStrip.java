/*
 * Builds the playlist window for one wallbox. It asks Wallboxlist how many selections that wallbox
 * has, lays out one row per selection with down and up buttons in a scrollable panel, and then
 * fills in the rows through a SwingWorker. Each row is a contenuEtiquette stored in etiquettes at
 * index row number minus one, and every button handler reads that array. actionPerformed is the
 * one listener for all buttons and radio buttons. It collects the rows for the SD card dialog or
 * the title print dialog, fills rows from a folder, swaps neighbouring rows, or records the
 * random-play choice in whichradioselected.
 */
package gartera;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.filechooser.FileSystemView;

public class FenetreTitleStrip extends JFrame implements ItemListener, ActionListener {

	private static final long serialVersionUID = 1L;
	private JButton boutonSd = new JButton("Format and build SDcard");
	private JButton boutonPdf = new JButton("Print Strip Titles for my playlist");
	private JButton boutonGoBack = new JButton("Go back to wallbox selection");
	private JButton boutonsongsfolder = new JButton("Choice Folder");
	private String comboinfo;
	private Wallboxlist wbl = new Wallboxlist();
	private int selectionsavailable = 0;
	private ButtonGroup bg = new ButtonGroup();
	/**
	 * When fields are initialised, selectionsavailable is still 0, so this starts as an empty
	 * array; the constructor replaces it once the real count is known.
	 */
	private contenuEtiquette[] etiquettes = new contenuEtiquette[selectionsavailable];
	private String osName = System.getProperty("os.name");
	private JRadioButton rdbtnNoRandom = new JRadioButton("No Random music");
	private JRadioButton rdbtnRandom30Seconds = new JRadioButton("after 30 seconds");
	private JRadioButton rdbtnRandom5Minutes = new JRadioButton("5 minutes");
	private JRadioButton rdbtnRandom15Minutes = new JRadioButton("15 minutes");
	private JRadioButton rdbtnAlwaysPlay = new JRadioButton("always play - V1.3");
	/**
	 * Holds a value from 0 to 4, in the order the radio buttons are declared, and is handed to
	 * DialogSdbox; it stays 0 until a radio button is clicked, which matches rdbtnNoRandom being
	 * preselected.
	 */
	private int whichradioselected = 0;
	private String wallboxtitle;
	private ImageIcon upimg = new ImageIcon(this.getClass().getResource("/arrow_up.png")); // $NON-NLS-1$
	private ImageIcon dwnimg = new ImageIcon(this.getClass().getResource("/arrow_down.png")); // $NON-NLS-1$
	private JLabel easylabel = new JLabel("Step 2 : Build your playlist");
	private JLabel easylabel2 = new JLabel("Please connect your SDcard");
	private JLabel easylabel3 = new JLabel("Please connect your SDcard");
	/**
	 * bar and progress stay null until the worker creates them on the event dispatch thread.
	 */
	private JProgressBar bar;
	private JFrame progress;

	public FenetreTitleStrip(final String wbtitle) {
		// objets propres à la fenetre
		this.wallboxtitle = wbtitle;
		// champs de la fenetre
		this.setTitle("Gartera");
		this.setSize(1024, 768);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setAlwaysOnTop(false);
		this.setUndecorated(false);
		this.setBackground(Color.white);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		// properties
		Font fontText = new Font("Courier", Font.BOLD, 20); // $NON-NLS-1$
		easylabel.setFont(fontText);
		easylabel2.setFont(fontText);
		easylabel3.setFont(fontText);
		easylabel3.setText(this.wallboxtitle);
		easylabel.setBounds(430, 2, 430, 30);
		easylabel2.setBounds(440, 85, 700, 30);
		easylabel3.setBounds(440, 45, 700, 30);
		boutonSd.addActionListener(this);
		boutonPdf.addActionListener(this);
		boutonGoBack.addActionListener(this);
		boutonsongsfolder.addActionListener(this);
		boutonSd.setBounds(550, 700, 220, 30);
		boutonPdf.setBounds(790, 700, 220, 30);
		boutonGoBack.setBounds(10, 700, 220, 30);
		boutonsongsfolder.setBounds(635, 167, 240, 20);
		// Menu Selections
		this.selectionsavailable = wbl.getselections(wbtitle);
		JButton[] butup = new JButton[selectionsavailable];
		JButton[] butdown = new JButton[selectionsavailable];
		etiquettes = new contenuEtiquette[selectionsavailable];

		// build the font panel
		ContentTitleStrip contentTitleStrip = new ContentTitleStrip(wbtitle);
		this.setContentPane(contentTitleStrip);
		// build the header
		this.getContentPane().add(easylabel);
		this.getContentPane().add(easylabel2);
		this.getContentPane().add(easylabel3);
		// build the footer
		this.getContentPane().add(boutonSd);
		this.getContentPane().add(boutonPdf);
		this.getContentPane().add(boutonGoBack);
		// add the choice folder
		this.getContentPane().add(boutonsongsfolder);
		// scroll frame with everything inside
		JPanel desktopPane = new JPanel();
		// calculate the pref size of window size
		int u = selectionsavailable * 20;
		// The null layout makes the absolute bounds given to each row component and arrow button
		// take effect.
		desktopPane.setLayout(null);
		desktopPane.setBounds(5, 190, 990, 500);
		desktopPane.setSize(990, 500);
		// The preferred height is 20 pixels per row, and it sets how far the scroll pane can
		// scroll: for example 24 selections give 480 pixels and 100 give 2000, while the visible
		// area stays 500 pixels high.
		desktopPane.setPreferredSize(new Dimension(990, u));
		// create scroll pane
		JScrollPane scrollPane = new JScrollPane(desktopPane);
		scrollPane.setWheelScrollingEnabled(true);
		scrollPane.setBounds(5, 190, 1010, 500);
		// this.add goes to the content pane, which is contentTitleStrip from this point on.
		this.add(scrollPane);
		rdbtnNoRandom.setSelected(true);
		rdbtnNoRandom.setBounds(350, 140, 130, 23);
		contentTitleStrip.add(rdbtnNoRandom);
		// Putting the five buttons in one ButtonGroup keeps exactly one of them selected, which
		// the chain of isSelected checks in actionPerformed depends on.
		bg.add(rdbtnNoRandom);
		rdbtnNoRandom.addActionListener(this);
		rdbtnRandom30Seconds.setBounds(482, 140, 130, 23);
		contentTitleStrip.add(rdbtnRandom30Seconds);
		bg.add(rdbtnRandom30Seconds);
		rdbtnRandom30Seconds.addActionListener(this);
		rdbtnRandom5Minutes.setBounds(614, 140, 130, 23);
		contentTitleStrip.add(rdbtnRandom5Minutes);
		bg.add(rdbtnRandom5Minutes);
		rdbtnRandom5Minutes.addActionListener(this);
		rdbtnRandom15Minutes.setBounds(746, 140, 130, 23);
		contentTitleStrip.add(rdbtnRandom15Minutes);
		bg.add(rdbtnRandom15Minutes);
		rdbtnRandom15Minutes.addActionListener(this);
		rdbtnAlwaysPlay.setBounds(878, 140, 130, 23);
		contentTitleStrip.add(rdbtnAlwaysPlay);
		bg.add(rdbtnAlwaysPlay);
		rdbtnAlwaysPlay.addActionListener(this);
		JLabel txtpnDoYouWant = new JLabel();
		txtpnDoYouWant.setText("Do you want random music when no choice made ? :");
		txtpnDoYouWant.setBounds(450, 120, 350, 20);
		contentTitleStrip.add(txtpnDoYouWant);
		JLabel txtAutoRetreive = new JLabel();
		txtAutoRetreive.setText("Automatically retreive songs from a single folder :");
		txtAutoRetreive.setBounds(350, 167, 300, 20);
		contentTitleStrip.add(txtAutoRetreive);

		// The frame is shown before any rows exist; the arrow buttons and the rows are added
		// afterwards and appear as they are built.
		this.setVisible(true);

		// create up/down buttons for each selection
		for (int x = 0; x < selectionsavailable; x++) {
			// contenu suivant
			int i = (x + 1);
			// calcul position case
			int j = ((i * 20) - 18);
			// Rows are 20 pixels apart, starting at y = i * 20 - 18: row 1 sits at y 2, row 2 at y
			// 22, row 24 at y 462, which matches the 20 pixels per row used for the panel height.
			butup[x] = new JButton(upimg);
			// The name carries the 1-based row number after a fixed prefix, which actionPerformed
			// reads back: "butup" is 5 characters and "butdown" 7, hence substring(5) and
			// substring(7).
			butup[x].setName("butup" + i); // $NON-NLS-1$
			butup[x].setBounds(610, j, 19, 20);
			butdown[x] = new JButton(dwnimg);
			butdown[x].setName("butdown" + i); // $NON-NLS-1$
			butdown[x].setBounds(590, j, 19, 20);
			desktopPane.add(butdown[x]);
			desktopPane.add(butup[x]);
			butup[x].addActionListener(this);
			butdown[x].addActionListener(this);
		}

		// build the selection rows in the background while showing a progress bar
		SwingWorker<Object, Object> sw = new SwingWorker<Object, Object>() {
			@Override
			protected Object doInBackground() throws Exception {
				// The progress window and each row are built on the event dispatch thread, one row
				// a call, so the window repaints between rows.
				SwingUtilities.invokeAndWait(() -> {
					progress = new JFrame();
					progress.setSize(300, 80);
					progress.setTitle("Opening Playlist Builder..."); // $NON-NLS-1$
					progress.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					progress.setLocationRelativeTo(null);
					bar = new JProgressBar();
					bar.setMaximum(selectionsavailable);
					bar.setMinimum(0);
					bar.setStringPainted(true);
					progress.getContentPane().add(bar, BorderLayout.CENTER);
					progress.setVisible(true);
				});
				// Row numbers passed to contenuEtiquette are 1-based, and each row is stored at
				// index i - 1.
				for (int n = 1; n <= selectionsavailable; n++) {
					final int i = n;
					SwingUtilities.invokeAndWait(() -> {
						contenuEtiquette et = new contenuEtiquette(wbtitle, i);
						int x=i-1;
						etiquettes[x] = et;
						// Only the row's components at indexes 0 to 5 are placed on the panel;
						// those at 6 and 7 are not added here.
						for (int d = 0; d < 8; d++) {
							if (d != 7 && d != 6) {
								desktopPane.add(et.getcomponents()[d]);
								}
							}
						desktopPane.repaint();
						bar.setValue(i);
					});
					}
				// The progress window is closed once the last row has been stored and the bar
				// shows the full count.
				progress.dispose();

				return null;
			}

			@Override
			public void done() {

			}

		};
		sw.execute();
	}

	/**
	 * Takes 0-based row indexes. It reads the file and the two text fields from both rows before
	 * writing anything, so neither row's values are overwritten before they are copied across.
	 */
	public void swapdata(int ligne1, int ligne2) {
		// getinformations
		File file1 = etiquettes[ligne1].getfile();
		File file2 = etiquettes[ligne2].getfile();
		String[] stringl1 = etiquettes[ligne1].getinfopdf();
		String[] stringl2 = etiquettes[ligne2].getinfopdf();
		// setinformations
		etiquettes[ligne1].setinfofichier(file2);
		etiquettes[ligne2].setinfofichier(file1);
		etiquettes[ligne1].setfields(stringl2[0], stringl2[1]);
		etiquettes[ligne2].setfields(stringl1[0], stringl1[1]);

	}

	public void feeddata(int ligne) {

	}

	public void itemStateChanged(ItemEvent e) {
		System.out.println("événement déclenché sur : " + e.getItem());
		// The item is cast to String, so a non-String item would throw ClassCastException.
		comboinfo = (String) e.getItem();
	}

	public void setChoice(int i) {
	}

	// boutons
	public void actionPerformed(ActionEvent arg0) {
		// The buttons that read the rows do nothing until the worker has built the last row.
		if (arg0.getSource() instanceof JButton && arg0.getSource() != boutonGoBack && etiquettes[selectionsavailable - 1] == null) {
			return;
		}
		int error = 0;
		if (arg0.getSource() == boutonSd) {
			// Entry h holds the file of row h, or null when that row has no file yet.
			String fichiersmp3[] = new String[this.selectionsavailable];
			for (int h = 0; h < this.selectionsavailable; h++) {
				fichiersmp3[h] = etiquettes[h].getinfofichier();
				// The loop continues after a null so that the whole array is still filled for the
				// dialog.
				if (fichiersmp3[h] == null) {
					error = 1;
				}
			}
			if (error == 1) {
				System.out.println("certains fichiers mp3 ne sont pas renseignés");
				// Only YES clears the error; NO, CANCEL or closing the dialog leave error at 1,
				// and nothing further happens.
				int option = JOptionPane.showConfirmDialog(null,
						"Not all selections are filled with an mp3Filename,are you sure you want to continue (some selections are going to be unavailable)", "File Warning",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (option == JOptionPane.YES_OPTION) {
					error = 0;
				}
			}
			if (error == 0) {
				// detect windows drives
				int driveletters = 0;
				FileSystemView fsv = FileSystemView.getFileSystemView();
				// A root is counted only if it is readable, writable, a drive and not a floppy;
				// the total is passed on as driveletters.
				File[] f = File.listRoots();
				for (int i = 0; i < f.length; i++) {
					String displayName = fsv.getSystemDisplayName(f[i]);
					System.out.println("nom de media détecté :" + displayName); // $NON-NLS-1$
					String type = fsv.getSystemTypeDescription(f[i]);
					System.out.println("type de media détecté :" + type); //$NON-NLS-1$
					boolean isDrive = fsv.isDrive(f[i]);
					boolean isFloppy = fsv.isFloppyDrive(f[i]);
					boolean canRead = f[i].canRead();
					boolean canWrite = f[i].canWrite();
					if (canRead == true && canWrite == true && isFloppy == false && isDrive == true) {
						driveletters++;
					}
				}
				String[] driveletter = new String[driveletters];
				// Only on Windows does a count of zero stop here; on other systems DialogSdbox
				// opens even with a count of 0.
				if (osName.startsWith("Windows ")) { // $NON-NLS-1$
					if (driveletters > 0) {
						// a writable drive was found, go on with the SD dialog
					} else {
						JOptionPane.showMessageDialog(null,
								"Not any SD card found,in this step,you need to connect a blank SD card formatted in Fat16 or Fat 32",
								"SDcard", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				// After a YES above, fichiersmp3 can still contain nulls for empty rows.
				new DialogSdbox(null, "SD Configuration", whichradioselected, fichiersmp3,
						selectionsavailable, driveletters, this.wallboxtitle);
			}
		} else {
			if (arg0.getSource() == boutonPdf) {

				// Each inner array is replaced by the one the row returns; only its first two
				// entries are checked and used.
				String conteneurpdfs[][] = new String[this.selectionsavailable][2];
				for (int h = 0; h < selectionsavailable; h++) {
					conteneurpdfs[h] = etiquettes[h].getinfopdf();
					if (conteneurpdfs[h][0] == null || conteneurpdfs[h][1] == null) {
						error = 1;
					}
				}
				if (error == 1) {
					System.out.println("certains champs titre ou artiste ne sont pas renseignés");
					int option = JOptionPane.showConfirmDialog(null,
							"Not all selections are filled with a Title and Artist's name,are you sure you want to continue (some selections are going to be unavailable)",
							"File Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (option == JOptionPane.YES_OPTION) {
						error = 0;
					}
				}
				if (error == 0) {
					new DialoTitlePrint(null, "Print your titlestrips", conteneurpdfs, wallboxtitle,
							selectionsavailable);
				}
			} else {
				if (arg0.getSource() == boutonGoBack) {
					int choiceopt = JOptionPane.showConfirmDialog(null,
							"Are you sure you want to go back to wallboxchoice? All works on this playlist are going to be lost", "Confirmation",
							JOptionPane.YES_NO_OPTION);
					if (choiceopt == JOptionPane.YES_OPTION) {
						// The selection window opens before this one is disposed; answering NO or
						// closing the dialog keeps the playlist.
						new Fenetre_main();
						this.dispose();
					}
				} else {
					// dossier mp3
					if (arg0.getSource() == boutonsongsfolder) {
						System.out.println("bouton choice folder appuye");
						int h = 0;
						JFileChooser chooser = new JFileChooser();
						chooser.setDialogTitle("Select your folder");
						// Both files and folders can be picked; if a file is chosen, its parent
						// folder is used instead.
						chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
						FileNameExtensionFilter filter = new FileNameExtensionFilter("mp3 Files", "mp3"); // $NON-NLS-1$ // $NON-NLS-2$
						chooser.setFileFilter(filter);
						chooser.addChoosableFileFilter(filter);
						chooser.setAcceptAllFileFilterUsed(true);
						if (chooser.showOpenDialog(null) ==JFileChooser.APPROVE_OPTION) {
							File fichierfile = chooser.getSelectedFile();
							if (!fichierfile.isDirectory()) {
								fichierfile = fichierfile.getParentFile();
							}
							String fichier = fichierfile.getPath();
							boutonsongsfolder.setText(fichier);
							System.out.println("Vous avez modifié le dossier des fichiers mp3,nouveau :" + fichier);
							// aller chopper les nouveaux path ici
							File[] listofFiles = fichierfile.listFiles(new FilenameFilter() {
								public boolean accept(File dir, String name) {

									// The match ignores case, so "Song.MP3" is taken as well as
									// "song.mp3".
									return name.toLowerCase().endsWith(".mp3"); // $NON-NLS-1$

								}
							});
							// The folder lists its files in no set order: they go into the rows by name.
							Arrays.sort(listofFiles);
							int numberoffiles = listofFiles.length;
							System.out.println("nombre de fichiers listés :" + numberoffiles);
							// The count is capped at the number of rows. For example, 30 files for
							// 24 selections fill rows 1 to 24 with the first 24 names, while 10
							// files fill rows 1 to 10 and leave the other rows' files as they
							// were.
							if (numberoffiles >= this.selectionsavailable) {
								numberoffiles = this.selectionsavailable;
							}
							for (int k = 0; k < numberoffiles; k++) {
								File fichierquivient = listofFiles[k];
								etiquettes[k].setinfofichier(fichierquivient);
							}
							// h starts at 0, so every row gets the folder as its default, not only
							// the rows that received a file.
							for (; h < this.selectionsavailable; h++) {
								etiquettes[h].setdefaultfolder(fichierfile);
							}

						}
					} else {
						if (arg0.getSource() instanceof JButton
								&& ((JButton) arg0.getSource()).getName().startsWith("butd")) { // $NON-NLS-1$
							// For example, "butdown3" gives no = 3, which swaps indexes 2 and 3,
							// that is row 3 with row 4; the last row's down button fails the check
							// and does nothing.
							int no = Integer.parseInt(((JButton) arg0.getSource()).getName().substring(7));
							if (selectionsavailable > no) {
								int noo = no;
								no = no - 1;
								this.swapdata(no, noo);
							}
						} else {
							if (arg0.getSource() instanceof JButton && ((JButton) arg0.getSource()).getName().startsWith("butu")) { // $NON-NLS-1$
								// For example, "butup3" gives no = 3, which becomes indexes 1 and
								// 2, so row 3 is swapped with row 2; row 1's up button does
								// nothing.
								int no = Integer.parseInt(((JButton) arg0.getSource()).getName().substring(5));
								if (no > 1) {
									no = no - 1;
									int noo = no;
									no = no - 1;
									this.swapdata(no, noo);
								}
							} else {
								// radio buttons
								if (rdbtnNoRandom.isSelected()) {
									whichradioselected = 0;
								} else {
									if (rdbtnRandom30Seconds.isSelected()) {
										whichradioselected = 1;
									} else {
										if (rdbtnRandom5Minutes.isSelected()) {
											whichradioselected = 2;
										} else {
											if (rdbtnRandom15Minutes.isSelected()) {
												whichradioselected = 3;
											} else {
												if (rdbtnAlwaysPlay.isSelected()) {
													whichradioselected = 4;
												}
											}
										}
									}
								}
								System.out.println("source : " + rdbtnNoRandom.getText() + " - état : " + rdbtnNoRandom.isSelected());
								System.out.println("source : " + rdbtnRandom30Seconds.getText() + " - état : " + rdbtnRandom30Seconds.isSelected());
								System.out.println("source : " + rdbtnRandom5Minutes.getText() + " - état : " + rdbtnRandom5Minutes.isSelected());
								System.out.println("source : " + rdbtnRandom15Minutes.getText() + " - état : " + rdbtnRandom15Minutes.isSelected());

								System.out.println("source : " + rdbtnAlwaysPlay.getText() + " - état : " + rdbtnAlwaysPlay.isSelected());
								System.out.println("Bouton radion choisi no:" + whichradioselected);
							}
						}
					}
				}
			}
		}
	}
}
