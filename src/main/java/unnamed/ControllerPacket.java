/*
 * Holds one decoded controller sample (nine buttons, touch, gyro, acceleration and orientation
 * values) together with a bit-level reader over a byte buffer. readBits pulls successive fields
 * from buffer, using bitOffset as a cursor, so fields must be read in stream order. The static
 * helpers scale 12-bit raw values (0..4095) into radians, metres per second squared or radians per
 * second.
 */
package unnamed;

public final class ControllerPacket {
    /**
     * Nine entries, so isButtonPressed accepts indexes 0..8 only; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean[] buttons = new boolean[9];
    public final float accelerometer[] = new float[3];
    public final float orientation[] = new float[4];
    public int sequence;
    public float touchX, touchY;
    public float gyroX, gyroY, gyroZ;
    public float accelX, accelY, accelZ;
    public float quaternionX, quaternionY, quaternionZ;
    public float quaternionW;
    public boolean touchActive;

    public final boolean isButtonPressed(int paramInt) {
        return buttons[paramInt];
    }

    public byte[] buffer;
    public int bitOffset; // in bits

    // Reads the next field of the given width from the big-endian bit stream in
    // buffer and advances bitOffset past it; signed fields are sign-extended.
    public final int readBits(final int bits, final boolean signed) {
        final int byte0 = bitOffset / 8;
        final int startBit = bitOffset - (byte0 * 8);
        final int endBit = startBit + bits;
        // Example: bitOffset 13 and bits 10 give byte0 1, startBit 5, endBit 15 and numBytes 2.
        // The two bytes are packed into 16 bits, shifted right by 1, then masked to 10 bits.
        // Fields up to 25 bits always fit within the four bytes an int holds.
        final int numBytes = (endBit + 7) / 8;
        final int endBitBe = 8 * numBytes;
        int bitsFrom = 0;
        for (int n = 0; n < numBytes; n++) {
            bitsFrom = bitsFrom << 8 | buffer[byte0 + n] & 0xff;
        }
        bitsFrom = bitsFrom >> (endBitBe - endBit);
        final int rval = ((bitsFrom) & ((1 << bits) - 1));

        bitOffset = bitOffset + bits;
        final boolean signBitIsSet = ((1 << (bits - 1)) & rval) != 0;
        if (signed && signBitIsSet) {
            // Example: bits 4 and rval 0xC gives 0xFFFFFFFC, which is -4.
            return (0xFFFFFFFF << bits) | rval;
        }
        return rval;
    }

    /**
     * Example: 4095 maps to 2π and 2048 to about π.
     */
    public static float rawToRadians(int raw) {
        // 0..1
        float withinRange = ((float) raw) / 4095.0f;
        // 0..2
        double doubled = withinRange + withinRange;
        // 0..2pi
        return (float) (doubled * Math.PI);
    }

    public static float rawToAcceleration(int raw) {
        // 0..1
        float withinRange = ((float) raw) / 4095.0f;
        // 0..8g in m/s^2
        return withinRange * 8.0f * 9.8f;
    }

    /**
     * Example: 4095 gives 2048 degrees per second, about 35.7 rad/s.
     */
    public static float rawToDegreesPerSecond(int raw) {
        // 0..1 of a 2048 degree full scale
        double withinRange = ((float) raw) / 4095.0f;
        // degrees to radians
        return (float) (withinRange * Math.PI * 2048.0d / 180.0d);
    }
}
