/*
 * BarcodeReader backed directly by Barhopper, passing dimensions, raw bytes and options through
 * unchanged.
 */
package unnamed;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.Barhopper;
import com.google.android.libraries.barhopper.RecognitionOptions;

public final class ReaderProvider implements BarcodeReader {
	@Override
	public final Barcode[] recognize(int width, int height, byte data[], RecognitionOptions options) {
		return Barhopper.recognize(width, height, data, options);
	}
}
