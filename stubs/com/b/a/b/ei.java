// Stand-in for the PDF library the app was built against: its writer, an adapter over OpenPDF's PdfWriter.
package com.b.a.b;

import com.b.a.j;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

public class ei {

    /** Binds the document to the stream. */
    public static PdfWriter a(j document, OutputStream out) { return PdfWriter.getInstance(document, out); }
}
