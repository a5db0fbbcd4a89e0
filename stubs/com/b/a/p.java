// Stand-in for the PDF library the app was built against: its font factory, an adapter over OpenPDF's
// FontFactory.
package com.b.a;

import com.lowagie.text.FontFactory;

public class p {

    /** Font by name, size and style (0 normal, 1 bold). */
    public static o a(String name, int size, int style) { return new o(FontFactory.getFont(name, size, style)); }

    /** Whether a font is registered under the alias. */
    public static boolean a(String alias) { return FontFactory.isRegistered(alias); }

    /** Registers the font file at path under the alias. */
    public static void a(String path, String alias) { FontFactory.register(path, alias); }
}
