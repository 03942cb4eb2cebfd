/*
 * Checks textToMorse on small inputs covering case folding, accented letters, symbols, spaces,
 * unmapped characters and empty text.
 */
package hu.daltetia.nik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MorseParserTest {
    private final MorseParser parser = new MorseParser();

    @Test
    public void lowerCaseAndAccentedLettersTranslateAsUpperCase() {
        assertEquals(".– ..–.. –––. ..–– .––.– .–.– ", parser.textToMorse("aéöüÁä"));
        assertEquals(".–.–.– -..- ––––. ", parser.textToMorse(".*9"));
    }

    @Test
    public void aSpaceGivesTenSpacesAndMissingCharactersPassUnspaced() {
        assertEquals(". " + " ".repeat(10) + ". ", parser.textToMorse("e e"));
        // The unmapped "#" is copied as is with no space after it, while "b" still gets its
        // trailing space.
        assertEquals("#–... ", parser.textToMorse("#b"));
        assertEquals("", parser.textToMorse(""));
    }
}
