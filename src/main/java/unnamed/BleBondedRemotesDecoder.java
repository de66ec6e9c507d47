/*
 * Extracts Bluetooth MAC addresses from a buffer of fixed 18-byte slots. parseBondedRemotes reads
 * one slot per requested entry, trims at the first zero byte, upper-cases the text and keeps only
 * strings of six colon-separated hex pairs. Malformed entries are logged and skipped, and a buffer
 * that runs out ends the loop and returns the addresses collected so far.
 */
package unnamed;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class BleBondedRemotesDecoder {
    public static final byte[] scratchBytes;
    public static final float[] vector3A;
    public static final float[] quaternion;
    public static final float[] vector3B;
    public static final float[] vector3C;
    public static final float[] vector2;

    static {
        scratchBytes = new byte[17];
        vector3A = new float[3];
        quaternion = new float[4];
        vector3B = new float[3];
        vector3C = new float[3];
        vector2 = new float[2];
    }

    /**
     * Reads up to count fixed 18-byte entries and returns the well-formed addresses in order. Bad
     * entries are skipped; a short buffer stops parsing early.
     */
    public static ArrayList parseBondedRemotes(int count, ByteBuffer byteBuffer) {
        ArrayList addresses = new ArrayList();
        for (int entryIndex = 0; entryIndex < count; entryIndex++) {
            try {
                // Each entry is a null-terminated MAC address in an 18-byte slot.
                byte[] entryBytes = new byte[18];
                // Every slot is consumed as a whole, even one that fails the format check, so the
                // next read starts on a slot boundary. If fewer than 18 bytes remain, this throws
                // BufferUnderflowException.
                byteBuffer.get(entryBytes, 0, 18);
                int length = 0;
                // A MAC such as "AA:BB:CC:DD:EE:FF" is 17 characters, so a well-formed slot has
                // its zero byte at index 17.
                while (length < 18 && entryBytes[length] != 0) {
                    length++;
                }
                // With no zero byte the string is built from all 18 bytes. Eighteen characters
                // cannot match the 17-character pattern, so the entry is also rejected below.
                if (length == 18) {
                    Log.e("CilantroDecoder", "Expected null terminator was not found in serialized buffer.");
                }
                // Upper-casing lets lower-case hex digits pass the pattern, which accepts only
                // A-F.
                String address = new String(entryBytes, 0, length, StandardCharsets.UTF_8).toUpperCase();
                if (!address.matches("^(([0-9A-F]{2}:){5}([0-9A-F]{2}))$")) {
                    // Stack frame 1 is the method that called parseBondedRemotes, so the log names
                    // the caller rather than this method.
                    String methodName = new Exception().getStackTrace()[1].getMethodName();
                    String methodNameString = String.valueOf(methodName);
                    Log.e("CilantroDecoder", methodNameString.length() != 0 ? "Received a bad MAC address in ".concat(methodNameString) : new String("Received a bad MAC address in "));
                    Log.e("CilantroDecoder", "Received incorrectly formatted MAC address.");
                } else {
                    addresses.add(address);
                }
            } catch (BufferUnderflowException e) {
                String exceptionString = String.valueOf(e);
                // The extra 44 is the length of the fixed prefix appended next, so the builder
                // does not need to grow.
                StringBuilder sb = new StringBuilder(String.valueOf(exceptionString).length() + 44);
                sb.append("Error parsing the BleBondedRemotes results: ");
                sb.append(exceptionString);
                Log.e("CilantroDecoder", sb.toString());
                // Later entries are not tried after an underflow; addresses parsed before it are
                // still returned.
                break;
            }
        }
        return addresses;
    }
}
