/*
 * Holds a fixed table of wallbox models and answers lookups about a model given its display name.
 * Each lookup first finds the model's row with gettabindex, then reads one column: the selection
 * count, reference, label file, strip type, or the counts and naming scheme used to build
 * selection labels. getselectionname turns a 1-based selection number into the label printed for
 * that model. rearrange turns a list position into a zero-based selection index, so that
 * letter-scheme models are listed digit by digit. getwallboxlist exposes the model names in table
 * order.
 */
package gartera;

public class Wallboxlist {
	
	// 0 nom , 1 selections , 2 ref , 3 filename , 4 type , 5 nbre de lettres/pages , 6 nbre de chiffres , 7 nom sélections
	
	private String wblist [][] = 	{
			{"Packard / Buckley (24 Selections)" , "24",	"p01",  "packard.jpg", "tip78tr", "0", "24", "NULL" }, 
			{"AMI W-40 (for E 40 - 40 Selections)", "40",	"a01",  "", "typemultiplexe" , "2", "20", "PAGE"  },
			{"AMI W-80 (for D80,E80,F80,G80 - 80 Selections)", "80",	"a02",  "", "typemultiplexe" , "4", "20" , "PAGE" },
			{"AMI W-120 (for E120,F120,G120 - 120 Selections)", "120",	"a03",  "", "typemultiplexe" , "6", "20" , "PAGE" },
			{"AMI WQ-120 (120 Selections)", "120",	"a04",  "", "typemultiplexe" , "6", "20" , "PAGE" },
			{"AMI WQ-200 (200 Selections)", "200",	"a05",  "", "typemultiplexe" , "10", "20" , "PAGE" },
			{"Rock-Ola 500 (160 Selections)", "160",	"o01",  "", "typemultiplexe" , "8", "20" , "PAGE" },
			{"Rock-Ola 501 (100 Selections)", "100",	"o02",  "", "typemultiplexe" , "5", "20" , "PAGE" },
			{"Rock-Ola 506 - 507 tri-vue (160 selections)", "160",	"o06",  "", "typemultiplexe" , "8", "20" , "TRIVIEW" },
			{"Rock-Ola 1555 (120 Selections)", "120",	"o03",  "", "typemultiplexe" , "6", "20" , "PAGE" },
			{"Rock-Ola 1555 (200 Selections)", "200",	"o04",  "", "typemultiplexe" , "10", "20" , "PAGE" },
			{"Rock-Ola 1558 (160 Selections)", "160",	"o05",  "", "typemultiplexe" , "8", "20" , "PAGE" },
			{"Rowe AMI WRA-200 (200 Selections)- V1.3", "200",	"r01",  "", "typemultiplexe" , "20", "10", "LETTER" },
			{"Rowe AMI WRB-200 (200 Selections)- V1.3", "200",	"r02",  "", "typemultiplexe" , "20", "10", "LETTER" },
			{"Rowe AMI WRC-200 (200 Selections)- V1.3", "200",	"r03",  "", "typemultiplexe" , "20", "10", "LETTER" },
			{"Seeburg 3W1 or 3w100 (100 Selections)", "100",	"s01",  "", "typemultiplexe" , "10", "10", "NUMBER" },
			{"Seeburg 3W160 (160 Selections)", "160",	"s02",  "", "typemultiplexe" , "20", "8" , "LETTER" },
			{"Seeburg 3WA (200 Selections)", "200",	"s03",  "", "typemultiplexe" , "20", "10", "LETTER" },
			{"Seeburg SC1 (ESC1 and USC1  - 160 Selections", "160",	"s04",  "", "typemultiplexe" , "20", "8" , "LETTER" },
			{"seeburg SCH series (160 Selections)", "160",	"s05",  "", "typemultiplexe" , "20", "8" , "LETTER" },
			{"seeburg -L56 series (20 Selections)", "20",	"s06",  "", "tip78tr" ,"0", "20", "NULL" },
			{"seeburg DEC (160 Selections)", "160",	"s07",  "", "typemultiplexe" , "16", "10" , "DEC" },
			{"Wurlitzer 3020 (24 Selections) - V1.2", "24",	"w01",  "", "tip78tr" ,"0", "24", "NULL" },
			{"Wurlitzer 5207 (104 Selections) - V1.2", "104",	"w02",  "", "typemultiplexe" , "4", "26" , "PAGE" },
			{"Wurlitzer 5210 (200 Selections)" , "200",	"w03",  "", "typemultiplexe" , "20", "10", "NUMBER" },
			{"Wurlitzer 5220 (200 Selections)", "200",	"w04",  "", "typemultiplexe" , "20", "10", "NUMBER" },
			{"Wurlitzer 5250 (200 Selections)", "200",	"w06",  "", "typemultiplexe" , "20", "10", "NUMBER" },
			{"Wurlitzer Fernwhal Box 160 (160 Selections)", "160",	"w07",  "", "typemultiplexe" , "16", "10"  , "LETTER" }
			
	}; 
	
	/**
	 * Matches the very String object given, since != compares references; names taken from
	 * getwallboxlist meet this. Each comparison is printed to standard output.
	 */
	public int gettabindex( String title){
		
		String titlecompare ="ok";
		int y = 0;
		
		while ( titlecompare != title){
			
			titlecompare = wblist[y][0];
			System.out.println("valeur de titlecompare: " + titlecompare);
			System.out.println("valeur de title: " + title);
			
			y++;
			
		}
		
		// The loop increments y after reading the matching row, so the match is one back: a title
		// equal to row 2's name reads rows 0, 1 and 2 and leaves y at 3.
		y = y - 1;
		
		return y;
	}
	
	public String gettype( String tabtitle){
		
		int y = gettabindex( tabtitle);
		
		String result = wblist[y][4];
		
		return result;
	}
	
	public String getref( String tabtitle){
		
		int y = gettabindex( tabtitle);
		
		String result = wblist[y][2];
		
		return result;
	}
	
	public String getlabelfiles( String tabtitle){
		
		int y = gettabindex( tabtitle);
		
		String result = wblist[y][3];
		
		return result;
	}
	
	public int getselections( String tabtitle){
		
		int y = gettabindex( tabtitle);
		
		String resultstr = wblist[y][1];
		
		int result = Integer.parseInt(resultstr);
		
		return result;
	}

	public String getselectionname( String tabtitle , int selnumber){
		
		int y = gettabindex( tabtitle);
		
		String selname;
		
		String type = wblist[y][7];
		
		String strnbrechiffres = wblist[y][6];
		String strnbrelettres = wblist[y][5];
		
		
		// on récupère le nombre maximal de page de chaque type	
				int nbrechiffres = Integer.parseInt(strnbrechiffres);
				int nbrelettres = Integer.parseInt(strnbrelettres);	
				
		// le nom de sélection par defaut	
				selname = "Sel " + selnumber + " - ";
				
		// le tableau des lettres
				
				String[] lettres = {"A","B","C","D","E","F","G","H","J","K","L","M","N","P","Q","R","S","T","U","V","W","X","Y","Z"};
				
			
		// Every label gets " -" appended at the end, so selection 5 of a NULL model reads
		// "Selection -5- -".
		if ( type == "NULL" ) { selname = "Selection -" + selnumber + "-" ; }
		
		else if ( ( type == "TRIVIEW" ) || ( type == "DEC" ) ){
			
			
			String sideDigit = "";
			int unit = 0, tens = 0;
			
			// le "11" - 1 pour le côté, 1 de +1 à 9, second 1 de +1 à 0
			if ( ( selnumber % 2 ) == 0 ) { sideDigit = "2"; }
			
			else { sideDigit = "1"; }
			
			int z = 0;
			int x;
			int u = 0;
			int v = 0;

			// unit and tens capture the counters before they advance, and u advances only on every
			// second pass, so they end up as the pair index (selnumber - 1) / 2 split into ones
			// and tens. For selection 25 the pair index is 12, giving side 1, unit 2 and tens 1:
			// "121" for TRIVIEW and "112" for DEC.
			for ( x = 0; x < selnumber; x++ ) {
				
				unit = u;
				tens = v;
				
				if ( z == 1) { 
					
					z = 0;
					// on regarde si la dizaine doit augmenter
					if ( u < 9 ) { u++;}
					else {
						
						// on ajoute une dizaine
						v++;
						u = 0;
					}
					
				}
				else { z++; }

			}
			
			if ( type == "TRIVIEW" ){
				
				selname += sideDigit + unit + tens;
				
			}
			
			else if ( type == "DEC" ){
				
				selname += sideDigit + tens + unit;
				
			}
			
		}
		
	 else	if ( ( type == "LETTER" ) || ( type == "NUMBER" ) ){

		 String letter = "A";
		 int number = 0;

		 int z = 1;
		 int f = 0;
		 int x;
		 
		 // number runs from 1 up to the digit count, and letter advances after each full run. With
		 // index selnumber - 1, the letter is lettres[index / nbrechiffres] and the number is
		 // index % nbrechiffres + 1. For a 10-digit model, selection 10 gives A10, 11 gives B1 and
		 // 25 gives C5.
		 for ( x = 0; x < selnumber; x++ ) {

			 number = z;
			 letter = lettres[f];
			 
			 if ( z < nbrechiffres ) {z++; } 
			 
			 else {
				 
				 z = 1;
				 f++;

			 }
			 
			 }


			selname += letter + number;

		}
		
		else if ( type == "PAGE" ) {
			
			int page = 1;
			int line = 0;
			String pageName = "P" + page;
			 
			int z = 1;
			int x = 0;
			
			 // Counts the same way as the letter scheme, but by page and line, and the label
			 // replaces the default prefix: selection 45 of a 20-line model reads "Sel 45- P3L5
			 // -".
			 for ( x = 0; x < selnumber; x++ ) {

				 line = z;

				 pageName = "P" + page;
				 
				 if ( z < nbrechiffres ) {z++; } 
				 
				 else {
					 
					 z = 1;
					 page++;

				 }
				 
				 }


				selname = "Sel " + selnumber + "- " + pageName + "L" + line;
			
		}
		
		
		selname += " -";
		
		return selname;
	}
	
	public int rearrange( String tabtitle , int selnumber ){
		
		int result = 0;
		
		int y = gettabindex( tabtitle);
		
		String type = wblist[y][7];
		
		String strnbrechiffres = wblist[y][6];
		String strnbrelettres = wblist[y][5];
		
		
		// on récupère le nombre maximal de page de chaque type	
				int nbrechiffres = Integer.parseInt(strnbrechiffres);
				int nbrelettres = Integer.parseInt(strnbrelettres);	
				
		// Only LETTER models are reordered; every other type lists its selections in number order.
		if ( type != "LETTER" ) { 
			
			result = selnumber;
			
		}
		else {
			
			int newselnumber = selnumber;
			
			newselnumber = selnumber % nbrelettres;
			
			int newselnumber2 = selnumber % nbrechiffres;

			int nbre = selnumber / nbrelettres;

			// q % letter count picks the letter block and q / letter count picks the digit within
			// it. For 20 letters and 10 digits, q 21 gives 1 * 10 + 1 = 11, the index of selection
			// 12 (B2). The list therefore runs A1, B1 … V1, then A2.
			result = newselnumber * nbrechiffres + nbre;
			
		}
		
		return result;
		
	}
	
	/**
	 * Builds a new array on each call, holding the table's own name strings, which gettabindex can
	 * match.
	 */
	public String[] getwallboxlist(){
		
		int xi = wblist.length;
		
		String[] listofwb = new String[xi];
		
		int y = 0;
		
		for ( y = 0; y < xi; y++ ) {
			
			listofwb[y] = wblist[y][0];

		}
		
		return listofwb;
		
		
	}
	
}
