package gartera;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class ContentTitleStrip extends JPanel {
    Font font=new Font("Courier",Font.BOLD,30);
    Font font2=new Font("Courier",Font.BOLD,20);

	private static final long serialVersionUID = 1L;
	private String titre;
	public ContentTitleStrip(String title) {
		super();	
	      setLayout(null);
	      titre=title;
	 }
	// La méthode paintComponent, propre à la classe JComponent, permet l'affichage graphique dans un composant
	// Ici on dessine le petit logo en haut à gauche du panel
  public void paintComponent(Graphics g) {
  	Image logo;
      try {
			// Reads the logo from the classpath root on every repaint and draws it 5 px from the
			// left edge. A read failure only prints the trace, and the panel then shows no logo.
			logo=ImageIO.read(getClass().getResource("/MiniLogo.png"));
			g.drawImage(logo,5,0,this);

		} catch (IOException e) {
			e.printStackTrace();
		}  
  }
  
}
