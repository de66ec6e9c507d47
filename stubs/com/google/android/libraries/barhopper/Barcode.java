// Stand-in for the Barcode result of the maker's barcode decoder (com.google.android.libraries.barhopper),
// which may not be fetched: one code found in a frame, its text and the kind of value it holds.
package com.google.android.libraries.barhopper;

public class Barcode {
    /** The code's text as read. */
    public String rawValue;
    /** The kind of value the text holds; 7 is a URL. */
    public int valueFormat;

    public Barcode(String rawValue, int valueFormat) {
        this.rawValue = rawValue;
        this.valueFormat = valueFormat;
    }
}
