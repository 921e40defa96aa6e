/*
 * Opening window of the program: it shows the instructions and a combo box of wallbox names taken
 * from Wallboxlist. The item listener keeps the latest chosen name in comboinfo, and the single
 * button opens FenetreTitleStrip for that name and then disposes this window.
 */
package gartera;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Fenetre_main extends JFrame implements ItemListener, ActionListener {

	private static final long serialVersionUID = 1L;
	private JButton bouton = new JButton("Continue with playlist");
	/**
	 * This is the starting value, and it stays in use until an item event from the combo box
	 * replaces it.
	 */
	private String comboinfo = "Packard / Buckley (24 Selections)";
	private Wallboxlist wbl = new Wallboxlist();
	private JComboBox<String> combo = new JComboBox<String>(wbl.getwallboxlist());
	private JLabel easylabel = new JLabel("It's so easy and quick");
	private JLabel easylabel2 = new JLabel("You are now going to build your playlist,print labels,");
	private JLabel easylabel3 = new JLabel("configure the sdcard to fit your wallbox in few minutes");
	private JLabel easylabel4 = new JLabel("Please pay attention : In order to finish the process, we are going to need");
	private JLabel easylabel5 = new JLabel("to modify the root of your SDcard, just remember to save your datas first !");
	private JLabel easylabel6 = new JLabel("Which Wallbox are we going to build a playlist to ?");
	public Fenetre_main() {
		this.setTitle("Gartera");
		this.setSize(1024, 768);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setAlwaysOnTop(false);
		this.setUndecorated(false);
		this.setBackground(Color.white);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		easylabel4.setForeground(Color.RED);
		easylabel5.setForeground(Color.RED);
		Font fontText = new Font("Courier", Font.BOLD, 20); // $NON-NLS-1$
		easylabel.setFont(fontText);
		easylabel2.setFont(fontText);
		easylabel3.setFont(fontText);
		easylabel4.setFont(fontText);
		easylabel5.setFont(fontText);
		easylabel6.setFont(fontText);
		easylabel.setBounds(495, 50, 430, 30);
		easylabel2.setBounds(340, 110, 700, 30);
		easylabel3.setBounds(340, 130, 700, 30);
		easylabel4.setBounds(55, 240, 900, 30);
		easylabel5.setBounds(57, 260, 900, 30);
		easylabel6.setBounds(200, 340, 700, 30);
		combo.addItemListener(this);
		bouton.addActionListener(this);
		bouton.setBounds(390, 490, 220, 30);
		combo.setSelectedIndex(0);
		combo.setBounds(280, 400, 430, 30);
		// ContentStep1 is installed as the content pane before the other components are added, so
		// they are placed on it.
		this.setContentPane(new ContentStep1());
		this.getContentPane().add(bouton);
		this.getContentPane().add(combo);
		this.getContentPane().add(easylabel);
		this.getContentPane().add(easylabel2);
		this.getContentPane().add(easylabel3);
		this.getContentPane().add(easylabel4);
		this.getContentPane().add(easylabel5);
		this.getContentPane().add(easylabel6); 
		this.setVisible(true);
	}

	public void itemStateChanged(ItemEvent e) {
		// A change of choice fires a deselect event for the old item and then a select event for
		// the new one, so comboinfo ends up holding the newly selected name.
		comboinfo = (String) e.getItem();
	}

	public void setChoice(int i) {
	}

	public void actionPerformed(ActionEvent arg0) {
		// The title passed here decides the number of selections in the next window, through
		// Wallboxlist.getselections.
		new FenetreTitleStrip(comboinfo);
		this.dispose();
	}
}
