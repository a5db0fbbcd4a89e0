/*
 * One player's batting and fielding line in one match, built on Player so it keeps the name and
 * team id. Identity is the player id: getId returns playerId instead of the inherited record id,
 * and equals and hashCode follow from that, so a MatchPlayer matches the Player that fromPlayer
 * built it from. The short-name helpers turn a full bowler or fielder name into initials plus the
 * last name.
 */
package com.belratia.score.model;

import android.net.Uri;

public class MatchPlayer extends Player {


	/**
	 * A second URI field, so Player's CONTENT_URI stays visible and unchanged on this subclass.
	 */
	public  static final Uri CONTENT_URI2=Uri.parse("content://com.belratia.score/matchplayer");
	public static String PLAYER_ID_COLUMN="playerid";
	public static String MATCH_ID_COLUMN="matchid";
	public static String TEAM_ID_COLUMN="teamid";
	public static String BATTING_ORDER_COLUMN="battingorder";
	public static String RUNS_COLUMN="runs";
	public static String BALLS_COLUMN="balls";
	public static String HOW_OUT_COLUMN="howout";
	public static String BOWLER_COLUMN="bowler";
	public static String BOWLER_NAME_COLUMN="bowlername";
	public static String FOURS_COLUMN="fours";
	public static String SIXES_COLUMN="sixes";
	public static String CATCHES_COLUMN="catches";
	public static String RUNOUTS_COLUMN="runouts";
	public static String STUMPINGS_COLUMN="stumpings";
	public static String FIELDER_COLUMN="fielder";



	/**
	 * The only source of getId here; setId on the base record stores a value that getId no longer
	 * returns.
	 */
	private long playerId;
	private String fielderName;
	private long matchId;
	private long battingOrder;
	private long balls;
	private long fours;
	private long sixes;
	private String howOut;
	private long bowlerId;
	private String bowlerName;
	private long catches;
	private long runouts;
	private long stumpings;
	private long runs;
	private long fielderId;
	public long getBattingOrder() {
		return battingOrder;
	}
	public void setHowOut(String howOut) {
		this.howOut = howOut;
	}
	public void setBattingOrder(long battingOrder) {
		this.battingOrder = battingOrder;
	}
	public long getRuns() {
		return runs;
	}
	public void setMatchId(long matchId) {
		this.matchId=matchId;
	
	}
	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}
	public long getBalls() {
		return balls;
	}
	public void setRuns(long runs) {
		this.runs=runs;
	
	}
	public void setFielderName(String fielderName) {
		this.fielderName = fielderName;
	}
	public long getFours() {
		return fours;
	}
	public void setBalls(long balls) {
		this.balls=balls;
	}
	public String getHowOut() {
		// Null reads back as an empty string.
		return howOut==null?"":howOut;
	}
	public void setFours(long fours) {
		this.fours = fours;
	}
	@Override
	public boolean equals(Object o) {
         boolean eq=true;
		
		// A MatchPlayer and a plain Player are both compared through getId, which for a
		// MatchPlayer is its playerId; null or any other type gives false.
		if(o instanceof MatchPlayer)
		{
			if(((MatchPlayer)o).getId()!=this.getId())
			{
				eq=false;
			}
		}
		else if(o instanceof Player )
		{
			if(((Player)o).getId()!=this.getId())
			{
				eq=false;
			}
		}
		else
			return false;
		
		return eq;
		
	}

	public String getBowlerName() {
		return bowlerName;
	}
	public void setBowlerId(long bowlerId) {
		this.bowlerId = bowlerId;
	}
	public long getBowlerId() {
		return bowlerId;
	}
	
	public static MatchPlayer fromPlayer(Player player)
	{
		MatchPlayer matchPlayer=new MatchPlayer();
		// The player's record id becomes playerId, and getName gives "NoName" if the player's name
		// was null; match id, runs and the other figures stay zero or null.
		matchPlayer.playerId=player.getId();
		matchPlayer.name=player.getName();
		matchPlayer.setTeamId(player.getTeamId());
		return matchPlayer;
	}
	
	public void setCatches(long catches) {
		this.catches = catches;
	}
	public long getCatches() {
		return catches;
	}
	public void setRunouts(long runouts) {
		this.runouts = runouts;
	}
	/**
	 * The Player hash, as equals also accepts any Player with the same id.
	 */
	@Override
	public int hashCode() {
		// super returns the fixed seed 21 that every player shares, so objects equal by id always
		// hash alike.
		return super.hashCode();
	}
	public long getRunouts() {
		return runouts;
	}
	public void setStumpings(long stumpings) {
		this.stumpings = stumpings;
	}
	public String getFielderName() {
		return fielderName;
	}
	public long getPlayerId() {
		return playerId;
	}
	@Override
	public long getId() {
		return playerId;
	}
	public void setFielderId(long fielderId) {
		this.fielderId = fielderId;
	}
	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}
	// abbreviates all but the last name part to initials, e.g. "A B Smith"
	public String getShortBowlerName(){
		String name="";
		if(bowlerName==null)
			name="";
		else
		{
			// Splits on runs of spaces after trimming, e.g. "Ravi  Kumar Das" gives "R K Das";
			// tabs are not treated as separators.
			String []names=bowlerName.trim().split(" +");
			// A single part is returned as stored, without the trim, so an empty or all-space name
			// comes back unchanged.
			if(names.length==1)
				name=bowlerName;
			else
			{
				StringBuffer sb=new StringBuffer();
				int i=0;
				while(i<names.length-1)
				{
					sb.append(names[i].charAt(0));
					sb.append(" ");
					++i;
				}
				sb.append(names[names.length-1]);
				name=sb.toString();
			}
		}
		return name;
	}
	public void setSixes(long sixes) {
		this.sixes = sixes;
		
	}
	public long getSixes() {
		return sixes;
	}
	/**
	 * Same shortening as getShortBowlerName, applied to fielderName. Null gives "", and a single
	 * word is returned unchanged.
	 */
	public String getShortFielderName(){
		String name="";
		if(fielderName==null)
			name="";
		else
		{
			String []names=fielderName.trim().split(" +");
			if(names.length==1)
				name=fielderName;
			else
			{
				StringBuffer sb=new StringBuffer();
				int i=0;
				while(i<names.length-1)
				{
					sb.append(names[i].charAt(0));
					sb.append(" ");
					++i;
				}
				sb.append(names[names.length-1]);
				name=sb.toString();
			}
		}
		return name;
	}
	
}
