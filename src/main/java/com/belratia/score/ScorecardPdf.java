/*
 * Builds a two-innings cricket scorecard as a PDF with the com.lowagie PDF library and writes it
 * to the root of external storage. createPdf drives the work: it makes the bundled font available,
 * writes a title table, and then for each side adds an innings table followed by a fall-of-wickets
 * table. Each innings table nests a batting table (with its header, batsman rows, total row and
 * the opposing bowling figures) beside an over-by-over table. Several methods change the color of
 * the shared font fields in place, so the color a font shows depends on which method last set it.
 * createPdf returns the written path, or null if any step throws.
 */
package com.belratia.score;

import android.content.Context;
import android.os.Environment;

import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.Score;
import com.belratia.score.util.AssetCopier;
import com.belratia.scoredata.BattingScore;
import com.belratia.scoredata.InningsRecord;
import com.belratia.scoredata.PlayerStats;
import com.belratia.scoredata.TeamSquad;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One instance can be reused for several PDFs, but the font fields keep whatever color the
 * previous run left on them.
 */
public class ScorecardPdf {

    /**
     * Alias under which createPdf registers the bundled TTF file; every FontFactory.getFont call
     * here asks for this same name.
     */
    String fontName = "ALTE_HAAS";
    /**
     * Row backgrounds alternate between _paleGrey and _stripeGrey, starting with pale, while
     * _borderGrey is the usual cell border color.
     */
    Color _paleGrey = new Color(247, 245, 245);
    Color _stripeGrey = new Color(216, 211, 211);
    Color _borderGrey = new Color(160, 160, 160);
    /**
     * These three are shared fields, and methods below call setColor(...) on them in place, so such a
     * call carries over to every later use of the same object.
     */
    Font smallFont = FontFactory.getFont(fontName, 6, Font.NORMAL);
    Font smallBoldFont = FontFactory.getFont(fontName, 6, Font.BOLD);
    Font mediumBoldFont = FontFactory.getFont(fontName, 8, Font.BOLD);


    /**
     * Maps an extra type to the short code shown in the ball-by-ball string, ignoring case, so
     * "wide" gives "wd" and "NOBALL" gives "nb"; any other value, null included, is returned as it
     * is.
     */
    private String toExtraCode(String ext){
        if("Wide".equalsIgnoreCase(ext)) return "wd";
        if("Noball".equalsIgnoreCase(ext)) return "nb";
        return ext;
    }
    /**
     * Adds a black band with white text spanning seven columns, so it fills exactly one row only
     * in a seven-column table. It sets mediumBoldFont to white in place, and that color stays on
     * the shared field until something sets it again.
     */
    private void addSectionTitle(PdfPTable table, String title){
        mediumBoldFont.setColor(Color.WHITE);

        PdfPCell c = new PdfPCell(new Phrase(title, mediumBoldFont));
        c.setBackgroundColor(Color.BLACK);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setColspan(7);

        table.addCell(c);

    }
    /**
     * Used for the file-name prefix: names of three or more characters are cut to their first
     * three, so "Falcons" gives "Fal", and shorter names such as "XI" pass through whole. A null
     * name throws, and createPdf's catch turns that into a null return.
     */
    private String abbreviate(String name){
        if(name.length() >= 3) return name.substring(0, 3);
        return name;
    }

    /**
     * Writes a five-label header, then one row per run of consecutive balls sharing the same
     * getBallId(), then a blank row. Each row holds the over label, the cumulative "runs/wickets"
     * at the end of that over, the runs in the over, the bowler and a comma-separated ball string.
     * An empty list leaves only the header, because row stays null.
     */
    private void addOverRows(PdfPTable overTable, List<BallDisplay> ballDisplays) {
        Color headerGrey = new Color(209, 206, 206);
        Font cellFont = FontFactory.getFont(fontName, 6, Font.NORMAL);
        Font labelFont = FontFactory.getFont(fontName, 6, Font.BOLD);
        labelFont.setColor(Color.BLACK);

        PdfPCell c = new PdfPCell(new Phrase("Over", labelFont));

        c.setBorderColor(_borderGrey);
        overTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        overTable.addCell(c);

        c = new PdfPCell(new Phrase("Score", labelFont));
        c.setBorderColor(_borderGrey);
        overTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);

        overTable.addCell(c);

        c = new PdfPCell(new Phrase("Runs", labelFont));
        c.setBorderColor(_borderGrey);
        overTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        overTable.addCell(c);

        c = new PdfPCell(new Phrase("Bowler", labelFont));
        c.setBorderColor(_borderGrey);
        overTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        overTable.addCell(c);


        c = new PdfPCell(new Phrase("Ballbyball", labelFont));
        c.setBorderColor(_borderGrey);
        overTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        overTable.addCell(c);

        Color rowColor = _paleGrey;
        String overTxt = "";
        boolean firstCellBk = false;
        long totalRuns = 0;
        long totalWkts = 0;
        long overRuns = 0;
        long overNum = 1;
        StringBuilder ballStr = new StringBuilder();
        String[] row = null;
        long lastOver = -1;

        for(BallDisplay ball : ballDisplays){
            // Set on every ball; the label of the final row comes from the last value stored here.
            overTxt = ball.getFormattedOverLabel();
            // A new id closes the row being built and starts another. Only consecutive balls are
            // grouped, so an id that reappears after a different one starts a fresh row.
            if(ball.getBallId() != lastOver){
                if(row != null){
                    // Completed rows are labelled 1, 2, 3… by count, not by ball.getBallId(); only
                    // the last row uses the over text.
                    row[0] = "" + overNum++;
                    // The closing over's runs are added to the running total only now, so row[1]
                    // is the score at the end of that over. The new ball is not counted yet,
                    // because it is handled after this block.
                    totalRuns += overRuns;
                    row[1] = totalRuns + "/" + totalWkts;
                    row[2] = "" + overRuns;
                    overRuns = 0;



                    row[4] = ballStr.toString();

                    // firstCellBk flips once per completed row, so rows come out pale, stripe,
                    // pale, and so on. rowColor is chosen after the add, which means it is ready
                    // for the next row.
                    if(firstCellBk) firstCellBk = false;
                    else firstCellBk = true;

                    addOverRow(overTable, row, rowColor, cellFont);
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
                // The first ball of an over seeds overRuns. Wides and no-balls count their extra
                // runs here too.
                overRuns += (ball.getRuns() + ball.getExtraRuns());
                ballStr.delete(0, ballStr.length());
                row = new String[5];

                // The bowler comes from the first ball of the over only, and later balls with the
                // same id do not change it.
                row[3] = ball.getBowlerName();
                // A wicket ball is shown as "w"
                if(ball.getWicket() != 0){
                    ballStr.append("w");
                    totalWkts++;
                }else if(ball.getExtraRuns() != 0){
                    // An extra is shown as its total runs plus the code, for example runs 0,
                    // extraRuns 1 and type "Wide" give "1wd". A wicket ball shows "w" even though
                    // its runs still go into overRuns.
                    ballStr.append((ball.getRuns() + ball.getExtraRuns()) + toExtraCode(ball.getExtraType()));
                }
                else ballStr.append(ball.getRuns());
            }
            else{
                // Example: balls 1, then a one-run wide, then a wicket in one over give overRuns 2
                // and the string "1,1wd,w", and totalWkts rises by one.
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
        // The last row uses the last ball's formatted label instead of a count, trimmed when it
        // ends in ".0", so "7.0" becomes "7" while "6.3" stays as it is.
        if(overTxt.endsWith(".0")){
            overTxt = overTxt.substring(0,overTxt.indexOf('.'));
        }
        if(row != null){
            row[0] = "" + overTxt;
            // totalRuns has not yet taken in the final over, so it is added here. For example, 40
            // carried in plus 6 in the last over shows "46/2" when two wickets have fallen.
            row[1] = (totalRuns + overRuns) + "/" + totalWkts;
            row[2] = "" + overRuns;
            row[4] = ballStr.toString();

            addOverRow(overTable, row, rowColor, cellFont);
            // Trailing blank row
            row[0] = "";

            // Overwriting the array does not change the row just added, because its cells already
            // hold Phrase objects built from the old strings.
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            addOverRow(overTable, row, _paleGrey, cellFont);
        }
    }
    /**
     * Fills one seven-column row: "Total" and "Extras: …" take a column each and the score spans
     * the other five. For example, runs "142", wickets "6" and overs "20.0 overs" give "142/6
     * (20.0 overs)". color is applied as the border color.
     */
    private void addTotalRows(PdfPTable table, String runs, String extras, Color color,
                               String wickets, String overs) {
        Color headerGrey = new Color(209, 206, 206);
        Font totalCellFont = FontFactory.getFont(fontName, 6, Font.BOLD);
        totalCellFont.setColor(Color.BLACK);

        PdfPCell c = new PdfPCell(new Phrase("Total", totalCellFont));
        c.setBorderColor(color);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);

        c.setBackgroundColor(headerGrey);
        table.addCell(c);

        c = new PdfPCell(new Phrase("Extras: " + extras, totalCellFont));
        c.setBorderColor(color);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);

        c.setBackgroundColor(headerGrey);
        table.addCell(c);

        c = new PdfPCell(new Phrase(runs + "/" + wickets + " (" + overs + ")", totalCellFont));
        c.setBorderColor(color);
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);

        c.setBackgroundColor(headerGrey);
        c.setColspan(5);
        table.addCell(c);
    }
    /**
     * Expects exactly five entries, in the order of the five header cells written by
     * addOverRows.
     */
    private void addOverRow(PdfPTable overTable,
                               String[] row,
                               Color rowColor,
                               Font cellFont){
        // Score, running total and over runs are right-aligned as numbers.
        PdfPCell c = new PdfPCell(new Phrase(row[0], cellFont));
        c.setBorderColor(_borderGrey);
        c.setBackgroundColor(rowColor);
        c.setBorder(Rectangle.NO_BORDER);

        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);

        overTable.addCell(c);

        c = new PdfPCell(new Phrase(row[1], cellFont));
        c.setBorderColor(_borderGrey);
        c.setBackgroundColor(rowColor);
        c.setBorder(Rectangle.NO_BORDER);

        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);

        overTable.addCell(c);

        c = new PdfPCell(new Phrase(row[2], cellFont));
        c.setBorderColor(_borderGrey);
        c.setBackgroundColor(rowColor);
        c.setBorder(Rectangle.NO_BORDER);

        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);

        overTable.addCell(c);

        // The bowler and ball-by-ball cells keep the default left alignment.
        c = new PdfPCell(new Phrase(row[3], cellFont));
        c.setBorderColor(_borderGrey);
        c.setBackgroundColor(rowColor);
        c.setBorder(Rectangle.NO_BORDER);

        c.setVerticalAlignment(Element.ALIGN_MIDDLE);

        overTable.addCell(c);

        c = new PdfPCell(new Phrase(row[4], cellFont));
        c.setBorderColor(_borderGrey);
        c.setBackgroundColor(rowColor);
        c.setBorder(Rectangle.NO_BORDER);

        c.setVerticalAlignment(Element.ALIGN_MIDDLE);

        overTable.addCell(c);


    }
    /**
     * Writes a team title band spanning seven columns, seven header labels, and then one
     * seven-cell row per bowler in list order, starting pale. The table passed in must have seven
     * columns for the rows to line up.
     */
    private void addBowlingSection(PdfPTable bowlingTable, List<PlayerStats> bowlingStats, String teamName){

        Font titleFont = FontFactory.getFont(fontName, 8, Font.BOLD);
        titleFont.setColor(Color.WHITE);
        PdfPCell c = new PdfPCell(new Phrase(teamName, titleFont));
        c.setBackgroundColor(Color.BLACK);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBorder(Rectangle.NO_BORDER);
        c.setColspan(7);
        bowlingTable.addCell(c);

        Color headerGrey = new Color(209, 206, 206);
        Font cellFont = FontFactory.getFont(fontName, 6, Font.NORMAL);

        Font labelFont = FontFactory.getFont(fontName, 6, Font.BOLD);
        labelFont.setColor(Color.BLACK);


        c = new PdfPCell(new Phrase("Bowler", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        bowlingTable.addCell(c);

        c = new PdfPCell(new Phrase("Overs", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        c.setBackgroundColor(headerGrey);
        bowlingTable.addCell(c);

        c = new PdfPCell(new Phrase("Maiden", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        bowlingTable.addCell(c);
        c = new PdfPCell(new Phrase("Runs", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        bowlingTable.addCell(c);

        c = new PdfPCell(new Phrase("Wickets", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        bowlingTable.addCell(c);

        c = new PdfPCell(new Phrase("Extras", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        bowlingTable.addCell(c);

        c = new PdfPCell(new Phrase("Econ.Rate", labelFont));
        c.setBorderColor(_borderGrey);
        bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        bowlingTable.addCell(c);

        // write the rows

        boolean firstCellBk = true;
        Color rowColor = _paleGrey;
        for(PlayerStats bowler : bowlingStats){
            if(false == firstCellBk) {
                rowColor = _stripeGrey;
                firstCellBk = true;
            }
            else {
                rowColor = _paleGrey;
                firstCellBk = false;
            }

            c = new PdfPCell(new Phrase(bowler.getPlayerName(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            bowlingTable.addCell(c);

            c = new PdfPCell(new Phrase("" + bowler.getOvers(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            bowlingTable.addCell(c);

            c = new PdfPCell(new Phrase("" + bowler.getMaidens(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setBackgroundColor(rowColor);
            bowlingTable.addCell(c);

            c = new PdfPCell(new Phrase("" + bowler.getRuns(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            bowlingTable.addCell(c);

            c = new PdfPCell(new Phrase("" + bowler.getWickets(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            bowlingTable.addCell(c);

            c = new PdfPCell(new Phrase("" + bowler.getExtrasOrEmpty(), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            bowlingTable.addCell(c);

            // Calculate economy rate
            BigDecimal overs = new BigDecimal(String.valueOf(bowler.getOvers()));
            // Building both values from their decimal strings keeps the subtraction exact, so 3.4
            // overs gives a ballsPart of exactly 0.4 rather than a binary approximation.
            BigDecimal ballsPart = overs.subtract(new BigDecimal(String.valueOf((int) bowler.getOvers())));
            // The digit after the point counts balls, and multiplying by 1.666 approximates
            // balls/6 (the 10 and /10 cancel). Example: 3.4 overs gives 3 + 0.4 × 1.666 = 3.6664,
            // and 22 runs then give about 6.0004, printed as "6.00". With 0 overs the double
            // division does not throw, and DecimalFormat prints an infinity or NaN symbol.
            double decimalOvers = overs.intValue() + (10* ballsPart.doubleValue()*1.666 ) / 10;
            double eRate = bowler.getRuns() / decimalOvers;
            // format as 2 digits
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            decimalFormat.setMinimumFractionDigits(2);

            // Setting the minimum fraction digits forces two decimals, so 7.5 prints as "7.50".
            c = new PdfPCell(new Phrase("" + decimalFormat.format(eRate), cellFont));
            c.setBorderColor(_borderGrey);
            bowlingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            bowlingTable.addCell(c);
        }

    }

    /**
     * Builds an eleven-column grid: a title row, a header of wicket numbers 1 to 10, and then
     * label-led rows of score, over and batsman, one column per entry of inns in list order. The
     * padding loops add 10 − size blanks, so each row holds exactly eleven cells only while inns
     * has at most ten entries.
     */
    private PdfPTable buildFallOfWicketsTable(List<FallOfWicket> inns  ) throws DocumentException {
        Color headerGrey = new Color(209, 206, 206);

        // This changes the shared smallBoldFont in place, so later users of the field also see
        // black.
        smallBoldFont.setColor(Color.BLACK);

        PdfPTable fallOfWktsTbl = new PdfPTable(11);

        fallOfWktsTbl.setWidths(new int[]{10, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        fallOfWktsTbl.setWidthPercentage(80);
        fallOfWktsTbl.setSplitLate(false);
        fallOfWktsTbl.setSpacingBefore(20);

        fallOfWktsTbl.setHorizontalAlignment(Element.ALIGN_LEFT);

        PdfPCell c = new PdfPCell(new Phrase("Fall of Wickets", smallBoldFont));
        c.setBorderColor(_borderGrey);
        fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setHorizontalAlignment(Element.ALIGN_LEFT);
        c.setColspan(11);
        c.setBackgroundColor(headerGrey);
        fallOfWktsTbl.addCell(c);

        c = new PdfPCell(new Phrase("Wicket", smallBoldFont));
        c.setBorderColor(_borderGrey);
        fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        c.setBackgroundColor(headerGrey);
        fallOfWktsTbl.addCell(c);

        // The first column is the row label, so the wicket numbers run 1 to 10 across the
        // remaining ten columns.
        for(int wi = 1; wi < 11; wi++){
            c = new PdfPCell(new Phrase( "" + wi, smallBoldFont));
            c.setBorderColor(_borderGrey);
            fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setHorizontalAlignment(5);
            c.setBackgroundColor(headerGrey);
            fallOfWktsTbl.addCell(c);
        }
        c = new PdfPCell(new Phrase("Runs", smallBoldFont));
        c.setBorderColor(_borderGrey);
        fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        fallOfWktsTbl.addCell(c);

        int size = inns.size();
        // Inside this method, the data cells use this local font, which hides the field with the
        // same name.
        Font smallFont = FontFactory.getFont(fontName, 6, Font.NORMAL);
        for(FallOfWicket inn : inns){
            c = new PdfPCell(new Phrase( "" + inn.getScore(), smallFont));
            c.setBorderColor(_borderGrey);
            fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(_paleGrey);
            c.setHorizontalAlignment(5);
            fallOfWktsTbl.addCell(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            for(int i = size; i < 10; i++){
                c = new PdfPCell(new Phrase( ""));
                c.setBorderColor(_borderGrey);
                fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                c.setBackgroundColor(_paleGrey);
                c.setHorizontalAlignment(5);
                fallOfWktsTbl.addCell(c);
            }
        }

        c = new PdfPCell(new Phrase("Over", smallBoldFont));
        c.setBorderColor(_borderGrey);
        fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        fallOfWktsTbl.addCell(c);

        for(FallOfWicket inn : inns){
            c = new PdfPCell(new Phrase("" + inn.getOver(), smallFont));
            c.setBorderColor(_borderGrey);
            fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setHorizontalAlignment(5);
            // Over values sit on the header grey instead of pale, which sets the middle data row
            // apart from the score and batsman rows.
            c.setBackgroundColor(headerGrey);
            fallOfWktsTbl.addCell(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            for(int i = size; i < 10; i++){
                c = new PdfPCell(new Phrase( ""));
                c.setBorderColor(_borderGrey);
                fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                c.setBackgroundColor(headerGrey);
                c.setHorizontalAlignment(5);
                fallOfWktsTbl.addCell(c);
            }
        }

        c = new PdfPCell(new Phrase("Batsman", smallBoldFont));
        c.setBorderColor(_borderGrey);
        fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        fallOfWktsTbl.addCell(c);


        for(FallOfWicket inn : inns){
            c = new PdfPCell(new Phrase( "" + inn.getBatsmanName(), smallFont));
            c.setBorderColor(_borderGrey);
            fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setHorizontalAlignment(5);
            c.setBackgroundColor(_paleGrey);
            fallOfWktsTbl.addCell(c);
        }
        //Fill Extra columns to complete 11 cells
        if(size < 11){
            for(int i = size; i < 10; i++){
                c = new PdfPCell(new Phrase( ""));
                c.setBorderColor(_borderGrey);
                fallOfWktsTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                c.setBackgroundColor(_paleGrey);
                c.setHorizontalAlignment(5);
                fallOfWktsTbl.addCell(c);
            }
        }

        return fallOfWktsTbl;
    }

    /**
     * Returns a two-column table at 70/30. The left cell is the seven-column batting table, which
     * also carries the bowling team's figures and a spacer row, and the right cell is the
     * over-by-over table. createPdf calls it once per innings with the teams swapped, so
     * theBatTeam supplies the batsman rows and theBowlTeam supplies the bowlers.
     */
    private PdfPTable buildInningsTable(TeamSquad theBatTeam, TeamSquad theBowlTeam, Font cellFont,
                                             Score score, long matchOvers, List<BallDisplay> ballDisplays, String extras) throws DocumentException {
        PdfPTable inningsTbl = new PdfPTable(2);
        inningsTbl.setWidths(new int[]{70, 30});
        inningsTbl.setWidthPercentage(100);
        inningsTbl.setHorizontalAlignment(Element.ALIGN_LEFT);

        PdfPTable battingTable = new PdfPTable(7);

        battingTable.setWidths(new int[]{30, 38, 5, 5, 5, 5, 10});
        battingTable.setWidthPercentage(60);
        battingTable.setHorizontalAlignment(Element.ALIGN_LEFT);

        // Add title for batting team
        addSectionTitle(battingTable, theBatTeam.getName() + " Batting (" + matchOvers + " overs)");

        addBattingHeader(battingTable);

        PdfPCell c;
        // now write the rows
        NumberFormat decimalFormat = new DecimalFormat("###.00");
        decimalFormat.setMinimumFractionDigits(2);
        // Batsman rows alternate pale and stripe, starting with pale.
        boolean firstCellBk = true;
        Color rowColor = _paleGrey;
        for(BattingScore batsman : theBatTeam.getBatsmen()){
            if(firstCellBk) {
                rowColor = _paleGrey;
                firstCellBk = false;
            }
            else {
                rowColor = _stripeGrey;
                firstCellBk = true;
            }

            c = new PdfPCell(new Phrase(batsman.getPlayerName(), cellFont));
            c.setBorderColor(_borderGrey);
            c.setBackgroundColor(rowColor);
            c.setBorder(Rectangle.NO_BORDER);

            c.setVerticalAlignment(Element.ALIGN_MIDDLE);

            battingTable.addCell(c);

            c = new PdfPCell(new Phrase(batsman.getHowOut(), cellFont));
            c.setBorder(Rectangle.NO_BORDER);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBorderColor(_borderGrey);
            c.setBackgroundColor(rowColor);
            battingTable.addCell(c);

            c = new PdfPCell(new Phrase(batsman.getRunsText(), cellFont));
            c.setBorderColor(_borderGrey);
            c.setBackgroundColor(rowColor);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBorder(Rectangle.NO_BORDER);


            battingTable.addCell(c);

            c = new PdfPCell(new Phrase(batsman.getBallsText(), cellFont));
            c.setBorderColor(_borderGrey);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);


            battingTable.addCell(c);

            c = new PdfPCell(new Phrase(batsman.getFoursText(), cellFont));
            c.setBorderColor(_borderGrey);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);
            battingTable.addCell(c);

            c = new PdfPCell(new Phrase(batsman.getSixesText(), cellFont));
            c.setBorderColor(_borderGrey);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);

            battingTable.addCell(c);
            String sr = "";
            // A strike rate is printed only when getHowOut() is non-null and balls is non-zero,
            // otherwise the cell is blank. Example: 45 runs off 30 balls gives 1.5 × 100 = 150,
            // printed as "150.00".
            if(batsman.getHowOut() != null && batsman.getBalls() != 0){
                double rateBd = (double) (batsman.getRuns()) / (double) (batsman.getBalls());
                rateBd *= 100.0;
                sr = decimalFormat.format((float) rateBd);
            }

            c = new PdfPCell(new Phrase(sr, cellFont));
            c.setBorderColor(_borderGrey);
            c.setBorder(Rectangle.NO_BORDER);
            c.setHorizontalAlignment(Element.ALIGN_RIGHT);
            c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setBackgroundColor(rowColor);

            battingTable.addCell(c);

        }

        // The total row comes after every batsman row. score.getOvers() is passed with " overs"
        // already appended, because addTotalRows puts it inside brackets as given.
        addTotalRows(battingTable, "" + score.getRuns(), extras, _borderGrey,  "" + score.getWickets(), "" + score.getOvers() + " overs");


        PdfPTable bowlTbl = new PdfPTable(7);
        bowlTbl.setWidths(new int[]{26, 10, 13, 10, 14, 14, 14});
        bowlTbl.setWidthPercentage(40);
        bowlTbl.setSplitLate(false);
        bowlTbl.setHorizontalAlignment(Element.ALIGN_LEFT);

        addBowlingSection(bowlTbl, theBowlTeam.getBowlers(), theBowlTeam.getName() + " Bowling");

        // Wrapping the bowling table in a cell spanning all seven columns places the opponents'
        // bowling figures directly under this side's batting total.
        c = new PdfPCell(bowlTbl);
        c.setBorderColor(_borderGrey);
        c.setBorder(Rectangle.NO_BORDER);
        c.setColspan(7);
        c.setBackgroundColor(_paleGrey);
        battingTable.addCell(c);

        // An empty seven-column row adds space below the bowling figures.
        c = new PdfPCell();
        c.setBorderColor(_borderGrey);
        c.setBorder(Rectangle.NO_BORDER);
        c.setColspan(7);
        c.setBackgroundColor(_paleGrey);
        battingTable.addCell(c);

        // The batting table fills the first outer column and the over table the second, which
        // completes the single row of inningsTbl.
        inningsTbl.addCell(battingTable);

        // Over-by-over table
        PdfPTable overTable = new PdfPTable(5);
        overTable.setWidths(new int[] {12, 12, 12, 29, 35});
        overTable.setWidthPercentage(30);
        overTable.setSplitLate(false);
        overTable.setHorizontalAlignment(Element.ALIGN_RIGHT);

        addOverRows(overTable, ballDisplays);

        inningsTbl.addCell(overTable);

        return inningsTbl;
    }

    /**
     * Writes seven header labels in the same order as the cells of each batsman row. The numeric
     * columns are right-aligned to match their values.
     */
    private void addBattingHeader(PdfPTable battingTable){
        // Write column header
        Color headerGrey = new Color(209, 206, 206);
        Font headerFont = FontFactory.getFont(fontName, 6, Font.BOLD);
        headerFont.setColor(Color.BLACK);
        PdfPCell c = new PdfPCell(new Phrase("Batsman", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        battingTable.addCell(c);

        c = new PdfPCell(new Phrase("How Out", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        battingTable.addCell(c);
        c = new PdfPCell(new Phrase("Runs", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        battingTable.addCell(c);
        c = new PdfPCell(new Phrase("Balls", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        battingTable.addCell(c);
        c = new PdfPCell(new Phrase("4s", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        battingTable.addCell(c);
        c = new PdfPCell(new Phrase("6s", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        battingTable.addCell(c);

        c = new PdfPCell(new Phrase("SR", headerFont));
        c.setBorderColor(_borderGrey);
        battingTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setBackgroundColor(headerGrey);
        c.setHorizontalAlignment(Element.ALIGN_RIGHT);
        battingTable.addCell(c);
    }

    /**
     * No setup happens here; the fonts and colors come from the field initializers.
     */
    public ScorecardPdf(){}

    /**
     * Returns the absolute path of the written PDF, or null if anything in the try block throws.
     * The order of steps matters: the font is registered before any table uses fontName, the
     * writer is bound before document.open(), and the content is added before close().
     */
    public String createPdf(final Context ctx, final InningsRecord record){

        File dir = Environment.getExternalStorageDirectory();
        File file = null;
        String pdfPath = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The font file lives in the app's private files directory and is copied from the app
            // assets on first use.
            File fontRegular = new File(ctx.getFilesDir() + "/LiberationSans-Regular.ttf");

            if(false == fontRegular.exists()){
                AssetCopier.copyAsset(ctx, "LiberationSans-Regular.ttf");
            }
            // The path is passed under fontName only when FontFactory.isRegistered(fontName) is
            // false, so it is handed over once per name.
            if(false == FontFactory.isRegistered(fontName))
                FontFactory.register(ctx.getFilesDir() + "/LiberationSans-Regular.ttf", fontName);

            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddhhmmss");

            // The name joins abbreviated team names, a yyMMddhhmmss timestamp and the match id.
            // For example, "Falcons" against "Hawks" in match 17 gives "Fal_Haw" plus the twelve
            // timestamp digits plus "_17.pdf". hh is the 12-hour field with no AM/PM marker.
            pdfPath = dir + File.separator +  abbreviate( record.getTeamName()) + "_" + abbreviate(record.getOpponentName()) +
                    sdf.format(record.getDate()) + "_" + record.getMatchId()+".pdf";
            file = new File(pdfPath);
            // If the file already exists, createNewFile returns false and the stream below
            // overwrites it.
            file.createNewFile();


            fileOutputStream = new FileOutputStream(file);
            Document document = new Document();


            document.setMargins(10, 10, 10, 10);

            // Binding the writer to the document must come before open(); otherwise the added
            // content has nowhere to go.
            PdfWriter.getInstance(document, fileOutputStream);
            document.open();
            record.getBattingInnings();

            Font font = FontFactory.getFont(fontName, 6, Font.NORMAL);

            PdfPCell c;

            PdfPTable gameRecordTbl = new PdfPTable(1);

            gameRecordTbl.setWidths(new int[] {100});
            gameRecordTbl.setWidthPercentage(80);
            gameRecordTbl.setSplitLate(false);
            gameRecordTbl.setSpacingBefore(10);
            gameRecordTbl.setHorizontalAlignment(Element.ALIGN_LEFT);
            Color savedColor = smallBoldFont.getColor();
            // mediumBoldFont is shared and addSectionTitle leaves it white, so it is set to black
            // here for the title on its white cell.
            mediumBoldFont.setColor(Color.BLACK);

            StringBuilder titleStr = new StringBuilder(record.getTeamName() + " Vs " + record.getOpponentName());
            String szUmpires = "";
            // An umpire name counts only when it is non-null and longer than one character. The
            // second name gets a ", " separator only when the first was used. The "Umpires:" line
            // is written even when both are left out.
            if(null != record.getUmpire1() && record.getUmpire1().length() > 1)
                szUmpires += record.getUmpire1();
            if(null != record.getUmpire2() && record.getUmpire2().length() > 1)
                szUmpires += (szUmpires.length() > 0 ? ", " : "") + record.getUmpire2();

            titleStr.append(("\nUmpires:" + szUmpires));

            titleStr.append("\nPlayed at " + record.getVenue() + "" +
                    "  " + record.getPlace() + " on "  + record.getDate());

            c = new PdfPCell(new Phrase(titleStr.toString(), mediumBoldFont));
            gameRecordTbl.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            c.setHorizontalAlignment(Element.ALIGN_LEFT);
            c.setBackgroundColor(Color.WHITE);
            gameRecordTbl.addCell(c);

            try{
                document.add(gameRecordTbl);
            }
            catch (DocumentException ke){
                document.add(gameRecordTbl);
            }

            smallBoldFont.setColor(savedColor);

            // Add first innings
            document.add(buildInningsTable(record.getBattingInnings(), record.getBowlingInnings(), font,
                    record.getBattingTeam(), record.getOvers(), record.getBattingBalls(), record.getBattingExtras()));

            // Fall of wickets
            document.add(buildFallOfWicketsTable(record.getBattingFallOfWickets()));

            // Second innings and its fall of wickets
            document.add(buildInningsTable(record.getBowlingInnings(), record.getBattingInnings(), font,
                     record.getBowlingTeam(), record.getOvers(), record.getBowlingBalls(), record.getBowlingExtras()));
            document.add(buildFallOfWicketsTable(record.getBowlingFallOfWickets()));

            // Closing the document finishes the PDF structure; until then, the file on disk is
            // incomplete.
            document.close();
        }
        catch (Exception e){
            // Any failure, whether in copying or registering the font, file I/O or PDF building,
            // ends here with a null return. A file created before the failure stays on disk.
            e.printStackTrace();
            pdfPath = null;
            if(fileOutputStream != null) try { fileOutputStream.close(); } catch (Exception closeError) { }
        }
        return pdfPath;
    }

}
