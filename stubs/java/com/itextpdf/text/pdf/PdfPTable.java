// Stand-in for iText 5's com.itextpdf.text.pdf.PdfPTable (iText 5 is AGPL and not used):
// OpenPDF's table under the old name; setWidthPercentage, setHeaderRows and addCell are
// OpenPDF's.
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

	public PdfPTable(float[] relativeWidths) {
		super(relativeWidths);
	}
}
