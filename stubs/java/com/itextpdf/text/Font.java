// Stand-in for iText 5's com.itextpdf.text.Font (iText 5 is AGPL and not used): OpenPDF's font
// built from the family enum the app uses.
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

	public enum FontFamily {
		TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

		final int openPdfFamily;

		FontFamily(int openPdfFamily) {
			this.openPdfFamily = openPdfFamily;
		}
	}

	public Font(FontFamily family, float size) {
		super(family.openPdfFamily, size);
	}

	public Font(FontFamily family, float size, int style, BaseColor color) {
		super(family.openPdfFamily, size, style, color);
	}
}
