package com.google.vr.internal.lullaby.keyboard.messages;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Message requests configuration options. */
public class ConfigRequest {
  private final Bundle bundle;
  private final List names;
  private final List values;

  /** Creates a new class instance. */
  public static ConfigRequest create() {
    return new ConfigRequest();
  }

  /** Adds a configurable option to the request. Null names or values are stored as empty. */
  public void add(String name, String value) {
    // Storing empty strings for nulls keeps names and values the same length, so entries stay
    // paired by index.
    if (name == null) {
      name = "";
    }
    if (value == null) {
      value = "";
    }

    names.add(name);
    values.add(value);
  }

  /** Builds the message for sending over IPC. */
  public Bundle build() {
    // Both arrays are rebuilt on every call, and index i of one matches index i of the other.
    bundle.putStringArray("names", (String[]) names.toArray(new String[names.size()]));
    bundle.putStringArray("values", (String[]) values.toArray(new String[values.size()]));
    return bundle;
  }

  private ConfigRequest() {
    bundle = new Bundle();
    names = new ArrayList();
    values = new ArrayList();

    bundle.putInt("type", 6);
  }
}
