package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;

/** The result of an AssetRequest message. */
public class AssetResponse {
  private final Bundle bundle;

  /** Returns the asset names from the bundle. */
  public static String[] getAssets(Bundle bundle) {
    // These getters return null when the bundle has no matching array.
    return bundle.getStringArray("names");
  }

  /** Returns the asset URIs from the bundle. */
  public static String[] getUris(Bundle bundle) {
    return bundle.getStringArray("uris");
  }

  private AssetResponse() {
    bundle = new Bundle();
    new ArrayList();
    new ArrayList();

    bundle.putInt("type", 7);
  }
}
