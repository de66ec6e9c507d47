/*
 * Turns a scanned barcode's raw text into viewer parameters. The text is parsed as a URI, and
 * given an http scheme if it has none and its value format is 7. It is then passed through
 * followRedirect until it is a viewer-parameters URI or five hops are spent. decode reports code 0
 * with the parsed parameters on success, 2 when an IOException interrupts redirect following, and
 * 1 for every other failure.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.barhopper.Barcode;
import com.google.vr.sdk.base.GvrViewerParams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public final class BarcodeDecoder {
	private static final String TAG = BarcodeDecoder.class.getSimpleName();

	protected static ScanResult decode(Barcode barcode, HttpConnectionOpener connectionOpener) {
		Uri uri = Uri.parse(barcode.rawValue);
		if (uri == null) {
			return ScanResult.of(1);
		}
		if (barcode.valueFormat == 7 && uri.getScheme() == null) {
			String s = String.valueOf(uri);
			if (s.length() != 0) {
				s = "http://".concat(s);
			} else {
				s = new String("http://");
			}
			uri = Uri.parse(s);
			if (uri == null) {
				return ScanResult.of(1);
			}
		}
		int redirects = 0;
		try {
			// The loop ends when the URI is a viewer URI, when followRedirect returns null, or
			// after five followed redirects; in that last case uri is cleared, so decode reports
			// code 1.
			while (uri != null && !GvrViewerParams.isGvrUri(uri)) {
				if (redirects >= 5) {
					uri = null;
					break;
				}
				uri = followRedirect(uri, connectionOpener);
				redirects++;
			}
		} catch (IOException ioException) {
			String message = String.valueOf(ioException);
			Log.w(TAG, (new StringBuilder(message.length() + 35)).append("Error while following URL redirect ").append(message).toString());
			return ScanResult.of(2);
		}
		if (uri != null) {
			GvrViewerParams viewerParams = GvrViewerParams.createFromUri(uri);
			if (viewerParams != null) {
				return new ScanResult(0, viewerParams);
			} else {
				return ScanResult.of(1);
			}
		} else {
			return ScanResult.of(1);
		}
	}

	/**
	 * Sends a HEAD request with automatic redirects off and returns the Location of a 301 or 302
	 * response. It returns null for any other status, a missing header, a redirect back to the
	 * same URI, a null connection or an unsupported method.
	 */
	protected static Uri followRedirect(Uri uri, HttpConnectionOpener connectionOpener)
		throws IOException
	{
		HttpURLConnection connection = connectionOpener.open(uri);
		if (connection == null) {
			return null;
		}
		connection.setInstanceFollowRedirects(false);
		connection.setDoInput(false);
		// Connect and read each wait at most 5000 ms; a timeout surfaces as an IOException, which
		// decode turns into code 2.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.setRequestProperty("Accept-Encoding", "");
		try {
			connection.setRequestMethod("HEAD");
		} catch (ProtocolException protocolException) {
			Log.w(TAG, protocolException.toString());
			return null;
		}
		int responseCode = 0;
		Uri redirectUri;
		try {
			connection.connect();
			responseCode = connection.getResponseCode();
			if (responseCode == 301 || responseCode == 302) {
				String location = connection.getHeaderField("Location");
				if (location == null) {
					return null;
				}
				redirectUri = Uri.parse(location);
				if (redirectUri != null && redirectUri.compareTo(uri) != 0) {
					String message = String.valueOf(redirectUri);
					if (message.length() != 0) {
						message = "Param URI redirect to ".concat(message);
					} else {
						message = new String("Param URI redirect to ");
					}
					return redirectUri;
				}
				return null;
			}
		} finally {
			// Runs on every exit from the try, including the early returns and thrown exceptions.
			connection.disconnect();
		}
		return null;
	}
}
