package gartera;

import javax.swing.JPanel;

/**
 * Content pane of the title print dialog (DialoTitlePrint): its components are placed with setBounds.
 */
public class ContentDialtp extends JPanel {

	private static final long serialVersionUID = 1L;

	public ContentDialtp() {
		super();
		setLayout(null);
	}
}
