/*
 * ParcelableProtoLite subclass with its own CREATOR, so it can be unmarshalled by type, and with
 * equality based on the serialized bytes returned by getData(). It also hosts a static
 * argument-check helper that throws IllegalArgumentException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.vr.vrcore.base.api.ParcelableProtoLite;

import java.util.Arrays;

public final class ProtoLiteMessage extends ParcelableProtoLite {
  public static final Parcelable.Creator CREATOR = new ProtoLiteCreator();

  public ProtoLiteMessage() {}

  public ProtoLiteMessage(Parcel parcel) {
    super(parcel);
  }

  public static void checkArgument(boolean condition, String message, Object... args) {
    if (!condition) {
      // Formats only when arguments are given, so a message containing "%" with no args is thrown
      // as-is instead of being passed to String.format.
      if (args.length != 0) {
        throw new IllegalArgumentException(String.format(message, args));
      }
      throw new IllegalArgumentException(message);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ProtoLiteMessage) {
      // Equality compares getData() byte for byte, and Arrays.equals treats two null arrays as
      // equal.
      return Arrays.equals(((ProtoLiteMessage) obj).getData(), getData());
    }
    return false;
  }
}
