// Stand-in for iText 5's com.itextpdf.text.BadElementException (iText 5 is AGPL and not used).
// Thrown by Image.getInstance when OpenPDF cannot read the image.
package com.itextpdf.text;

public class BadElementException extends DocumentException {
	private static final long serialVersionUID = 1L;

	public BadElementException(Exception cause) {
		super(cause);
	}
}
