/*
 * Turns a scanned barcode into viewer parameters. The raw value is parsed as a URI, and a URL
 * barcode with no scheme gets an http prefix. HEAD requests then follow permanent redirects until
 * GvrViewerParams recognizes the URI, and that URI is parsed into params. Status 0 carries params,
 * 1 means no usable params were found, and 2 means a network error broke the redirect chain.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.barhopper.Barcode;
import com.google.vr.sdk.base.GvrViewerParams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class BarcodeUrlResolver {
    private final static String TAG = BarcodeUrlResolver.class.getSimpleName();

    /**
     * Blocks the calling thread for up to five HEAD requests, each bounded by 5-second connect and
     * read timeouts.
     */
    protected static ScanResult resolve(Barcode barcode, UrlConnectionOpener connectionOpener) {
        Uri uri = Uri.parse(barcode.rawValue);
        ScanResult result;
        if (uri == null) {
            result = ScanResult.of(1);
        } else {
            // URL barcodes without a scheme are treated as http
            if (barcode.valueFormat == 7 && uri.getScheme() == null) {
                uri = Uri.parse("http://" + uri);
                if (uri == null) {
                    return ScanResult.of(1);
                }
            }
            Uri resolved;
            try {
                // An IOException anywhere in the chain gives status 2 rather than 1, so callers
                // can tell a network failure from an unrecognized code.
                resolved = followRedirects(uri, 5, connectionOpener);
            } catch (IOException e) {
                Log.w(TAG, "Error while following URL redirect " + e);
                return ScanResult.of(2);
            }
            if (resolved == null) {
                result = ScanResult.of(1);
            } else {
                GvrViewerParams params = GvrViewerParams.createFromUri(resolved);
                result = params == null ? ScanResult.of(1) : new ScanResult(0, params);
            }
        }
        return result;
    }

    private static Uri followRedirects(Uri start, int maxRedirects, UrlConnectionOpener connectionOpener) throws IOException {
        Uri uri = start;

        // A URI that is already a param URI costs no request. A null step ends the loop with null.
        for (int i = 0; uri != null && !GvrViewerParams.isGvrUri(uri); ++i) {
            // After five requests with no param URI, the chain is dropped. For example,
            // A→B→C→D→E→F where F is not a param URI returns null.
            if (i >= 5) {
                uri = null;
                break;
            }

            uri = requestRedirect(uri, connectionOpener);
        }

        return uri;
    }

    private static Uri requestRedirect(Uri uri, UrlConnectionOpener connectionOpener) throws IOException {
        Uri noRedirect = null;
        HttpURLConnection connection = UrlConnectionOpener.openHttpConnection(uri);
        if (connection != null) {
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Accept-Encoding", "");

            try {
                connection.setRequestMethod("HEAD");
            } catch (ProtocolException pex) {
                Log.w(BarcodeUrlResolver.TAG, pex.toString());
                return noRedirect;
            }

            try {
                connection.connect();
                // Only 301 continues the chain; any other status, including other redirect codes,
                // ends it with null.
                if (connection.getResponseCode() != 301) {
                    return noRedirect;
                }
                String location = connection.getHeaderField("Location");
                if (location == null) {
                    return noRedirect;
                }
                Uri redirect = Uri.parse(location);
                // A Location equal to the current URI would loop until the limit, so it ends the
                // chain at once.
                if (redirect == null || redirect.compareTo(uri) == 0) {
                    return noRedirect;
                }
                String redirectText = String.valueOf(redirect);
                new StringBuilder(String.valueOf(redirectText).length() + 22).append("Param URI redirect to ").append(redirectText);
                return redirect;
            } finally {
                connection.disconnect();
            }
        }
        return noRedirect;
    }
}
