// Stand-in for the PDF library the app was built against: its colour, an adapter over java.awt.Color
// (the colour type of OpenPDF).
package a.a.a;

import java.awt.Color;

public class a_2 extends Color {

    /** White, black, black. */
    public static final a_2 g = new a_2(255, 255, 255), o = new a_2(0, 0, 0), E = new a_2(0, 0, 0);

    public a_2(int r, int g, int b) { super(r, g, b); }
}
