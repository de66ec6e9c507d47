// Stand-in for the RecognitionOptions of the maker's barcode decoder (com.google.android.libraries.barhopper),
// which may not be fetched: which barcode formats a decode looks for.
package com.google.android.libraries.barhopper;

public class RecognitionOptions {
    private int barcodeFormats;

    public void setBarcodeFormats(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public int getBarcodeFormats() {
        return barcodeFormats;
    }
}
