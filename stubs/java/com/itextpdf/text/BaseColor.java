// Stand-in for iText 5's com.itextpdf.text.BaseColor (iText 5 is AGPL and not used): an RGB
// colour in the type OpenPDF's Font takes.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
	private static final long serialVersionUID = 1L;

	public BaseColor(int red, int green, int blue) {
		super(red, green, blue);
	}
}
