// Stand-in for the PDF library the app was built against: its font, an adapter over OpenPDF's Font.
package com.b.a;

import a.a.a.a_2;
import com.lowagie.text.Font;

public class o extends Font {

    o(Font font) { super(font); }

    public void a(a_2 color) { setColor(color); }

    public a_2 h() { return (a_2) getColor(); }
}
