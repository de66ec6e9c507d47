/*
 * An AsyncQueryHandler bound to a given ContentResolver, adding no behaviour of its own.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

final class AppInfoQueryHandler extends AsyncQueryHandler {
  public AppInfoQueryHandler(ContentResolver contentResolver) {
    super(contentResolver);
  }
}
