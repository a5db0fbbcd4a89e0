package com.belratia.scoredata;

/**
 * 
 * Information about a player.
 *
 */
public class PlayerProfile {
	/**
	 * Full name of player
	 */
	private String name;
	/**
	 * Player's nickname or short name
	 */
	private String nickname;
	/**
	 * Batting style e.g. left hand bat
	 */
	private String battingStyle;
	/**
	 * Bowling style
	 */
	private String bowlingStyle;
	/**
	 * Location of the photo for this player
	 */
	private String photoPath;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		// Stored as given, with no check for null or empty. The nickname is kept separately and
		// neither is derived from the other.
		this.name = name;
	}
	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}
	/**
	 * @param nickname the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * @return the battingStyle
	 */
	public String getBattingStyle() {
		return battingStyle;
	}
	/**
	 * @param battingStyle the battingStyle to set
	 */
	public void setBattingStyle(String battingStyle) {
		this.battingStyle = battingStyle;
	}
	/**
	 * @return the bowlingStyle
	 */
	public String getBowlingStyle() {
		return bowlingStyle;
	}
	/**
	 * @param bowlingStyle the bowlingStyle to set
	 */
	public void setBowlingStyle(String bowlingStyle) {
		this.bowlingStyle = bowlingStyle;
	}
	/**
	 * @return the photoPath
	 */
	public String getPhotoPath() {
		return photoPath;
	}
	/**
	 * @param photoPath the photoPath to set
	 */
	public void setPhotoPath(String photoPath) {
		// Stored as given. Nothing here checks that anything exists at this path.
		this.photoPath = photoPath;
	}

}
