// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: the lock the generated messages take to create their shared empty arrays lazily.
// Written from the callers.
package com.google.protobuf.nano;

public final class InternalNano {

  /** Guards the lazy creation of each message class's shared empty array. */
  public static final Object LAZY_INIT_LOCK = new Object();

  private InternalNano() {}
}
