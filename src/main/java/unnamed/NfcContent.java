/*
 * Checks the NDEF message of an NFC tag and, when it fits the expected layout, wraps the viewer
 * parameters decoded from it. parse() accepts exactly four records. Record 3 must read as the
 * application string, records 0 and 1 must each hold at least four bytes, and record 2 must decode
 * as a ConfigMessage. Any mismatch logs a warning and returns null. Empty payloads and undecodable
 * params are also reported to the event logger.
 */
package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Holds the viewer parameters parsed from the NDEF records of a detected NFC tag. The parse()
 * method decides whether a tag is one that VRCore handles.
 */
public final class NfcContent {
  public final ConfigMessage params;

  private NfcContent(ConfigMessage params) {
    this.params = params;
  }

  /** Parses the NFC content out of the given NdefMessage, or returns null if it is not valid. */
  public static NfcContent parse(EventLogger eventLogger, NdefMessage message) {
    if (message == null) {
      Log.w("NfcContent", "Invalid NFC content, null message.");
      return null;
    }
    NdefRecord[] records = message.getRecords();
    // Exactly four records are required; a message with three or five records returns null.
    if (records == null || records.length != 4) {
      Log.w("NfcContent", "Invalid NFC content, too few NDEF records.");
      return null;
    }
    byte[] appRecordPayload = records[3].getPayload();
    // The payload is decoded with NfcEncoding's charset and compared whole, so any extra bytes
    // make the match fail.
    if (!"com.google.vr.vrcore".equals(new String(appRecordPayload, NfcEncoding.charset))) {
      Log.w("NfcContent", "Invalid NFC content, application record string incorrect.");
      return null;
    }
    byte[] manufRecordPayload = records[0].getPayload();
    byte[] modelRecordPayload = records[1].getPayload();
    byte[] paramsRecordPayload = records[2].getPayload();
    int manufRecordSize = manufRecordPayload.length;
    int modelRecordSize = modelRecordPayload.length;
    int paramsRecordSize = paramsRecordPayload.length;
    // This check runs before decoding, so an empty params record never reaches parseFrom.
    if (manufRecordSize == 0 || modelRecordSize == 0 || paramsRecordSize == 0) {
      eventLogger.log(
          DaydreamEventType.VRCORE_NFC_ERROR, CaptureError.EMPTY_PLAYLOAD);
      Log.w(
          "NfcContent",
          new StringBuilder(69)
              .append("Invalid NFC content, empty payload")
              .append(manufRecordSize)
              .append(" ")
              .append(modelRecordSize)
              .append(" ")
              .append(paramsRecordSize)
              .toString());
      return null;
    }
    ConfigMessage params;
    try {
      // The params are decoded before the four-byte checks. A tag with both a short record 0 and
      // bad params is therefore reported as an invalid proto.
      params =
          (ConfigMessage)
              GeneratedMessageLite.parseFrom(ConfigMessage.DEFAULT_INSTANCE, paramsRecordPayload);
    } catch (InvalidProtoException e) {
      eventLogger.log(
          DaydreamEventType.VRCORE_NFC_ERROR, CaptureError.INVALID_PLAYLOAD);
      String valueOf = String.valueOf(e);
      Log.w(
          "NfcContent",
          new StringBuilder(valueOf.length() + 43)
              .append("Invalid proto value for NFC params update: ")
              .append(valueOf)
              .toString());
      return null;
    }
    try {
      validatePayload(manufRecordPayload);
      validatePayload(modelRecordPayload);
    } catch (BufferUnderflowException e) {
      Log.w("NfcContent", "Invalid NFC content, too few bytes in payload.");
      return null;
    }
    return new NfcContent(params);
  }

  /** Checks that the payload holds enough bytes to be read as an Int32. */
  public static void validatePayload(byte[] b) {
    ByteBuffer buf = ByteBuffer.wrap(b);
    buf.order(NfcEncoding.byteOrder);
    buf.getInt();
  }
}
