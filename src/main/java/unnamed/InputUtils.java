/*
 * Small static helpers: a 32-bit string hash, a type-code filter, and quiet closing of descriptors
 * and streams.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class InputUtils {
    public InputUtils() {
    }

    /**
     * Each UTF-8 byte, sign-extended to int, is XORed into the running value, which is then
     * multiplied by 435 with int wraparound; an empty string returns 0 without entering the loop.
     */
    public static long hash(String string) {
        byte[] encoded = string.getBytes(StandardCharsets.UTF_8);
        if (encoded.length == 0) {
            return 0L;
        }
        int base = -2078137563;
        for (int j : encoded) {
            base ^= j;
            base *= 435;
        }

        // Masking yields the unsigned 32-bit value, so an int of -1 becomes 4294967295.
        return base & 0xFFFFFFFFL;
    }

    public static int validateType(int type) {
        // Codes 1 to 7 pass through unchanged; any other value, such as 8 or -1, maps to 0.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return type;
            default:
                return 0;
        }
    }

    public void init() {
    }

    /**
     * Null is skipped and a close failure is swallowed, so callers can use this in cleanup without
     * further handling.
     */
    public static void closeQuietly(ParcelFileDescriptor fd) {
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
