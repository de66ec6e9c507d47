package com.google.ar.core.services;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads Phenotype flag blobs from the ARCore services content provider.
 */
public class PhenotypeContentResolver {
  private final ContentResolver contentResolver;

  /**
   * Construct a PhenotypeContentResolver.
   *
   * @param context The Context whose ContentResolver is used when none is given.
   * @param contentResolver Optional ContentResolver to use; may be null.
   */
  public PhenotypeContentResolver(Context context, ContentResolver contentResolver) {
    // A null resolver falls back to the context's resolver, so context may be null only when a
    // resolver is given.
    this.contentResolver =
        contentResolver == null ? context.getContentResolver() : contentResolver;
  }

  /**
   * The method name becomes the path under the provider authority; the scheme and authority are
   * the same for every call.
   */
  private static final byte[] queryBlob(ContentResolver contentResolver, String method) {
    Uri uri =
        new Uri.Builder()
            .scheme("content")
            .authority("com.google.ar.core.services.arcorecontentprovider")
            .path(method)
            .build();
    // Try-with-resources closes the cursor on every path; a null cursor is skipped by both the
    // close and the check below.
    try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
      // The query may return null or an empty cursor; both yield null.
      if (cursor != null && cursor.moveToFirst()) {
        // Only column 0 of the first row is read; any further rows or columns are ignored.
        return cursor.getBlob(0);
      }
    }
    return null;
  }

  /** Returns the blob from the provider's phenotype_fetch path, or null. */
  public byte[] fetchPhenotypeFlags() {
    return queryBlob(contentResolver, "phenotype_fetch");
  }

  /** Returns the blob from the provider's phenotype_read path, or null. */
  public byte[] readPhenotypeFlags() {
    return queryBlob(contentResolver, "phenotype_read");
  }
}
