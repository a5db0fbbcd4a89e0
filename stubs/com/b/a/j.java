// Stand-in for the PDF library the app was built against: its document, an adapter over OpenPDF's
// Document.
package com.b.a;

import com.b.a.b.df;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

public class j extends Document {

    /** Margins left, right, top, bottom. */
    public void a(float left, float right, float top, float bottom) { setMargins(left, right, top, bottom); }

    public void a() { open(); }

    public void a(df table) throws k {
        try { add(table); } catch (DocumentException e) { throw new k(e); }
    }

    public void b() { close(); }
}
