// Stand-in for the PDF library the app was built against: its table, an adapter over OpenPDF's PdfPTable.
package com.b.a.b;

import com.b.a.ad;
import com.b.a.k;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;

public class df extends PdfPTable {

    public df(int columns) {
        super(columns);
        defaultCell = new dc((ad) null);
    }

    /** Relative column widths. */
    public void a(int[] widths) throws k {
        try { setWidths(widths); } catch (DocumentException e) { throw new k(e); }
    }

    /** Width in percent of the page. */
    public void b(int percent) { setWidthPercentage(percent); }

    public void c(int align) { setHorizontalAlignment(align); }

    public void d(boolean splitLate) { setSplitLate(splitLate); }

    /** Space above the table. */
    public void d(int spacing) { setSpacingBefore(spacing); }

    public void a(dc cell) { addCell(cell); }

    public void c(df table) throws k {
        try { addCell(table); } catch (DocumentException e) { throw new k(e); }
    }

    /** The cell whose settings the table's own added cells take. */
    public dc g() { return (dc) defaultCell; }
}
