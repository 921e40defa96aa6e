package gartera;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renderer of the font and colour combos of DialoTitlePrint. Each item is a row
 * {Font, Color, label, ...} and shows its label in its own font and colour.
 */
public class CustomRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Object[] ligne = (Object[]) value;
		super.getListCellRendererComponent(list, ligne[2], index, isSelected, cellHasFocus);
		setFont((Font) ligne[0]);
		setForeground((Color) ligne[1]);
		return this;
	}
}
