// Stand-in for iText 5's com.itextpdf.text.Phrase (iText 5 is AGPL and not used): OpenPDF's
// phrase under the old name.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
	private static final long serialVersionUID = 1L;

	public Phrase(String string, Font font) {
		super(string, font);
	}
}
