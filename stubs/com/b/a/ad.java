// Stand-in for the PDF library the app was built against: its phrase, an adapter over OpenPDF's Phrase.
package com.b.a;

import com.lowagie.text.Phrase;

public class ad extends Phrase {

    public ad(String text, o font) { super(text, font); }

    public ad(String text) { super(text); }
}
