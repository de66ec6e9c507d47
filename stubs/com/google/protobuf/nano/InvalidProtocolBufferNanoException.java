// Stand-in for the maker's nano protocol buffer runtime (com.google.protobuf.nano), which may not
// be fetched: the error a parse of malformed or truncated bytes ends with. Written from the callers.
package com.google.protobuf.nano;

import java.io.IOException;

public class InvalidProtocolBufferNanoException extends IOException {

  public InvalidProtocolBufferNanoException(String description) {
    super(description);
  }
}
