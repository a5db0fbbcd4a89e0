// Stand-in for the PDF library the app was built against: its table cell, an adapter over OpenPDF's
// PdfPCell.
package com.b.a.b;

import a.a.a.a_2;
import com.b.a.ad;
import com.lowagie.text.pdf.PdfPCell;

public class dc extends PdfPCell {

    public dc() { }

    public dc(ad phrase) { super(phrase); }

    public dc(df table) { super(table); }

    public void a(a_2 color) { setBackgroundColor(color); }

    public void b(a_2 color) { setBorderColor(color); }

    public void a(int align) { setHorizontalAlignment(align); }

    public void b(int align) { setVerticalAlignment(align); }

    public void c(int span) { setColspan(span); }

    public void l(int border) { setBorder(border); }
}
