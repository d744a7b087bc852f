// Stand-in for iText 5's com.itextpdf.text.Image (iText 5 is AGPL and not used). It wraps the
// OpenPDF image read from a file name or URL; Document.add hands that image on.
package com.itextpdf.text;

import java.io.IOException;
import java.net.MalformedURLException;

import com.lowagie.text.Rectangle;

public class Image {
	final com.lowagie.text.Image pdf;

	private Image(com.lowagie.text.Image pdf) {
		this.pdf = pdf;
	}

	public static Image getInstance(String filename)
			throws BadElementException, MalformedURLException, IOException {
		try {
			return new Image(com.lowagie.text.Image.getInstance(filename));
		} catch (com.lowagie.text.BadElementException e) {
			throw new BadElementException(e);
		}
	}

	/** Scales the image to exactly the rectangle's width and height. */
	public void scaleAbsolute(Rectangle size) {
		pdf.scaleAbsolute(size.getWidth(), size.getHeight());
	}

	public void setAbsolutePosition(float absoluteX, float absoluteY) {
		pdf.setAbsolutePosition(absoluteX, absoluteY);
	}
}
