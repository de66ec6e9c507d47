/*
 * Instance wrapper over the static Barhopper.recognize call, so frame decoding can be supplied as
 * an object.
 */
package unnamed;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.Barhopper;
import com.google.android.libraries.barhopper.RecognitionOptions;

public class BarhopperDecoder {
    public Barcode[] decode(int w, int h, byte[] data, RecognitionOptions options) {
        return Barhopper.recognize(w, h, data, options);
    }
}
