package unnamed;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charset and byte order used for NFC payloads. */
public final class NfcEncoding {
  /**
   * Shared by parse and validatePayload. Changing either alters how tags are read.
   */
  public static final Charset charset = StandardCharsets.UTF_8;
  public static final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
}
