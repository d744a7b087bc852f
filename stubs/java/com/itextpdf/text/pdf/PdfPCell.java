// Stand-in for iText 5's com.itextpdf.text.pdf.PdfPCell (iText 5 is AGPL and not used): OpenPDF's
// cell under the old name; setHorizontalAlignment, setColspan and setMinimumHeight are OpenPDF's.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

	public PdfPCell(Phrase phrase) {
		super(phrase);
	}
}
