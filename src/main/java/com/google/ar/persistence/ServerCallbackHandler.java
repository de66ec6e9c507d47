package com.google.ar.persistence;

/** A callback handler for server responses for use with the AnchorServiceClient. */
public interface ServerCallbackHandler {
  /**
   * Called on the AnchorServiceClient's executor threads, not on the thread that made the request.
   */
  void onResponse(byte[] response);
}
