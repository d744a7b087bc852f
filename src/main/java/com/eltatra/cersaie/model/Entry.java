package com.eltatra.cersaie.model;

/**
 * One entry marker on a hall map, as read from the entryexit table: its position, the hall it
 * stands in (forHall) and the hall it leads to (tag).
 */
public class Entry {

	private String cordX;
	private String cordY;
	private String forHall;
	private String tag;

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

	public String getForHall() {
		return forHall;
	}

	public void setForHall(String forHall) {
		this.forHall = forHall;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
