/*
 * Checks how Wallboxlist names the selections of several models, and how rearrange reorders
 * selection indices on some models while leaving others unchanged.
 */
package gartera;

import static org.junit.Assert.*;

import org.junit.Test;

public class WallboxlistTest {

	private Wallboxlist wbl = new Wallboxlist();

	@Test
	public void lesSelectionsSontNommeesSelonLeModele() {
		assertEquals("Selection -5- -", wbl.getselectionname("Packard / Buckley (24 Selections)", 5));
		assertEquals("Sel 27- P2L1 -", wbl.getselectionname("Wurlitzer 5207 (104 Selections) - V1.2", 27));
		// Selections 1 to 10 are letter A, so 11 is B1.
		assertEquals("Sel 11 - B1 -", wbl.getselectionname("Rowe AMI WRA-200 (200 Selections)- V1.3", 11));
		// the letters skip I and O
		assertEquals("Sel 81 - J1 -", wbl.getselectionname("Rowe AMI WRA-200 (200 Selections)- V1.3", 81));
		assertEquals("Sel 100 - K10 -", wbl.getselectionname("Seeburg 3W1 or 3w100 (100 Selections)", 100));
		// The consecutive selections 21 and 22 land on 101 and 201.
		assertEquals("Sel 21 - 101 -", wbl.getselectionname("Rock-Ola 506 - 507 tri-vue (160 selections)", 21));
		assertEquals("Sel 22 - 201 -", wbl.getselectionname("Rock-Ola 506 - 507 tri-vue (160 selections)", 22));
		assertEquals("Sel 21 - 110 -", wbl.getselectionname("seeburg DEC (160 Selections)", 21));
	}

	@Test
	public void uneWallboxLetterRangeParNumeroPuisParLettre() {
		String rowe = "Rowe AMI WRA-200 (200 Selections)- V1.3";
		assertEquals(0, wbl.rearrange(rowe, 0));
		// Index 1 maps to 10 and index 20 to 1, so the first strip's indices 0 and 1 read
		// selections 0 and 10.
		assertEquals(10, wbl.rearrange(rowe, 1));
		assertEquals(199, wbl.rearrange(rowe, 199));
		assertEquals(1, wbl.rearrange(rowe, 20));
		// Index 1 of the Seeburg 3W160 moves to 8, while the Wurlitzer's index 7 stays 7.
		assertEquals(8, wbl.rearrange("Seeburg 3W160 (160 Selections)", 1));
		assertEquals(7, wbl.rearrange("Wurlitzer 5207 (104 Selections) - V1.2", 7));
	}
}
