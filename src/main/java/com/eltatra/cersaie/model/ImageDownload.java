/*
 * Plain holder for one record's int id and seven image location strings, with no validation.
 * ImageDownloader reads every slot, downloads only values that start with http, and names each
 * file from the id plus a per-slot suffix.
 */
package com.eltatra.cersaie.model;

public class ImageDownload {

	private String imageLogo;
	private String image1;
	private String image2;
	private String image3;

	/**
	 * The Full slots map to file suffixes 4 to 6 in ImageDownloader, after slots 1 to 3.
	 */
	private String image1Full;
	private String image2Full;

	private String image3Full;

	/**
	 * Defaults to 0 if never set; it becomes the prefix of every saved file name.
	 */
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImageLogo() {
		return imageLogo;
	}

	public void setImageLogo(String imageLogo) {
		this.imageLogo = imageLogo;
	}

	public String getImage1() {
		return image1;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return image2;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage3() {
		return image3;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage1Full() {
		return image1Full;
	}

	public void setImage1Full(String image1Full) {
		this.image1Full = image1Full;
	}

	public String getImage2Full() {
		return image2Full;
	}

	public void setImage2Full(String image2Full) {
		this.image2Full = image2Full;
	}

	public String getImage3Full() {
		return image3Full;
	}

	public void setImage3Full(String image3Full) {
		this.image3Full = image3Full;
	}

}
