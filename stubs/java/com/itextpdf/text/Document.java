// Stand-in for iText 5's com.itextpdf.text.Document (iText 5 is AGPL and not used). It is
// OpenPDF's document, which writes the real PDF; the add overloads for the elements the app adds
// throw the checked DocumentException the app catches (OpenPDF's own is unchecked).
package com.itextpdf.text;

import com.itextpdf.text.pdf.PdfPTable;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;

public class Document extends com.lowagie.text.Document {

	public Document() {
		super();
	}

	public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop,
			float marginBottom) {
		super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
	}

	public boolean add(Paragraph paragraph) throws DocumentException {
		return addElement(paragraph);
	}

	public boolean add(PdfPTable table) throws DocumentException {
		return addElement(table);
	}

	public boolean add(Image image) throws DocumentException {
		return addElement(image == null ? null : image.pdf);
	}

	private boolean addElement(Element element) throws DocumentException {
		try {
			return super.add(element);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
