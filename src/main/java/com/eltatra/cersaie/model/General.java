package com.eltatra.cersaie.model;

/**
 * One hall marker on the general map: its position and the hall it stands for, as read from the
 * general table.
 */
public class General {

	private String cordX;
	private String cordY;
	private String hall;

	public String getCordX() {
		return cordX;
	}

	public void setCordX(String cordX) {
		this.cordX = cordX;
	}

	public String getCordY() {
		return cordY;
	}

	public void setCordY(String cordY) {
		this.cordY = cordY;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}
}
