package gartera;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/**
 * Drives the program's windows as a user would, for the tests: finds components in the showing
 * windows, clicks, types, answers the modal dialogs and file choosers, and makes mp3 files.
 */
public class Utilisateur {

	/** Components added to a container off the event dispatch thread since constructeur started the program. */
	public static volatile int ajoutsHorsEdt;

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (!SwingUtilities.isEventDispatchThread()) { ajoutsHorsEdt++; }
		}, AWTEvent.CONTAINER_EVENT_MASK);
	}

	/** Waits up to 20 s for a showing component of that type that passes the test. */
	public static <T extends Component> T trouve(Class<T> type, Predicate<T> test) {
		long fin = System.currentTimeMillis() + 20000;
		while (true) {
			for (Window w : Window.getWindows()) {
				T t = cherche(w, type, test);
				if (t != null) { return t; }
			}
			if (System.currentTimeMillis() > fin) { throw new AssertionError(type.getSimpleName() + " not shown"); }
			pause(50);
		}
	}

	private static <T extends Component> T cherche(Component c, Class<T> type, Predicate<T> test) {
		if (!c.isShowing()) { return null; }
		if (type.isInstance(c) && test.test(type.cast(c))) { return type.cast(c); }
		if (c instanceof Container) {
			for (Component e : ((Container) c).getComponents()) {
				T t = cherche(e, type, test);
				if (t != null) { return t; }
			}
		}
		return null;
	}

	/** True when a window that passes the test shows, once the events queued so far are handled. */
	public static boolean montre(Predicate<Window> test) {
		edt(() -> { });
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && test.test(w)) { return true; }
		}
		return false;
	}

	/** True when a dialog with that title shows. */
	public static boolean montre(String titre) {
		return montre(w -> w instanceof Dialog && titre.equals(((Dialog) w).getTitle()));
	}

	private static AbstractButton bouton(String texte) {
		return trouve(AbstractButton.class, x -> texte.equals(x.getText()) || texte.equals(x.getName()));
	}

	/** Clicks the button with that text or name, without waiting for what it opens. */
	public static void clique(String texte) {
		clique(bouton(texte));
	}

	public static void clique(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Clicks the button with that text or name and waits for what it does. */
	public static void appuie(String texte) {
		edt(bouton(texte)::doClick);
	}

	/** Answers the option pane of the dialog with that title. */
	public static void repond(String titre, Object valeur) {
		JOptionPane p = trouve(JOptionPane.class, x -> titre.equals(((Dialog) SwingUtilities.getWindowAncestor(x)).getTitle()));
		edt(() -> p.setValue(valeur));
	}

	/** Picks the file in the file chooser that shows. */
	public static void choisit(File f) {
		JFileChooser c = trouve(JFileChooser.class, x -> true);
		edt(() -> {
			c.setSelectedFile(f);
			c.approveSelection();
		});
		edt(() -> { });
	}

	/** Types the text into the field, one key at a time. */
	public static void tape(JTextField champ, String texte) {
		edt(() -> {
			for (char c : texte.toCharArray()) {
				champ.dispatchEvent(new KeyEvent(champ, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
				champ.dispatchEvent(new KeyEvent(champ, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
			}
		});
	}

	/** Starts the program, picks the wallbox and opens its playlist builder once every row is built. */
	public static FenetreTitleStrip constructeur(String modele) throws Exception {
		ajoutsHorsEdt = 0;
		Main.main(new String[0]);
		@SuppressWarnings("unchecked")
		JComboBox<String> combo = trouve(JComboBox.class, x -> true);
		edt(() -> combo.setSelectedItem(modele));
		clique("Continue with playlist");
		FenetreTitleStrip f = trouve(FenetreTitleStrip.class, x -> true);
		while (etiquettes(f)[etiquettes(f).length - 1] == null) { pause(50); }
		return f;
	}

	/** Row n (from 1) of the builder. */
	public static contenuEtiquette ligne(FenetreTitleStrip f, int n) throws Exception {
		return (contenuEtiquette) etiquettes(f)[n - 1];
	}

	private static Object[] etiquettes(FenetreTitleStrip f) throws Exception {
		Field champ = FenetreTitleStrip.class.getDeclaredField("etiquettes");
		champ.setAccessible(true);
		return (Object[]) champ.get(f);
	}

	/** Gives row n of the builder that mp3, through its "Select mp3 File" chooser. */
	public static void donneMp3(FenetreTitleStrip f, int n, File mp3) throws Exception {
		clique((AbstractButton) ligne(f, n).getcomponents()[5]);
		choisit(mp3);
	}

	/** An mp3 of 20 silent frames, tagged with that title and, when not null, that artist. */
	public static File mp3(File dossier, String nom, String titre, String artiste) throws Exception {
		File f = new File(dossier, nom);
		byte[] b = new byte[20 * 417];
		for (int i = 0; i < b.length; i += 417) {
			b[i] = (byte) 0xFF;
			b[i + 1] = (byte) 0xFB;
			b[i + 2] = (byte) 0x90;
			b[i + 3] = 0x64;
		}
		Files.write(f.toPath(), b);
		AudioFile a = AudioFileIO.read(f);
		Tag tag = a.getTagOrCreateAndSetDefault();
		tag.setField(FieldKey.TITLE, titre);
		if (artiste != null) { tag.setField(FieldKey.ARTIST, artiste); }
		a.commit();
		return f;
	}

	public static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Closes every window, those left open by a test included. */
	public static void fermeTout() {
		edt(() -> {
			for (Window w : Window.getWindows()) { w.dispose(); }
		});
	}
}
