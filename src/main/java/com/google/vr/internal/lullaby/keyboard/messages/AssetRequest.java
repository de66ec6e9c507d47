package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Message requesting assets by name. */
public class AssetRequest {
  private final Bundle bundle;
  private final List names;

  /** Creates a new class instance. */
  public static AssetRequest create() {
    return new AssetRequest();
  }

  /** Adds an asset to the request. */
  public void add(String name) {
    // Names keep insertion order, and duplicates are kept.
    names.add(name);
  }

  /** Builds the message for sending over IPC. */
  public Bundle build() {
    // With no names added, an empty array is sent. Each call rewrites "names" in the same bundle.
    bundle.putStringArray("names", (String[]) names.toArray(new String[names.size()]));
    return bundle;
  }

  private AssetRequest() {
    bundle = new Bundle();
    names = new ArrayList();

    bundle.putInt("type", 7);
  }
}
