package gartera;

import javax.swing.JPanel;

/**
 * Content pane of the SD card dialog (DialogSdbox): its components are placed with setBounds.
 */
public class ContentSdbox extends JPanel {

	private static final long serialVersionUID = 1L;

	public ContentSdbox() {
		super();
		setLayout(null);
	}
}
