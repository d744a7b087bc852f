// Stand-in for iText 5's com.itextpdf.text.Paragraph (iText 5 is AGPL and not used): OpenPDF's
// paragraph under the old name.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
	private static final long serialVersionUID = 1L;

	public Paragraph(String string) {
		super(string);
	}
}
