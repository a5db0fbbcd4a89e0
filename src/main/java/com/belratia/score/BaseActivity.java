/*
 * Builds a finished match's scorecard from DataManager lists in two ways: exportScoresheet fills
 * an InningsRecord for ScorecardPdf, while renderScorecard writes both innings into a ScoreReport
 * and returns its HTML or a saved file path. Both take home and away from the first two Score
 * entries. They index each side's players by id so that a batsman's bowler is found in the other
 * side's map. Private builders turn players, bowlers and balls into rows, and buildOverRows groups
 * a ball list into per-over summaries with running totals. The start overrides pick a random
 * transition after every activity launch.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.belratia.scoredata.BattingScore;
import com.belratia.scoredata.InningsRecord;
import com.belratia.scoredata.OverSummary;
import com.belratia.scoredata.PlayerStats;
import com.belratia.scoredata.TeamSquad;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.MatchBowler;
import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.Score;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a two-innings scorecard from DataManager data, either as HTML or through ScorecardPdf.
 * DataManager is initialised in onCreate, so builds need the activity created first.
 */
public class BaseActivity extends Activity {

    /**
     * Returns the first three characters, or the whole text if it is shorter. For example, "Lions"
     * gives "Lio" and "XI" gives "XI".
     */
    private String abbreviate( String text ) {
        // A null text throws NullPointerException here, so both team names must be set before a
        // file name is built.
        if( text.length() >= 3 ) {
            return text.substring( 0, 3 );
        } else {
            return text;
        }

    }

    /**
     * Turns each MatchBowler into a PlayerStats row for the bowlers table; maidens is always 0.
     * Extras join two counts: getNoBalls()=2 and getWides()=1 give "2nb,1wd", and both zero give
     * "".
     */
    private List buildBowlerRows( List bowlingList ) {
        // Rows keep the input order, and an empty bowler list gives an empty list.
        List output = new ArrayList();
        for( Iterator it = bowlingList.iterator(); it.hasNext(); ) {
            final MatchBowler matchBowler = (MatchBowler) it.next();

            final PlayerStats player = new PlayerStats();
            player.setRuns( matchBowler.getRuns() );
            player.setOvers( matchBowler.getOvers() );
            player.setPlayerName( matchBowler.getName() );
            player.setMaidens( 0 );
            player.setWickets( matchBowler.getWickets() );
            String remarks = "";

            if( matchBowler.getNoBalls() > 0 ) {
                // No-balls are written first, so when both counts exist the wide count is always
                // the second part.
                remarks = matchBowler.getNoBalls() + "nb";
            }
            if( matchBowler.getWides() > 0 ) {
                // A comma is added only when the first part exists, so remarks never start with
                // one.
                if( remarks.length() > 0 ) {
                    remarks += ",";
                }
                remarks += matchBowler.getWides() + "wd";
            }
            player.setExtras( remarks );
            output.add( player );

        }
        return output;
    }

    /**
     * Turns each MatchPlayer into a BattingScore row. getHowOut() must not be null. "Caught" gives
     * "c <short> b <short bowler>", "Bowled" gives "b <bowler>", and blank gives null. Any other
     * value gives "<howOut> b <bowler>".
     */
    private List buildBatsmanRows( List battingList, HashMap playerMap ) {
        // Rows follow the order of battingList, and an empty list gives an empty list without
        // touching DataManager.
        List output = new ArrayList();
        for( Iterator it = battingList.iterator(); it.hasNext(); ) {
            final MatchPlayer batsman = (MatchPlayer) it.next();

            final BattingScore row = new BattingScore();
            row.setPlayerId( batsman.getId() );
            // Id and name are copied as they stand; only the how-out text, the bowler name and the
            // notes are derived.
            row.setPlayerName( batsman.getName() );
            // The trimmed text is used only for matching; the fallthrough text uses the untrimmed
            // getHowOut().
            final String howOut = batsman.getHowOut().trim();
            // Matching is exact and case-sensitive after trimming, so "caught" misses every branch
            // and becomes "caught b <bowler>". Caught uses the short fielder and bowler names,
            // while Bowled and the fallthrough use the full getBowlerName().
            final String out = "Caught".equals( howOut ) ? "c " + batsman.getShortFielderName() + " b "
                    + batsman.getShortBowlerName()
                    : "Bowled".equals( howOut ) ? "b " + batsman.getBowlerName()
                            : "Run out".equals( howOut ) ? "Runout " + batsman.getFielderName()
                                    : "Retired".equals( howOut ) ? "Retired"
                                            : "Not Out".equals( howOut ) ? "Not Out" :
                                                    ( howOut.length() == 0 ? null : ( batsman.getHowOut() + " b " + batsman
                                                            .getBowlerName() ) );
            row.setHowOut( out );

            // playerMap holds the other side keyed by id. A bowler id missing from it yields ""
            // rather than null.
            final MatchPlayer bowler = (MatchPlayer) playerMap.get( batsman.getBowlerId() );
            if( bowler != null ) {
                // This bowler name comes from the other side's map and is stored apart from the
                // how-out text, which is built from the batsman's own name fields.
                row.setBowlerName( bowler.getName() );
            } else {
                row.setBowlerName( "" );
            }
            row.setFours( batsman.getFours() );
            row.setSixes( batsman.getSixes() );
            row.setRuns( batsman.getRuns() );
            row.setBalls( batsman.getBalls() );
            // One DataManager lookup per row.
            final String note = DataManager.getStore().getBatsmanRunsString( batsman.getRuns(), batsman.getId() );
            row.setNotes( note );
            output.add( row );
        }
        return output;
    }

    /**
     * Same row building as buildBowlerRows, but it appends into squad.getBowlers() instead of
     * returning a list. Keep the two in step.
     */
    private void addBowlerRows( TeamSquad squad, List bowlingList ) {
        // Rows are appended to whatever squad.getBowlers() already holds, so calling this twice
        // for one squad lists each bowler twice.
        for( Iterator it = bowlingList.iterator(); it.hasNext(); ) {
            final MatchBowler matchBowler = (MatchBowler) it.next();

            final PlayerStats player = new PlayerStats();
            player.setRuns( matchBowler.getRuns() );
            player.setOvers( matchBowler.getOvers() );
            player.setPlayerName( matchBowler.getName() );
            player.setMaidens( 0 );
            player.setWickets( matchBowler.getWickets() );
            String remarks = "";

            if( matchBowler.getNoBalls() > 0 ) {
                remarks = matchBowler.getNoBalls() + "nb";
            }
            if( matchBowler.getWides() > 0 ) {
                if( remarks.length() > 0 ) {
                    remarks += ",";
                }
                remarks += matchBowler.getWides() + "wd";
            }
            player.setExtras( remarks );
            squad.getBowlers().add( player );

        }
    }

    /**
     * Same row building as buildBatsmanRows, but it appends into squad.getBatsmen(). Keep the two
     * in step.
     */
    private void addBatsmanRows( TeamSquad squad, List battingList, HashMap playerMap ) {
        // Appends after any batsmen already in squad.getBatsmen(), and as in buildBatsmanRows,
        // playerMap must hold the opposing side.
        for( Iterator it = battingList.iterator(); it.hasNext(); ) {
            final MatchPlayer batsman = (MatchPlayer) it.next();

            final BattingScore row = new BattingScore();
            row.setPlayerId( batsman.getId() );
            row.setPlayerName( batsman.getName() );
            final String howOut = batsman.getHowOut().trim();
            final String out = "Caught".equals( howOut ) ? "c " + batsman.getShortFielderName() + " b "
                    + batsman.getShortBowlerName() :
                    "Bowled".equals( howOut ) ? "b " + batsman.getBowlerName() :
                            "Run out".equals( howOut ) ? "Runout " + batsman.getFielderName() :
                                    "Retired".equals( howOut ) ? "Retired" :
                                            "Not Out".equals( howOut ) ? "Not Out" :
                                                    ( howOut.length() == 0 ? null : ( batsman.getHowOut() + " b " + batsman
                                                            .getBowlerName() ) );
            row.setHowOut( out );

            final MatchPlayer bowler = (MatchPlayer) playerMap.get( batsman.getBowlerId() );
            if( bowler != null ) {
                row.setBowlerName( bowler.getName() );
            } else {
                row.setBowlerName( "" );
            }
            row.setFours( batsman.getFours() );
            row.setSixes( batsman.getSixes() );
            row.setRuns( batsman.getRuns() );
            row.setBalls( batsman.getBalls() );
            final String note = DataManager.getStore().getBatsmanRunsString( batsman.getRuns(), batsman.getId() );
            row.setNotes( note );
            squad.getBatsmen().add( row );
        }
    }

    /**
     * Maps "Wide" to "wd" and "Noball" to "nb", ignoring case. Any other value, including null, is
     * returned unchanged.
     */
    private String shortExtraCode( String extraType ) {
        if( "Wide".equalsIgnoreCase( extraType ) ) {
            // Because the test is equalsIgnoreCase, "WIDE" or "wide" also map to "wd".
            extraType = "wd";
        } else if( "Noball".equalsIgnoreCase( extraType ) ) {
            extraType = "nb";
        }
        return extraType;
    }

    /**
     * Emits one OverSummary per over, starting a new over whenever getBallId() changes, so balls
     * must arrive grouped by over. Runs holds the over's runs and Score the running
     * "runs/wickets". Balls holds the ball list, e.g. "1,0,w,1wd,4".
     */
    private List buildOverRows( List ballList ) {
        // One builder holds the current over's ball text and is cleared, not replaced, at each new
        // over.
        final StringBuilder sb = new StringBuilder();
        final List rows = new ArrayList();
        OverSummary row = null;
        int totalRuns = 0;
        // overRuns is a long, and totalRuns += overRuns narrows it back to int, because compound
        // assignment casts implicitly.
        long overRuns = 0;
        int wickets = 0;
        // overNum counts closed overs, so the labels run 1, 2, 3 whatever the ball ids are.
        int overNum = 0;
        String runrate = "";
        // Starting at -1 makes the first ball open an over, as long as no ball id is -1.
        long lastOverId = -1;
        for( Iterator it = ballList.iterator(); it.hasNext(); ) {
            final BallDisplay ball = (BallDisplay) it.next();
            // Every ball updates runrate, so it keeps the value from the last ball.
            runrate = ball.getFormattedOverLabel();

            // new over
            if( ball.getBallId() != lastOverId ) {
                // row is null only on the first ball, so nothing is emitted before an over exists.
                if( row != null ) {
                    overNum++;
                    row.setOver( "" + overNum );
                    // totalRuns is raised before setScore, so each row's score includes that
                    // over's runs. For example, overs of 6 and 9 runs with no wicket give the
                    // scores 6/0 and 15/0.
                    totalRuns += overRuns;
                    row.setRuns( "" + overRuns );
                    overRuns = 0;
                    // At this point wickets counts every wicket of the closing over but not the
                    // new ball's, which is added below.
                    row.setScore( totalRuns + "/" + wickets );
                    row.setBalls( sb.toString() );

                    rows.add( row );
                }
                lastOverId = ball.getBallId();
                // A ball's runs are counted even when it takes a wicket.
                overRuns += ( ball.getRuns() + ball.getExtraRuns() );
                sb.delete( 0, sb.length() );
                row = new OverSummary();
                // The over's bowler is taken from its first ball only.
                row.setBowler( ball.getBowlerName() );

                // Wicket balls appear as "w" without their runs.
                if( ball.getWicket() != 0 ) {
                    sb.append( "w" );
                    wickets++;
                    // continue skips the run text, so a wicket ball's runs show only in the Runs
                    // and Score totals.
                    continue;
                }
                if( ball.getExtraRuns() != 0 ) {
                    // An extra shows its total followed by a code: runs 0, extraRuns 1 and type
                    // "Wide" give "1wd". A type that shortExtraCode does not map is appended as it
                    // stands.
                    sb.append( ( ball.getRuns() + ball.getExtraRuns() ) + shortExtraCode( ball.getExtraType() ) );
                } else {
                    sb.append( ball.getRuns() );
                }

                continue;
            }
            // For later balls of the same over, runs are added before the wicket check, just as in
            // the first-ball branch.
            overRuns += ( ball.getRuns() + ball.getExtraRuns() );
            if( ball.getWicket() != 0 ) {
                // Later balls carry a leading comma, so the over text reads like "1,0,w".
                sb.append( ",w" );
                wickets++;
                continue;
            }
            if( ball.getExtraRuns() != 0 ) {
                sb.append( "," + ( ball.getRuns() + ball.getExtraRuns() ) + shortExtraCode( ball.getExtraType() ) );
            } else {
                sb.append( "," + ball.getRuns() );
            }
        }
        // Drops a trailing ".0": "6.0" becomes "6", while "6.25" stays as it is.
        if( runrate.endsWith( ".0" ) ) {
            runrate = runrate.substring( 0, runrate.indexOf( '.' ) );
        }

        // Folds in the final over's runs, which the loop never adds.
        totalRuns += overRuns;
        // final over
        if( row != null ) {
            // The last row is labelled with the run rate instead of an over number. An empty ball
            // list gives no rows.
            row.setOver( runrate );
            // The score counts every wicket, including any that fell in the final over.
            row.setScore( totalRuns + "/" + wickets );
            row.setRuns( "" + overRuns );
            row.setBalls( sb.toString() );

            rows.add( row );
        }
        return rows;
    }

    /**
     * Fills an InningsRecord for both sides and returns what ScorecardPdf.createPdf gives back.
     */
    public String exportScoresheet( MatchInfo match ) {
        // exportScoresheet and renderScorecard share this whole setup, so a change to how sides or
        // results are derived must be made in both.
        final List matchPlayers1 = DataManager.getStore().getMatchPlayers( match.getId(), match.getTeam1Id() );
        final List matchPlayers2 = DataManager.getStore().getMatchPlayers( match.getId(), match.getTeam2Id() );
        final List scoreList = DataManager.getStore().getScores( match.getId() );

        // allPlayers holds side one and allPlayersRev holds side two, both keyed by getId(); with
        // a duplicate id, the player put last is kept.
        final HashMap allPlayers = new HashMap();
        final HashMap allPlayersRev = new HashMap();

        for( Iterator it = matchPlayers1.iterator(); it.hasNext(); ) {
            final MatchPlayer p = (MatchPlayer) it.next();
            // Stamps each fetched player with the match id before it is indexed.
            p.setMatchId( match.getId() );
            allPlayers.put( p.getId(), p );
        }
        for( Iterator it = matchPlayers2.iterator(); it.hasNext(); ) {
            final MatchPlayer p = (MatchPlayer) it.next();
            p.setMatchId( match.getId() );
            allPlayersRev.put( p.getId(), p );
        }
        Score home = null;
        Score away = null;
        // scoreList needs at least two entries. The one whose getTeamId() equals
        // match.getTeam1Id() becomes home and the other becomes away.
        if( match.getTeam1Id() == ( ( (Score) scoreList.get( 0 ) ).getTeamId() ) ) {
            home = (Score) scoreList.get( 0 );
            away = (Score) scoreList.get( 1 );
        } else {
            // If entry 0's id differs from getTeam1Id(), entry 1 becomes home without its own id
            // being checked.
            home = (Score) scoreList.get( 1 );
            away = (Score) scoreList.get( 0 );

        }
        // If home's getRuns() is higher, the margin is in runs: 150 against 120 gives "won by
        // 30 runs." Otherwise it is 10 minus away.getWickets(): 4 gives "won by 6 wickets."
        // Equal scores take the wickets branch.
        final String result = ( home.getRuns() > away.getRuns() ) ?
                match.getTeamOne() + " won by " + ( home.getRuns() - away.getRuns() ) + " runs." :
                match.getTeamTwo() + " won by " + ( 10 - away.getWickets() + " wickets." );

        // The record is built fresh on each call and handed whole to ScorecardPdf.
        final InningsRecord inningsRecord = new InningsRecord();
        inningsRecord.setMatchId( match.getId() );
        inningsRecord.setTeamName( match.getTeamOne() );
        inningsRecord.setOpponentName( match.getTeamTwo() );
        inningsRecord.setDate( new Date( match.getDateMillis() ) );
        inningsRecord.setVenue( match.getVenue() );
        inningsRecord.setOvers( match.getOvers() );
        inningsRecord.setPlace( match.getTitle() );
        inningsRecord.setResult( result );
        inningsRecord.setScorer( match.getScorer() );
        inningsRecord.setTeam1Id( match.getTeam1Id() );
        inningsRecord.setTossWinnerId( match.getTossWinnerId() );
        inningsRecord.setUmpire1( match.getUmpire1() );
        inningsRecord.setUmpire2( match.getUmpire2() );
        inningsRecord.setScorer( match.getScorer() );

        // Bowler names are looked up in the other side's map: allPlayersRev for side one,
        // allPlayers for side two.
        addBatsmanRows( inningsRecord.getBattingInnings(), matchPlayers1, allPlayersRev );

        // The batting innings is named for side one and the bowling innings for side two, matching
        // the batsmen each receives.
        inningsRecord.getBattingInnings().setName( match.getTeamOne() );
        inningsRecord.getBowlingInnings().setName( match.getTeamTwo() );
        List bowlingList = DataManager.getStore().getBowlerSummaries( match.getId(), match.getTeam1Id() );
        // Bowler lists use the same id as the innings they join: getTeam1Id() goes to
        // getBattingInnings, getTeam2Id() to getBowlingInnings.
        addBowlerRows( inningsRecord.getBattingInnings(), bowlingList );
        // Side two's batsmen look up their bowlers in allPlayers, which is side one's map.
        addBatsmanRows( inningsRecord.getBowlingInnings(), matchPlayers2, allPlayers );

        bowlingList = DataManager.getStore().getBowlerSummaries( match.getId(), match.getTeam2Id() );
        addBowlerRows( inningsRecord.getBowlingInnings(), bowlingList );

        // home and away come from the Score matching above, not from list order.
        inningsRecord.setBattingTeam( home );
        inningsRecord.setBowlingTeam( away );

        // extras1 is read with the away id and stored as the batting side's extras; extras2 is read
        // with the home id.
        final String extras1 = DataManager.getStore().getExtrasSummary( match.getId(), away.getTeamId() );
        final String extras2 = DataManager.getStore().getExtrasSummary( match.getId(), home.getTeamId() );
        inningsRecord.setBattingExtras( extras1 );
        inningsRecord.setBowlingExtras( extras2 );
        // The ball lists are passed in unaltered; unlike renderScorecard, this path builds no over
        // rows.
        final List ballList = DataManager.getStore().getBallHistory( match.getId(), match.getTeam1Id() );
        final List ballList2 = DataManager.getStore().getBallHistory( match.getId(), match.getTeam2Id() );

        inningsRecord.setBattingBalls( ballList );

        inningsRecord.setBowlingBalls( ballList2 );
        // Fall-of-wicket lists are passed as returned, with no ten-entry limit on this path.
        inningsRecord.setBattingFallOfWickets( DataManager.getStore().getFallOfWickets( match.getId(), match.getTeam1Id() ) );
        inningsRecord.setBowlingFallOfWickets( DataManager.getStore().getFallOfWickets( match.getId(), match.getTeam2Id() ) );

        // The PDF builder receives this activity as its first argument, and its return value goes
        // straight back to the caller.
        return new ScorecardPdf().createPdf( this, inningsRecord );

    }

    /**
     * With saveToFile false, returns the HTML. With true, writes it to external storage and
     * returns the file path instead, even if the write failed.
     */
    public String renderScorecard( MatchInfo match, boolean saveToFile ) {
        // Fetches the same data as exportScoresheet, then writes the report in a fixed order: the
        // header, then for each innings the batsmen, totals, fall of wickets, bowlers and overs.
        final List matchPlayers1 = DataManager.getStore().getMatchPlayers( match.getId(), match.getTeam1Id() );
        final List matchPlayers2 = DataManager.getStore().getMatchPlayers( match.getId(), match.getTeam2Id() );
        final List scoreList = DataManager.getStore().getScores( match.getId() );

        final HashMap allPlayers = new HashMap();
        final HashMap allPlayersRev = new HashMap();

        for( Iterator it = matchPlayers1.iterator(); it.hasNext(); ) {
            final MatchPlayer p = (MatchPlayer) it.next();
            p.setMatchId( match.getId() );
            allPlayers.put( p.getId(), p );
        }
        for( Iterator it = matchPlayers2.iterator(); it.hasNext(); ) {
            final MatchPlayer p = (MatchPlayer) it.next();
            p.setMatchId( match.getId() );
            allPlayersRev.put( p.getId(), p );
        }
        Score home = null;
        Score away = null;
        // As in exportScoresheet, scoreList must hold at least two entries.
        if( match.getTeam1Id() == ( ( (Score) scoreList.get( 0 ) ).getTeamId() ) ) {
            home = (Score) scoreList.get( 0 );
            away = (Score) scoreList.get( 1 );
        } else {
            home = (Score) scoreList.get( 1 );
            away = (Score) scoreList.get( 0 );

        }
        // Same result rule as exportScoresheet.
        final String result = ( home.getRuns() > away.getRuns() ) ?
                match.getTeamOne() + " won by " + ( home.getRuns() - away.getRuns() ) + " runs." :
                match.getTeamTwo() + " won by " + ( 10 - away.getWickets() + " wickets." );

        // These use the same ids as in exportScoresheet: extras1 goes with the first innings
        // totals and extras2 with the second.
        final String extras1 = DataManager.getStore().getExtrasSummary( match.getId(), away.getTeamId() );
        final String extras2 = DataManager.getStore().getExtrasSummary( match.getId(), home.getTeamId() );

        final ScoreReport report = new ScoreReport();
        // The umpires are joined as "umpire1,umpire2", a null scorer is sent as "", and the sixth
        // argument is always empty.
        report.writeHeader( match.getTeamOne(), match.getTeamTwo(), match.getFormattedDate(), match.getOvers() + "", home
                .getRuns() + "", "",
                match.getUmpire1() + ","
                + match.getUmpire2(), match.getScorer() == null ? "" : match.getScorer() );

        // First innings: side one's batsmen, then the getTeam2Id() bowlers and side one's balls.
        report.addBatsmen( buildBatsmanRows( matchPlayers1, allPlayersRev ) );
        // The totals text, such as "150/4 in 20 overs", is built from the home Score.
        report.addTotals( home.getRuns() + "/" + home.getWickets() + " in " + home.getOvers() + " overs",
                extras1 );

        List innList = DataManager.getStore().getFallOfWickets( match.getId(), match.getTeam1Id() );
        // One slot per wicket. innList must hold at most 10 entries; an eleventh throws
        // ArrayIndexOutOfBoundsException.
        String[] runs = new String[10];
        String[] batsmen = new String[10];
        String[] overs = new String[10];
        String[] partnerships = new String[10];
        int prev = 0;
        // An empty list skips this loop and leaves every slot to the filler below.
        for( int i = 0; i < innList.size(); i++ ) {
            final FallOfWicket innings = (FallOfWicket) innList.get( i );
            runs[i] = innings.getScore() + "";
            batsmen[i] = ( innings.getBatsmanName() );
            overs[i] = ( innings.getOver() );
            // Each entry is the difference from the previous getScore(): 12, 30, 45 give 12, 18,
            // 15.
            partnerships[i] = ( ( innings.getScore() - prev ) + "" );
            // prev carries the previous score, so each partnership is a difference rather than a
            // running total.
            prev = innings.getScore();
        }
        // Unused slots get "" so the report always receives 10 non-null cells.
        for( int i = innList.size(); i < 10; i++ ) {
            runs[i] = "";
            batsmen[i] = "";
            overs[i] = "";
            partnerships[i] = "";
        }

        // This list is fetched here but used only after the bowlers, in the over-by-over section.
        final List ballList = DataManager.getStore().getBallHistory( match.getId(), match.getTeam1Id() );
        // The four rows are added in this order: scores, batsmen, overs, partnerships.
        report.addFallOfWickets( runs );
        report.addBatsmanRow( batsmen );
        report.addOverRow( overs );
        report.addPartnerships( partnerships );

        List bowlingList = DataManager.getStore().getBowlerSummaries( match.getId(), match.getTeam2Id() );
        // The first innings bowling table reads the getTeam2Id() summaries and labels them with
        // side two's name.
        report.addBowlers( match.getTeamTwo(), buildBowlerRows( bowlingList ) );

        report.addOverByOver( buildOverRows( ballList ) );

        // The second innings mirrors the first with the sides swapped and uses extras2 as its extras.
        report.addInningsHeader( match.getTeamTwo(), match.getOvers() + "" );

        // second innings
        report.addBatsmen( buildBatsmanRows( matchPlayers2, allPlayers ) );
        report.addTotals( away.getRuns() + "/" + away.getWickets() + " in " + away.getOvers() + " overs",
                extras2 );

        // The arrays are replaced and prev is reset to 0, so no first-innings value carries into
        // the second innings.
        innList = DataManager.getStore().getFallOfWickets( match.getId(), match.getTeam2Id() );
        runs = new String[10];
        batsmen = new String[10];
        overs = new String[10];
        partnerships = new String[10];
        prev = 0;
        for( int i = 0; i < innList.size(); i++ ) {
            final FallOfWicket innings = (FallOfWicket) innList.get( i );
            runs[i] = innings.getScore() + "";
            batsmen[i] = ( innings.getBatsmanName() );
            overs[i] = ( innings.getOver() );
            partnerships[i] = ( ( innings.getScore() - prev ) + "" );
            prev = innings.getScore();
        }
        for( int i = innList.size(); i < 10; i++ ) {
            runs[i] = "";
            batsmen[i] = "";
            overs[i] = "";
            partnerships[i] = "";
        }

        final List ballList2 = DataManager.getStore().getBallHistory( match.getId(), match.getTeam2Id() );
        report.addFallOfWickets( runs );
        report.addBatsmanRow( batsmen );
        report.addOverRow( overs );
        report.addPartnerships( partnerships );

        bowlingList = DataManager.getStore().getBowlerSummaries( match.getId(), match.getTeam1Id() );
        // Here the getTeam1Id() summaries appear under side one's name.
        report.addBowlers( match.getTeamOne(), buildBowlerRows( bowlingList ) );
        report.addOverByOver( buildOverRows( ballList2 ) );

        // endDocument is called before getHtml, so the HTML is read only after the last section.
        report.endDocument();
        String data = report.getHtml();

        if( saveToFile ) {
            // The file is written to the root of shared external storage, not to a folder of the
            // app.
            final File root = Environment.getExternalStorageDirectory();
            // "hh" is the 12-hour clock with no AM/PM marker, so 09:00 and 21:00 give the same
            // stamp. For example, Lions against Tigers gives "Lio_Tig<stamp>_<key>.html".
            final SimpleDateFormat df = new SimpleDateFormat( "yyMMddhhmmss" );
            // Both team names feed abbreviate, so neither may be null. The stamp comes from the
            // match's getDateMillis(), not the current time, so exporting one match twice
            // overwrites the same file.
            final String filename = root + File.separator + abbreviate( match.getTeamOne() ) + "_"
                    + abbreviate( match.getTeamTwo() )
                    + df.format( match.getDateMillis() ) + "_" + match.getId() + ".html";

            final File out = new File( filename );
            // try-with-resources closes the writer even when write throws, and the IOException is
            // only printed.
            try( final FileWriter fw = new FileWriter( out ) ) {

                fw.write( data );
                fw.flush();
            } catch( final IOException ioe ) {
                ioe.printStackTrace();
            }

            // The path replaces the HTML whatever the outcome of the write.
            data = filename;
        }

        return data;

    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Must run before any build method, because every build reads from DataManager.
        DataManager.loadStore( getApplicationContext() );

    }

    @Override
    public void startActivity( Intent intent ) {
        // overridePendingTransition is called straight after the launch, which is where Android
        // applies it to that transition.
        super.startActivity( intent );
        // num ranges from 1 to 10. Odd values pick the zoom pair and even values pick fade/hold,
        // five values each.
        final int num = (int) ( Math.random() * 10.0 + 1 );
        if( num % 2 != 0 ) {
            overridePendingTransition( AnimationResources.zoom_enter, AnimationResources.zoom_exit );
        } else {
            overridePendingTransition( AnimationResources.fade, AnimationResources.hold );
        }
    }

    @Override
    public void startActivityForResult( Intent intent, int requestCode ) {
        // The super call comes first, so the transition applies to this launch.
        super.startActivityForResult( intent, requestCode );
        // Same random choice as startActivity.
        final int num = (int) ( Math.random() * 10.0 + 1 );
        if( num % 2 != 0 ) {
            overridePendingTransition( AnimationResources.zoom_enter, AnimationResources.zoom_exit );
        } else {
            overridePendingTransition( AnimationResources.fade, AnimationResources.hold );
        }
    }
}
