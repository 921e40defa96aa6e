package gartera;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Renderer of the strip style combo of DialoTitlePrint. Each item is a row
 * {image resource path, layout key} and shows that strip image, read from the classpath.
 */
public class combostyleRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
		setIcon(new ImageIcon(getClass().getResource((String) ((Object[]) value)[0])));
		return this;
	}
}
