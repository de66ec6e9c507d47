/*
 * Unpacks a bit-packed controller sensor packet from buffer, starting at bitPosition, and holds
 * the decoded gyro, accelerometer, touch, orientation and button values. readBits consumes fields
 * in order, so callers must read them in the packet's layout order. The static helpers scale raw
 * 12-bit-range integers to physical units, with 4095 as full scale.
 */
package unnamed;

import android.util.Log;

public class ImuPacketReader {
  static final String TAG = ImuPacketReader.class.getSimpleName();
  
  float gyroX;
  
  float gyroY;
  
  float gyroZ;
  
  float accelX;
  
  float accelY;
  
  float accelZ;
  
  float touchX;
  
  float touchY;
  
  boolean touchActive;
  
  float orientationX;
  
  float orientationY;
  
  float orientationZ;
  
  float orientationW;
  
  /**
   * Next bit to read, counted from the most significant bit of buffer[0]; each readBits call
   * advances it.
   */
  int bitPosition;
  
  /**
   * Kept between packets; nothing here reads or writes it.
   */
  int lastSequence;
  
  byte[] buffer;
  
  /**
   * Each of the seven entries is one button's pressed state.
   */
  boolean[] buttonStates = new boolean[7];
  
  float[] rotationVector = new float[3];
  
  float[] quaternion = new float[4];
  
  // Reads up to 16 bits big-endian from the current bit position, optionally sign-extending the result.
  final int readBits(int bitCount, boolean signed) {
    // Out-of-range counts log an error, return 0 and leave bitPosition unchanged.
    int value = 0;
    if (bitCount <= 0 || bitCount > 16) {
      Log.e(TAG, (new StringBuilder(45)).append("Invalid number of bits to unpack: ").append(bitCount).toString());
      return value;
    } 
    // For example, bitPosition 5 and bitCount 6 give byteIndex 0, endBit 11, byteCount 2 and shift
    // 5. The two bytes are joined into 16 bits, shifted right by 5 and masked to 6 bits.
    int byteIndex = this.bitPosition / 8;
    int endBit = this.bitPosition + bitCount - (byteIndex << 3);
    int byteCount = (endBit + 7) / 8;
    int shift = (byteCount << 3) - endBit;
    while (byteCount > 0) {
      value = value << 8 | this.buffer[byteIndex] & 0xFF;
      byteIndex++;
      byteCount--;
    } 
    value = value >> shift & (1 << bitCount) - 1;
    this.bitPosition += bitCount;
    // Sign extension: for a 6-bit field, if bit 5 is set, the ORed mask fills every higher bit, so
    // 0b111111 becomes -1.
    if (signed && (1 << bitCount - 1 & value) != 0)
      value |= -1 << bitCount; 
    return value;
  }
  
  static float toRadians(int raw) {
    // Raw 4095 maps to 2π and raw -4095 to -2π.
    return (float)(raw / 4095.0F * 2.0F * 3.141592653589793D);
  }
  
  static float toMetersPerSecondSquared(int raw) {
    // Raw 4095 maps to 8 × 9.8 = 78.4.
    return raw / 4095.0F * 8.0F * 9.8F;
  }
  
  static float toDegreesPerSecond(int raw) {
    // Raw 4095 maps to π × 2048 / 180, about 35.74.
    return (float)(raw / 4095.0F * 3.141592653589793D * 2048.0D / 180.0D);
  }
}
