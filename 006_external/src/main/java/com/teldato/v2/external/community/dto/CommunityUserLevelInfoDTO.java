/*
 * Serializable holder for a user's level display data: a level name, a colour string and a bold
 * flag.
 */
package com.teldato.v2.external.community.dto;

import java.io.Serializable;

public class CommunityUserLevelInfoDTO implements Serializable {

	private static final long serialVersionUID = 7927998336786845089L;
	
	/**
	 * Held as an int rather than a boolean; the code here puts no bound on its values.
	 */
	private int isLevelBold;
	
	private String displayColor;
	
	private String levelName;

	public int getIsLevelBold() {
		return isLevelBold;
	}

	public void setIsLevelBold(int isLevelBold) {
		this.isLevelBold = isLevelBold;
	}

	public String getDisplayColor() {
		return displayColor;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	
	
}
