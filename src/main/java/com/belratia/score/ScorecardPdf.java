package com.belratia.score;

import android.content.Context;
import android.os.Environment;

import a.a.a.a_2;

import com.b.a.ad;
import com.b.a.b.dc;
import com.b.a.b.df;
import com.b.a.b.ei;
import com.b.a.j;
import com.b.a.k;
import com.b.a.o;
import com.b.a.p;
import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.Score;
import com.belratia.score.util.AssetCopier;
import com.belratia.scoredata.BattingScore;
import com.belratia.scoredata.InningsRecord;
import com.belratia.scoredata.PlayerStats;
import com.belratia.scoredata.TeamSquad;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Builds a scorecard file for one InningsRecord: a title block, then for each side its batting and
 * bowling tables beside an over-by-over table, each followed by a fall-of-wickets table.
 */
public class ScorecardPdf {

    String fontName = "ALTE_HAAS";
    a_2 _paleGrey = new a_2(247, 245, 245);
    a_2 _stripeGrey = new a_2(216, 211, 211);
    a_2 _borderGrey = new a_2(160, 160, 160);
    /**
     * These three are shared fields, and methods below call a(...) on them in place, so such a
     * call carries over to every later use of the same object.
     */
    o smallFont = p.a(fontName, 6, 0);
    o smallBoldFont = p.a(fontName, 6, 1);
    o mediumBoldFont = p.a(fontName, 8, 1);


    /**
     * Matching ignores case; any other value, including null, is returned unchanged.
     */
    private String toExtraCode(String ext){
        if("Wide".equalsIgnoreCase(ext)) return "wd";
        if("Noball".equalsIgnoreCase(ext)) return "nb";
        return ext;
    }
    private void addSectionTitle(df table, String title){
        mediumBoldFont.a(a_2.g);

        dc c = new dc(new ad(title, mediumBoldFont));
        c.a(a_2.o);
        table.g().b(5);
        c.l(0);
        c.c(7);

        table.a(c);

    }
    /**
     * Keeps the first three characters, so "Lions" gives "Lio"; shorter names are kept whole. A
     * null name throws, and createPdf then returns null.
     */
    private String abbreviate(String name){
        if(name.length() >= 3) return name.substring(0, 3);
        return name;
    }

    /**
     * Writes one row per over: over label, running score, runs in the over, a name, and the balls
     * joined by commas. For example, balls of 1, 0, a one-run wide and a wicket give "1,0,1wd,w".
     */
    private void addBattingRows(df battingTbl, List<BallDisplay> ballDisplays) {
        a_2 headerGrey = new a_2(209, 206, 206);
        a_2 btnTxtColor = new a_2(255, 255, 255);
        o cellFont = p.a(fontName, 6, 0);
        o labelFont = p.a(fontName, 6, 1);
        labelFont.a(a_2.o);

        dc c = new dc(new ad("Over", labelFont));

        c.b(_borderGrey);
        battingTbl.g().b(5);
        c.a(headerGrey);
        battingTbl.a(c);

        c = new dc(new ad("Score", labelFont));
        c.b(_borderGrey);
        battingTbl.g().b(5);
        c.a(headerGrey);

        battingTbl.a(c);

        c = new dc(new ad("Runs", labelFont));
        c.b(_borderGrey);
        battingTbl.g().b(5);
        c.a(headerGrey);
        battingTbl.a(c);

        c = new dc(new ad("Bowler", labelFont));
        c.b(_borderGrey);
        battingTbl.g().b(5);
        c.a(headerGrey);
        battingTbl.a(c);


        c = new dc(new ad("Ballbyball", labelFont));
        c.b(_borderGrey);
        battingTbl.g().b(5);
        c.a(headerGrey);
        battingTbl.a(c);

        a_2 rowColor = _paleGrey;
        String overTxt = "";
        boolean firstCellBk = false;
        long totalRuns = 0;
        long totalWkts = 0;
        long overRuns = 0;
        long overNum = 1;
        StringBuilder ballStr = new StringBuilder();
        String[] row = null;
        long lastOver = -1;

        // A row is flushed only when the over number changes. The balls of one over must therefore
        // be next to each other, or that over is split across rows.
        for(BallDisplay ball : ballDisplays){
            // Set on every ball; the label of the final row comes from the last value stored here.
            overTxt = ball.getFormattedOverLabel();
            if(ball.getBallId() != lastOver){
                if(row != null){
                    // Completed rows are labelled 1, 2, 3… by count, not by ball.getBallId(); only
                    // the last row uses the over text.
                    row[0] = "" + overNum++;
                    // totalRuns grows only when a row is flushed, so the score in each row
                    // includes that row's own over.
                    totalRuns += overRuns;
                    row[1] = totalRuns + "/" + totalWkts;
                    row[2] = "" + overRuns;
                    overRuns = 0;



                    row[4] = ballStr.toString();

                    // Flips after each flushed row, so rows alternate pale and striped, starting
                    // with pale.
                    if(firstCellBk) firstCellBk = false;
                    else firstCellBk = true;

                    addBattingRow(battingTbl, row, rowColor, cellFont);
                    if(false == firstCellBk){
                        rowColor = _paleGrey;
                        firstCellBk = false;
                    }
                    else{
                        rowColor = _stripeGrey;
                        firstCellBk = true;
                    }
                }

                lastOver = ball.getBallId();
                overRuns += (ball.getRuns() + ball.getExtraRuns());
                // Safe to clear here because the previous row already took a copy through
                // toString().
                ballStr.delete(0, ballStr.length());
                row = new String[5];

                row[3] = ball.getBowlerName();
                // A wicket ball is shown as "w"
                if(ball.getWicket() != 0){
                    ballStr.append("w");
                    totalWkts++;
                }else if(ball.getExtraRuns() != 0){
                    // Shows the ball's full value with the extra code, e.g. 0 runs plus 1 extra on
                    // a "Wide" gives "1wd".
                    ballStr.append((ball.getRuns() + ball.getExtraRuns()) + toExtraCode(ball.getExtraType()));
                }
                else ballStr.append(ball.getRuns());
            }
            else{
                overRuns += (ball.getRuns() + ball.getExtraRuns());
                if(ball.getWicket() != 0){
                    ballStr.append(",w");
                    totalWkts++;
                }
                else {
                    if(ball.getExtraRuns() != 0){
                        ballStr.append("," + (ball.getRuns() + ball.getExtraRuns()) + toExtraCode(ball.getExtraType()));
                    }
                    else ballStr.append("," + ball.getRuns());
                }
            }
        }

        // Print last row
        rowColor = (false == firstCellBk ? _paleGrey : _stripeGrey);
        // A whole number of overs drops its decimal, e.g. "20.0" becomes "20"; "19.3" is kept.
        if(overTxt.endsWith(".0")){
            overTxt = overTxt.substring(0,overTxt.indexOf('.'));
        }
        // With an empty list row stays null, so only the header cells are written and no blank row
        // follows.
        if(row != null){
            row[0] = "" + overTxt;
            // The last over was never flushed, so its runs are added here instead of being in
            // totalRuns.
            row[1] = (totalRuns + overRuns) + "/" + totalWkts;
            row[2] = "" + overRuns;
            row[4] = ballStr.toString();

            addBattingRow(battingTbl, row, rowColor, cellFont);
            // Trailing blank row
            row[0] = "";

            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            addBattingRow(battingTbl, row, _paleGrey, cellFont);
        }
    }
    private void addTotalRows(df table, String runs, String extras, a_2 color,
                               String wickets, String overs) {
        a_2 headerGrey = new a_2(209, 206, 206);
        a_2 btnTxtColor = new a_2(255, 255, 255);
        o totalCellFont = p.a(fontName, 6, 1);
        totalCellFont.a(a_2.o);

        dc c = new dc(new ad("Total", totalCellFont));
        c.b(color);
        table.g().b(5);

        c.a(headerGrey);
        table.a(c);

        c = new dc(new ad("Extras: " + extras, totalCellFont));
        c.b(color);
        table.g().b(5);

        c.a(headerGrey);
        table.a(c);

        c = new dc(new ad(runs + "/" + wickets + " (" + overs + ")", totalCellFont));
        c.b(color);
        table.g().b(5);

        c.a(headerGrey);
        c.c(5);
        table.a(c);
    }
    /**
     * Expects exactly five entries, in the order of the five header cells written by
     * addBattingRows.
     */
    private void addBattingRow(df battingTbl,
                               String[] row,
                               a_2 rowColor,
                               o cellFont){
        dc c = new dc(new ad(row[0], cellFont));
        c.b(_borderGrey);
        c.a(rowColor);
        c.l(0);

        c.a(2);
        c.b(5);

        battingTbl.a(c);

        c = new dc(new ad(row[1], cellFont));
        c.b(_borderGrey);
        c.a(rowColor);
        c.l(0);

        c.a(2);
        c.b(5);

        battingTbl.a(c);

        c = new dc(new ad(row[2], cellFont));
        c.b(_borderGrey);
        c.a(rowColor);
        c.l(0);

        c.a(2);
        c.b(5);

        battingTbl.a(c);

        c = new dc(new ad(row[3], cellFont));
        c.b(_borderGrey);
        c.a(rowColor);
        c.l(0);

        c.b(5);

        battingTbl.a(c);

        c = new dc(new ad(row[4], cellFont));
        c.b(_borderGrey);
        c.a(rowColor);
        c.l(0);

        c.b(5);

        battingTbl.a(c);


    }
    /**
     * Writes the team title, seven header cells, then seven cells per bowler in the same order.
     * Adding or removing a column means changing both, along with the widths set in
     * buildInningsTable.
     */
    private void addBowlingSection(df bowlingTable, List<PlayerStats> bowlingStats, String teamName){

        o myfont = p.a(fontName, 8, 1);
        myfont.a(a_2.g);
        dc c = new dc(new ad(teamName, myfont));
        c.a(a_2.o);
        bowlingTable.g().b(5);
        c.l(0);
        c.c(7);
        bowlingTable.a(c);

        a_2 headerGrey = new a_2(209, 206, 206);
        a_2 btnTxtColor = new a_2(255, 255, 255);
        o cellFont = p.a(fontName, 6, 0);

        o labelFont = p.a(fontName, 6, 1);
        labelFont.a(a_2.o);


        c = new dc(new ad("Bowler", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        bowlingTable.a(c);

        c = new dc(new ad("Overs", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(2);
        c.a(headerGrey);
        bowlingTable.a(c);

        c = new dc(new ad("Maiden", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        c.a(2);
        bowlingTable.a(c);
        c = new dc(new ad("Runs", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        c.a(2);
        bowlingTable.a(c);

        c = new dc(new ad("Wickets", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        c.a(2);
        bowlingTable.a(c);

        c = new dc(new ad("Extras", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        bowlingTable.a(c);

        c = new dc(new ad("Econ.Rate", labelFont));
        c.b(_borderGrey);
        bowlingTable.g().b(5);
        c.a(headerGrey);
        bowlingTable.a(c);

        // write the rows

        boolean firstCellBk = true;
        // firstCellBk starts true, so the first bowler gets the pale colour and the rows alternate
        // after that.
        a_2 rowColor = _paleGrey;
        for(PlayerStats batsman : bowlingStats){
            if(false == firstCellBk) {
                rowColor = _stripeGrey;
                firstCellBk = true;
            }
            else {
                rowColor = _paleGrey;
                firstCellBk = false;
            }

            c = new dc(new ad(batsman.getPlayerName(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            bowlingTable.a(c);

            c = new dc(new ad("" + batsman.getOvers(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            c.a(2);
            bowlingTable.a(c);

            c = new dc(new ad("" + batsman.getMaidens(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(2);
            c.a(rowColor);
            bowlingTable.a(c);

            c = new dc(new ad("" + batsman.getRuns(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            c.a(2);
            bowlingTable.a(c);

            c = new dc(new ad("" + batsman.getWickets(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            c.a(2);
            bowlingTable.a(c);

            c = new dc(new ad("" + batsman.getExtrasOrEmpty(), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            bowlingTable.a(c);

            // Calculate economy rate
            BigDecimal overs = new BigDecimal(String.valueOf(batsman.getOvers()));
            // Going through the String keeps the fraction exact, e.g. 3.2 overs leaves 0.2 rather
            // than a binary near-value.
            BigDecimal otemp = overs.subtract(new BigDecimal(String.valueOf((int) batsman.getOvers())));
            // The digit after the point counts balls, so it is scaled to sixths of an over. For
            // example, 3.2 gives 3 + 0.2 × 1.666 ≈ 3.333 overs.
            double eOvers = overs.intValue() + (10* otemp.doubleValue()*1.666 ) / 10;
            // With 0 overs this is a double division, so no exception is thrown and the cell shows
            // the formatted infinity or NaN.
            double eRate = batsman.getRuns() / eOvers;
            // format as 2 digits
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            // Always two decimals, e.g. 6 prints as "6.00" and 5.456 as "5.46".
            decimalFormat.setMinimumFractionDigits(2);

            c = new dc(new ad("" + decimalFormat.format(eRate), cellFont));
            c.b(_borderGrey);
            bowlingTable.g().b(5);
            c.a(rowColor);
            bowlingTable.a(c);
        }

    }

    /**
     * Writes a heading, then three labelled rows (Runs, Over, Batsman). Each row has one label and
     * ten wicket slots, so the list should hold at most ten entries.
     */
    private df buildFallOfWicketsTable(List<FallOfWicket> inns  ) throws k {
        a_2 headerGrey = new a_2(209, 206, 206);
        a_2 btnTxtColor = new a_2(255, 255, 255);

        smallBoldFont.a(a_2.o);

        df fallOfWktsTbl = new df(11);

        fallOfWktsTbl.a(new int[]{10, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        fallOfWktsTbl.b(80);
        fallOfWktsTbl.d(false);
        fallOfWktsTbl.d(20);

        fallOfWktsTbl.c(0);

        dc c = new dc(new ad("Fall of Wickets", smallBoldFont));
        c.b(_borderGrey);
        fallOfWktsTbl.g().b(5);
        c.a(0);
        c.c(11);
        c.a(headerGrey);
        fallOfWktsTbl.a(c);

        c = new dc(new ad("Wicket", smallBoldFont));
        c.b(_borderGrey);
        fallOfWktsTbl.g().b(5);
        c.a(2);
        c.a(headerGrey);
        fallOfWktsTbl.a(c);

        for(int wi = 1; wi < 11; wi++){
            c = new dc(new ad( "" + wi, smallBoldFont));
            c.b(_borderGrey);
            fallOfWktsTbl.g().b(5);
            c.a(5);
            c.a(headerGrey);
            fallOfWktsTbl.a(c);
        }
        c = new dc(new ad("Runs", smallBoldFont));
        c.b(_borderGrey);
        fallOfWktsTbl.g().b(5);
        c.a(headerGrey);
        c.a(2);
        fallOfWktsTbl.a(c);

        int size = inns.size();
        o smallFont = p.a(fontName, 6, 0);
        for(FallOfWicket inn : inns){
            c = new dc(new ad( "" + inn.getScore(), smallFont));
            c.b(_borderGrey);
            fallOfWktsTbl.g().b(5);
            c.a(_paleGrey);
            c.a(5);
            fallOfWktsTbl.a(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            // Pads each row up to ten slots, e.g. three wickets give three filled cells and seven
            // blanks. A list longer than ten is not cut short.
            for(int i = size; i < 10; i++){
                c = new dc(new ad( ""));
                c.b(_borderGrey);
                fallOfWktsTbl.g().b(5);
                c.a(_paleGrey);
                c.a(5);
                fallOfWktsTbl.a(c);
            }
        }

        c = new dc(new ad("Over", smallBoldFont));
        c.b(_borderGrey);
        fallOfWktsTbl.g().b(5);
        c.a(headerGrey);
        c.a(2);
        fallOfWktsTbl.a(c);

        for(FallOfWicket inn : inns){
            c = new dc(new ad("" + inn.getOver(), smallFont));
            c.b(_borderGrey);
            fallOfWktsTbl.g().b(5);
            c.a(5);
            c.a(headerGrey);
            fallOfWktsTbl.a(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            for(int i = size; i < 10; i++){
                c = new dc(new ad( ""));
                c.b(_borderGrey);
                fallOfWktsTbl.g().b(5);
                c.a(headerGrey);
                c.a(5);
                fallOfWktsTbl.a(c);
            }
        }

        c = new dc(new ad("Batsman", smallBoldFont));
        c.b(_borderGrey);
        fallOfWktsTbl.g().b(5);
        c.a(headerGrey);
        c.a(2);
        fallOfWktsTbl.a(c);


        for(FallOfWicket inn : inns){
            c = new dc(new ad( "" + inn.getBatsmanName(), smallFont));
            c.b(_borderGrey);
            fallOfWktsTbl.g().b(5);
            c.a(5);
            c.a(_paleGrey);
            fallOfWktsTbl.a(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            for(int i = size; i < 10; i++){
                c = new dc(new ad( ""));
                c.b(_borderGrey);
                fallOfWktsTbl.g().b(5);
                c.a(_paleGrey);
                c.a(5);
                fallOfWktsTbl.a(c);
            }
        }

        return fallOfWktsTbl;
    }

    /**
     * The left part holds the batting table with the bowling table nested below it; the right part
     * holds the over-by-over table.
     */
    private df buildInningsTable(TeamSquad theBatTeam, TeamSquad theBowlTeam, o cellFont,
                                             Score score, long wicketsLost, List<BallDisplay> ballDisplays, String overs) throws k {
        df inningsTbl = new df(2);
        inningsTbl.a(new int[]{70, 30});
        inningsTbl.b(100);
        inningsTbl.c(0);

        df theBat = new df(7);

        theBat.a(new int[]{30, 38, 5, 5, 5, 5, 10});
        theBat.b(60);
        theBat.c(0);

        // Add title for batting team
        addSectionTitle(theBat, theBatTeam.getName() + " Batting (" + wicketsLost + " overs)");

        addBattingHeader(theBat);

        dc c;
        // now write the rows
        NumberFormat decimalFormat = new DecimalFormat("###.00");
        decimalFormat.setMinimumFractionDigits(2);
        boolean firstCellBk = true;
        a_2 rowColor = _paleGrey;
        // Seven cells per batsman, in the order of addBattingHeader's seven headers.
        for(BattingScore batsman : theBatTeam.getBatsmen()){
            if(firstCellBk) {
                rowColor = _paleGrey;
                firstCellBk = false;
            }
            else {
                rowColor = _stripeGrey;
                firstCellBk = true;
            }

            c = new dc(new ad(batsman.getPlayerName(), cellFont));
            c.b(_borderGrey);
            c.a(rowColor);
            c.l(0);

            c.b(5);

            theBat.a(c);

            c = new dc(new ad(batsman.getHowOut(), cellFont));
            c.l(0);
            c.b(5);
            c.b(_borderGrey);
            c.a(rowColor);
            theBat.a(c);

            c = new dc(new ad(batsman.getRunsText(), cellFont));
            c.b(_borderGrey);
            c.a(rowColor);
            c.a(2);
            c.b(5);
            c.l(0);


            theBat.a(c);

            c = new dc(new ad(batsman.getBallsText(), cellFont));
            c.b(_borderGrey);
            c.l(0);
            c.a(2);
            c.b(5);
            c.a(rowColor);


            theBat.a(c);

            c = new dc(new ad(batsman.getFoursText(), cellFont));
            c.b(_borderGrey);
            c.l(0);
            c.a(2);
            c.b(5);
            c.a(rowColor);
            theBat.a(c);

            c = new dc(new ad(batsman.getSixesText(), cellFont));
            c.b(_borderGrey);
            c.l(0);
            c.a(2);
            c.b(5);
            c.a(rowColor);

            theBat.a(c);
            String sr = "";
            // Left blank when the batsman has no how-out value or faced no balls, which also
            // avoids dividing by zero.
            if(batsman.getHowOut() != null && batsman.getBalls() != 0){
                double rateBd = (double) (batsman.getRuns()) / (double) (batsman.getBalls());
                rateBd *= 100.0;
                // Runs per 100 balls, e.g. 45 off 30 gives "150.00". The pattern has no leading
                // zero, so 0 runs gives ".00".
                sr = decimalFormat.format((float) rateBd);
            }

            c = new dc(new ad(sr, cellFont));
            c.b(_borderGrey);
            c.l(0);
            c.a(2);
            c.b(5);
            c.a(rowColor);

            theBat.a(c);

        }

        // The last cell reads runs/wickets (overs), e.g. "156/7 (20 overs)".
        addTotalRows(theBat, "" + score.getRuns(), overs, _borderGrey,  "" + score.getWickets(), "" + score.getOvers() + " overs");


        df bowlTbl = new df(7);
        bowlTbl.a(new int[]{26, 10, 13, 10, 14, 14, 14});
        bowlTbl.b(40);
        bowlTbl.d(false);
        bowlTbl.c(0);

        addBowlingSection(bowlTbl, theBowlTeam.getBowlers(), theBowlTeam.getName() + " Bowling");

        c = new dc(bowlTbl);
        c.b(_borderGrey);
        c.l(0);
        c.c(7);
        c.a(_paleGrey);
        theBat.a(c);

        c = new dc();
        c.b(_borderGrey);
        c.l(0);
        c.c(7);
        c.a(_paleGrey);
        theBat.a(c);

        inningsTbl.c(theBat);

        // Over-by-over table
        df table1 = new df(5);
        table1.a(new int[] {12, 12, 12, 29, 35});
        table1.b(30);
        table1.d(false);
        table1.c(2);

        addBattingRows(table1, ballDisplays);

        inningsTbl.c(table1);

        return inningsTbl;
    }

    private void addBattingHeader(df theBat){
        // Write column header
        a_2 headerGrey = new a_2(209, 206, 206);
        a_2 btnTxtColor = new a_2(255, 255, 255);
        o headerFont = p.a(fontName, 6, 1);
        headerFont.a(a_2.o);
        dc c = new dc(new ad("Batsman", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        theBat.a(c);

        c = new dc(new ad("How Out", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        theBat.a(c);
        c = new dc(new ad("Runs", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        c.a(2);
        theBat.a(c);
        c = new dc(new ad("Balls", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        c.a(2);
        theBat.a(c);
        c = new dc(new ad("4s", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        c.a(2);
        theBat.a(c);
        c = new dc(new ad("6s", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        c.a(2);
        theBat.a(c);

        c = new dc(new ad("SR", headerFont));
        c.b(_borderGrey);
        theBat.g().b(5);
        c.a(headerGrey);
        c.a(2);
        theBat.a(c);
    }

    public ScorecardPdf(){}

    /**
     * Returns the path of the written file. Any exception on the way is printed and null is
     * returned, so callers must treat null as failure.
     */
    public String createPdf(final Context ctx, final InningsRecord record){

        File dir = Environment.getExternalStorageDirectory();
        File file = null;
        String pdfPath = null;
        FileOutputStream fileOutputStream = null;
        try {
            File fontRegular = new File(ctx.getFilesDir() + "/LiberationSans-Regular.ttf");

            // The font is copied out of the assets only on first use; later calls reuse the copy
            // in the files directory.
            if(false == fontRegular.exists()){
                AssetCopier.copyAsset(ctx, "LiberationSans-Regular.ttf");
            }
            // The path is passed under fontName only when p.a(fontName) is false, so it is handed
            // over once per name.
            if(false == p.a(fontName))
                p.a(ctx.getFilesDir() + "/LiberationSans-Regular.ttf", fontName);

            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddhhmmss");

            // Name is the first three letters of each team, the formatted date, "_" and the match
            // id, saved in external storage.
            pdfPath = dir + File.separator +  abbreviate( record.getTeamName()) + "_" + abbreviate(record.getOpponentName()) +
                    sdf.format(record.getDate()) + "_" + record.getMatchId()+".pdf";
            file = new File(pdfPath);
            // If the file already exists this returns false, and the stream below overwrites it.
            file.createNewFile();


            fileOutputStream = new FileOutputStream(file);
            j document = new j();


            document.a(10, 10, 10, 10);

            ei.a(document, fileOutputStream);
            document.a();
            record.getBattingInnings();

            o font = p.a(fontName, 6, 0);

            dc c;

            df gameRecordTbl = new df(1);

            gameRecordTbl.a(new int[] {100});
            gameRecordTbl.b(80);
            gameRecordTbl.d(false);
            gameRecordTbl.d(10);
            gameRecordTbl.c(0);
            a_2 savedColor = smallBoldFont.h();
            mediumBoldFont.a(a_2.E);

            StringBuilder titleStr = new StringBuilder(record.getTeamName() + " Vs " + record.getOpponentName());
            String szUmpires = "";
            // Null values and values of one character or fewer are left out.
            if(null != record.getUmpire1() && record.getUmpire1().length() > 1)
                szUmpires += record.getUmpire1();
            if(null != record.getUmpire2() && record.getUmpire2().length() > 1)
                szUmpires += (szUmpires.length() > 0 ? ", " : "") + record.getUmpire2();

            titleStr.append(("\nUmpires:" + szUmpires));

            titleStr.append("\nPlayed at " + record.getVenue() + "" +
                    "  " + record.getPlace() + " on "  + record.getDate());

            c = new dc(new ad(titleStr.toString(), mediumBoldFont));
            gameRecordTbl.g().b(5);
            c.a(0);
            c.a(a_2.g);
            gameRecordTbl.a(c);

            try{
                document.a(gameRecordTbl);
            }
            catch (k ke){
                document.a(gameRecordTbl);
            }

            smallBoldFont.a(savedColor);

            // Add first innings
            document.a(buildInningsTable(record.getBattingInnings(), record.getBowlingInnings(), font,
                    record.getBattingTeam(), record.getOvers(), record.getBattingBalls(), record.getBattingExtras()));

            // Fall of wickets
            document.a(buildFallOfWicketsTable(record.getBattingFallOfWickets()));

            // Second innings and its fall of wickets
            document.a(buildInningsTable(record.getBowlingInnings(), record.getBattingInnings(), font,
                     record.getBowlingTeam(), record.getOvers(), record.getBowlingBalls(), record.getBowlingExtras()));
            document.a(buildFallOfWicketsTable(record.getBowlingFallOfWickets()));

            document.b();
        }
        catch (Exception e){
            e.printStackTrace();
            pdfPath = null;
            if(fileOutputStream != null) try { fileOutputStream.close(); } catch (Exception closeError) { }
        }
        return pdfPath;
    }

}
