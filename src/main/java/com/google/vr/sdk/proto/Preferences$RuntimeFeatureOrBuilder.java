/*
 * Read accessors for id and enabled, implemented by Preferences$RuntimeFeature.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$RuntimeFeatureOrBuilder extends MessageLiteOrBuilder {
  boolean hasId();

  int getId();

  boolean hasEnabled();

  boolean getEnabled();
}
