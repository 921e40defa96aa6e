/*
 * Checks that picking a model in the step 1 window hides that window and opens the model's
 * playlist builder with its row labels. It also checks that going back, once confirmed, shows the
 * step 1 window again and disposes of the builder.
 */
package gartera;

import static gartera.Utilisateur.*;
import static org.junit.Assert.*;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

public class Fenetre_mainTest {

	@After
	public void fin() {
		fermeTout();
	}

	@Test
	public void leModeleChoisiOuvreSonConstructeurEtOnPeutRevenir() throws Exception {
		FenetreTitleStrip f = constructeur("Wurlitzer 5207 (104 Selections) - V1.2");
		assertFalse(montre(w -> w instanceof Fenetre_main));
		trouve(JLabel.class, l -> l.getText().equals("Wurlitzer 5207 (104 Selections) - V1.2"));
		assertEquals("Sel 104- P4L26 -", ((JLabel) ligne(f, 104).getcomponents()[0]).getText());
		assertEquals(0, ajoutsHorsEdt);

		clique("Go back to wallbox selection");
		repond("Confirmation", JOptionPane.YES_OPTION);
		trouve(Fenetre_main.class, x -> true);
		assertFalse(f.isDisplayable());
	}
}
