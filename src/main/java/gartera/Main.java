package gartera;

/**
 * Start of the program: opens the step 1 window, which shows itself.
 */
public class Main {

	public static void main(String[] args) {
		new Fenetre_main();
	}
}
