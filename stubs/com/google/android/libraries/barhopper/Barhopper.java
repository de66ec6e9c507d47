// Stand-in for the maker's native barcode decoder (com.google.android.libraries.barhopper), which
// may not be fetched and is not rebuilt: the decoder engine is absent, so it finds no code in any
// frame.
package com.google.android.libraries.barhopper;

public class Barhopper {
    private Barhopper() {}

    /** Decodes a width x height camera frame; without the engine no code is ever found. */
    public static Barcode[] recognize(int width, int height, byte[] data, RecognitionOptions options) {
        return new Barcode[0];
    }
}
