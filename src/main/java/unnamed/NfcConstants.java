/*
 * Shared constants for NFC payload handling: UTF-8 for decoding text records and big-endian byte
 * order for reading integers.
 */
package unnamed;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class NfcConstants
{
    public static final Charset UTF8_CHARSET;
    public static final ByteOrder BYTE_ORDER;
    
    static {
        UTF8_CHARSET = StandardCharsets.UTF_8;
        BYTE_ORDER = ByteOrder.BIG_ENDIAN;
    }
}
