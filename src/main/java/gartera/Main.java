package gartera;

import javax.swing.SwingUtilities;

/**
 * Start of the program: opens the step 1 window, which shows itself, on the event dispatch thread.
 */
public class Main {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(Fenetre_main::new);
	}
}
