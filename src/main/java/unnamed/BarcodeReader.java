/*
 * Recognizes barcodes in a width-by-height frame of raw bytes using the given options.
 */
package unnamed;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.RecognitionOptions;

public interface BarcodeReader {

	Barcode[] recognize(int width, int height, byte data[], RecognitionOptions options);
}
