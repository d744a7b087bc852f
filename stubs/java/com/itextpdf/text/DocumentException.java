// Stand-in for iText 5's com.itextpdf.text.DocumentException (iText 5 is AGPL and not used).
// Checked, as the app's try/catch blocks expect; the OpenPDF equivalent is unchecked, so the
// stand-ins turn OpenPDF's exceptions into this one.
package com.itextpdf.text;

public class DocumentException extends Exception {
	private static final long serialVersionUID = 1L;

	public DocumentException(Exception cause) {
		super(cause.getMessage(), cause);
	}
}
