/*
 * Opens a URL connection for a Uri, returning null when the Uri is not a valid URL and throwing
 * when the connection is not HTTP or HTTPS.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnectionOpener {
  public static final String TAG = HttpConnectionOpener.class.getSimpleName();

  public final HttpURLConnection open(Uri uri) throws IOException {
    URL url = null;
    try {
      URL url2 = new URL(uri.toString());
      url = url2;
    } catch (MalformedURLException e) {
      Log.w(TAG, e.toString());
    }
    if (url == null) {
      return null;
    }
    // openConnection only creates the connection object; no network traffic happens until it is
    // used.
    URLConnection openConnection = url.openConnection();
    if (openConnection instanceof HttpURLConnection) {
      return (HttpURLConnection) openConnection;
    }
    Log.w(TAG, "Expected HttpURLConnection");
    throw new IllegalArgumentException("Expected HttpURLConnection");
  }
}
