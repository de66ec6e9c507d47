/*
 * Decodes a texture bitmap from the content URI stored under "uri" in a reply bundle, with the
 * caller choosing premultiplied alpha. A null bundle, an empty URI or an unopenable file gives
 * null, and the descriptor is closed on every path.
 */
package com.google.vr.internal.lullaby.keyboard.messages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.FileNotFoundException;

import unnamed.ErrorReporter;
import unnamed.InputUtils;

/** The result of a TextureRequest message. */
public class TextureResponse {
  /** Parses texture image from the bundle. */
  public static Bitmap parse(Context context, Bundle bundle, boolean premultiplied) {
    Bitmap image = null;

    if (bundle != null) {
      String path = bundle.getString("uri");
      if (!TextUtils.isEmpty(path)) {
        if (!TextUtils.isEmpty(path)) {
          Uri uri = Uri.parse(path);

          ParcelFileDescriptor file = null;
          try {
            file = context.getContentResolver().openFileDescriptor(uri, "r");

            BitmapFactory.Options options = new BitmapFactory.Options();
            // When false, color channels are kept without being multiplied by alpha.
            options.inPremultiplied = premultiplied;
            // decodeFileDescriptor also returns null when the data cannot be decoded, so null can
            // come from here as well as from failures.
            image = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor(), /* outPadding= */ null, options);
          } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
          } finally {
            InputUtils.closeQuietly(file);
          }
        }
      }
    }

    return image;
  }
}
