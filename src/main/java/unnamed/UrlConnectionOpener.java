package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Helper class that opens a {@link URLConnection} given a {@link Uri}.
 */
public class UrlConnectionOpener {
    private static String TAG = UrlConnectionOpener.class.getSimpleName();

    /**
     * Returns an {@link HttpURLConnection} for connecting to the given uri, or null if the uri is
     * not a valid URL.
     *
     * @param uri the uri to connect to.
     * @return a HttpURLConnection for connecting to the given uri, or null.
     * @throws IOException if the connection cannot be opened.
     * @throws IllegalArgumentException if the connection is not an HttpURLConnection.
     */
    public static HttpURLConnection openHttpConnection(Uri uri) throws IOException {
        URL url;
        try {
            // Malformed URIs are logged and return null, so callers must check for null.
            url = new URL(uri.toString());
        } catch (MalformedURLException e) {
            Log.w(TAG, e.toString());
            return null;
        }
        // openConnection does not contact the server yet. HTTPS passes the check because
        // HttpsURLConnection extends HttpURLConnection; a scheme such as file: throws instead.
        URLConnection urlConn = url.openConnection();
        if (!(urlConn instanceof HttpURLConnection)) {
            Log.w(TAG, "Expected HttpURLConnection");
            throw new IllegalArgumentException("Expected HttpURLConnection");
        }

        return (HttpURLConnection) urlConn;
    }
}
