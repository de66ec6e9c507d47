/*
 * Reads raw layout bytes from the content URI stored under "uri" in a reply bundle. It opens a
 * read descriptor, asks the provider for the "_size" column to size a buffer, then reads exactly
 * that many bytes. A null bundle, an empty URI or any open, query or read failure yields null;
 * failures are warned and reported, and the descriptor and stream are closed on every path.
 */
package com.google.vr.internal.lullaby.keyboard.messages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.ErrorReporter;
import unnamed.InputUtils;
import unnamed.Checks2;

/** The result of a LayoutRequest message. */
public class LayoutResponse {
  /** Parses layout resource from the bundle. Returns null if it cannot be read. */
  public static byte[] parse(Context context, Bundle bundle) {
    byte[] data = null;

    if (bundle != null) {
      String path = bundle.getString("uri");
      if (!TextUtils.isEmpty(path)) {
        if (!TextUtils.isEmpty(path)) {
          Uri uri = Uri.parse(path);

          ParcelFileDescriptor file = null;
          FileInputStream stream = null;
          try {
            // Opened first, so an unreadable URI ends in the FileNotFoundException handler before
            // the provider is queried.
            file = context.getContentResolver().openFileDescriptor(uri, "r");

            Cursor cursor =
                context
                    .getContentResolver()
                    .query(
                        uri,
                        /* projection= */ null,
                        /* selection= */ null,
                        /* selectionArgs= */ null,
                        /* sortOrder= */ null);

            if (cursor == null) {
              throw new IOException("No cursor for " + uri);
            }
            long length;
            try {
              // A missing cursor, an empty cursor or a missing "_size" column all raise
              // IOException, which the handler below turns into a null result.
              if (!cursor.moveToFirst() || cursor.getColumnIndex("_size") < 0) {
                throw new IOException("No size for " + uri);
              }
              length = cursor.getLong(cursor.getColumnIndex("_size"));
            } finally {
              // Closed in finally so the cursor is released even when the size is missing.
              cursor.close();
            }

            byte[] buffer = new byte[(int) length];
            stream = new FileInputStream(file.getFileDescriptor());
            // readFully either fills the whole buffer or throws EOFException, an IOException; with
            // "_size" 100 but only 60 bytes in the file, the result is null rather than partial
            // data.
            new DataInputStream(stream).readFully(buffer);
            data = buffer;
          } catch (FileNotFoundException e) {
            Checks2.warn("Failed to load %s", new Object[] {path});
            ErrorReporter.report(e);
          } catch (IOException e) {
            Checks2.warn("Failed to load %s", new Object[] {path});
            ErrorReporter.report(e);
          } finally {
            // Close file and stream.
            InputUtils.closeQuietly(stream);
            // Both may still be null if opening failed; closeQuietly is called either way.
            InputUtils.closeQuietly(file);
          }
        }
      }
    }

    return data;
  }
}
