// Stand-in for the PDF library the app was built against: its checked document exception, wrapping
// OpenPDF's unchecked DocumentException.
package com.b.a;

public class k extends Exception {

    public k(Exception cause) { super(cause); }
}
