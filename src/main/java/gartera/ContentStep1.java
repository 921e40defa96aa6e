package gartera;

import javax.swing.JPanel;

/**
 * Content pane of the step 1 window (Fenetre_main): its components are placed with setBounds.
 */
public class ContentStep1 extends JPanel {

	private static final long serialVersionUID = 1L;

	public ContentStep1() {
		super();
		setLayout(null);
	}
}
