// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter (iText 5 is AGPL and not used): attaches
// an OpenPDF writer to the document, so the PDF goes to the stream.
package com.itextpdf.text.pdf;

import java.io.OutputStream;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

public class PdfWriter {
	private final com.lowagie.text.pdf.PdfWriter pdf;

	private PdfWriter(com.lowagie.text.pdf.PdfWriter pdf) {
		this.pdf = pdf;
	}

	public static PdfWriter getInstance(Document document, OutputStream os)
			throws DocumentException {
		try {
			return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
