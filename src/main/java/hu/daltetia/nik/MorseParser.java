package hu.daltetia.nik;

import java.util.Locale;

/**
 * Dashes in the table are "–" characters, except for "*", which uses "-".
 */
public class MorseParser {
	// A translation code uses sub-arrays with associative rows
	private static final String[][] converterTable = {
		{" ", "         "},	// Space		Only intervals
		{"!", "––.––"},		// Exclamation mark	
		{"\"", ".–..–."},		// Quotation mark	
		{"$", "...–..–"},		// Dollar Sign	
		{")", "–.––.–"},		// Right Parenthesis	
		{"(", "–.––."},		// Left Parenthesis	
		{",", "––..––"},		// Comma	
		{"-", "–....–"},		// Hyphen	
		{".", ".–.–.–"},		// Full-stop, period	
		{"/", "–..–."},		// Slash	
		{":", "–––..."},		// Colon	
		{";", "–.–.–."},		// Semi-colon	
		{"=", "–...–"},		// Equals	
		{"?", "..––.."},		// Question mark	
		{"@", ".––.–."},		// At Sign	
		{"_", "..––.–"},		// Underline	
		{"*", "-..-"},
		
		{"A", ".–"},			// A
		{"Á", ".––.–"},		// Á
		{"Ä", ".–.–"},		// Ä
		{"B", "–..."},		// B
		{"C", "–.–."},		// C
		{"D", "–.."},			// D
		{"E", "."},			// E
		{"É", "..–.."},		// É
		{"F", "..–."},		// F
		{"G", "––."},			// G
		{"H", "...."},		// H
		{"I", ".."},			// I
		{"J", ".–––"},		// J
		{"K", "–.–"},			// K
		{"L", ".–.."},		// L
		{"M", "––"},			// M
		{"N", "–."},			// N
		{"O", "–––"},		// O
		{"Ö", "–––."},		// Ö
		{"P", ".––."},		// P
		{"Q", "––.–"},		// Q
		{"R", ".–."},			// R
		{"S", "..."},			// S
		{"T", "–"},			// T
		{"U", "..–"},			// U
		{"Ü", "..––"},		// Ü
		{"V", "...–"},		// V
		{"W", ".––"},			// W
		{"X", "–..–"},		// X
		{"Y", "–.––"},		// Y
		{"Z", "––.."},		// Z
		
		{"0", "–––––"},		// 0
		{"1", ".––––"},		// 1
		{"2", "..–––"},		// 2
		{"3", "...––"},		// 3
		{"4", "....–"},		// 4
		{"5", "....."},		// 5
		{"6", "–...."},		// 6
		{"7", "––..."},		// 7
		{"8", "–––.."},		// 8
		{"9", "––––."}			// 9
	};
	
	// Translation function, uses the Morse code translation table defined above
	public String textToMorse(String message){
		// Upper-casing first lets lower-case letters, accented ones included, match the upper-case
		// keys; Locale.ROOT keeps "i" an "I" whatever the device's language.
		String upper = message.toUpperCase(Locale.ROOT);
		StringBuilder output = new StringBuilder();
		// Each character is translated once, so codes already produced are not translated again
		for(int c = 0; c < upper.length(); c++) {
			String current = String.valueOf(upper.charAt(c));
			// Characters missing from the table are copied through unchanged, with no space after
			// them.
			String code = current;
			for(int i = 0; i < converterTable.length; i++) {
				if(converterTable[i][0].equals(current)) {
					// A trailing space separates letters, e.g. "Sos" gives "... ––– ... "; a space
					// in the text gives ten spaces.
					code = converterTable[i][1]+" ";
					break;
				}
			}
			output.append(code);
		}
		return output.toString();
	}
}
