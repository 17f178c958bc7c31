/*
 * Launches ParvisMain, handing it the command-line arguments unchanged.
 */
package pelrevo;

import org.mediavirus.parvis.ParvisMain;

public class TesteGrafico {

	public static void main(String[] args) {
		ParvisMain.main(args);
	}
}
