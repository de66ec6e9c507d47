package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;

/**
 * Client of the app info provider that holds the pinned and recently used VR apps. Reads go
 * through providerClient, which is null when no such provider is installed; writes go through
 * queryHandler and are asynchronous. The caller closes it.
 */
public final class AppInfoProviderClient implements AutoCloseable {
  public final ContentProviderClient providerClient;
  public final AsyncQueryHandler queryHandler;

  public AppInfoProviderClient(ContentResolver resolver) {
    this.providerClient = resolver.acquireContentProviderClient(AppInfoContract.AUTHORITY);
    this.queryHandler = new AsyncQueryHandler(resolver) {};
  }

  public final boolean providerExists() {
    return providerClient != null;
  }

  /** Records that the app was just used, so it leads the recent apps. */
  public final void updateRecentAccess(ComponentName component) {
    if (component == null) {
      return;
    }
    ContentValues values = new ContentValues();
    values.put("component", component.flattenToString());
    values.put("last_access_time", System.currentTimeMillis());
    queryHandler.startUpdate(0, null, AppInfoContract.appInfoUri, values, null, null);
  }

  @Override
  public final void close() {
    if (providerClient != null) {
      providerClient.close();
    }
  }
}
