package com.ixvenia.tamildailyrasipalan;

/**
 * Converts Unicode Tamil text to the Bamini encoding, the legacy 8-bit layout that Bamini-type
 * Tamil fonts (assets fonts/Bamini.ttf and fonts/Viththi.ttf) draw. Vowel signs ெ ே ை are written
 * before their consonant, ொ ோ ௌ around it, and the -u / -uu forms have glyphs of their own.
 * Characters that are not Tamil (digits, Latin letters, markup) are kept as they are.
 */
public class TamilFontUtil {

	// Consonants, each with its Bamini letter, its -u form and its -uu form at the same index.
	private static final String CONSONANTS = "கஙசஞடணதநபமயரலவழளறனஜஷஸஹ";
	private static final String[] BASE = "f q r Q l z j e g k a u y t o s w d [ \\ ] `".split(" ");
	private static final String[] U = "F q{ R Q{ L Z J E G K A U Y T O S W D [{ \\{ ]{ `{".split(" ");
	private static final String[] UU = "$ q_ R+ Q_ ^ Z} J} E} G+ % A+ & Y} T+ * S} W} D} [_ \\_ ]_ `_".split(" ");

	// Vowel signs written before the consonant, with what follows the consonant.
	private static final String PREFIXED = "ெேைொோௌ";
	private static final String[] BEFORE = "n N i n N n".split(" ");
	private static final String[] AFTER = {"", "", "", "h", "h", "s"};

	// Vowels, aytham and the signs written after the consonant (or standing alone).
	private static final String OTHERS = "அஆஇஈஉஊஎஏஐஒஓஔஃாிீ்ௗெேை";
	private static final String[] OTHER = "m M , < c C v V I x X xs / h p P ; s n N i".split(" ");

	public String convertTamilString(String text) {
		if (text == null) {
			return null;
		}
		text = text.replace("ஸ்ரீ", "=");
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			char next = i + 1 < text.length() ? text.charAt(i + 1) : 0;
			int k = CONSONANTS.indexOf(c);
			if (k < 0) {
				int o = OTHERS.indexOf(c);
				out.append(o < 0 ? String.valueOf(c) : OTHER[o]);
				continue;
			}
			int p = PREFIXED.indexOf(next);
			if (next == 'ு' || next == 'ூ') {
				out.append(next == 'ு' ? U[k] : UU[k]);
				i++;
			} else if (c == 'ட' && (next == 'ி' || next == 'ீ')) {
				out.append(next == 'ி' ? "b" : "B");
				i++;
			} else if (p >= 0) {
				out.append(BEFORE[p]).append(BASE[k]).append(AFTER[p]);
				i++;
			} else {
				out.append(BASE[k]);
			}
		}
		return out.toString();
	}
}
