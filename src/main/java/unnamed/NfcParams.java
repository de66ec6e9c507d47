/*
 * Parses an NFC NDEF message into parameters. It checks the record count and an identifying
 * string, then decodes one record as an Int32Message and reads two as integers. Each failure logs
 * a warning and yields null. Empty or unparsable payloads also send a code through the
 * AppInfoClient.
 */
package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class NfcParams
{
    private static final String TAG = NfcParams.class.getSimpleName();
    public final Int32Message params;
    
    private NfcParams(final int firstValue, final int secondValue, final Int32Message params) {
        this.params = params;
    }
    
    // Expects four records: three payloads followed by the application id.
    public static NfcParams parse(final AppInfoClient appInfoClient, final NdefMessage ndefMessage) {
        NfcParams nfcParams = null;
        if (ndefMessage == null) {
            Log.w(NfcParams.TAG, "Invalid NFC content, null message.");
        }
        else {
            final NdefRecord[] records = ndefMessage.getRecords();
            // Any count other than four is rejected, larger ones included.
            if (records == null || records.length != 4) {
                Log.w(NfcParams.TAG, "Invalid NFC content, too few NDEF records.");
            }
            else {
                final byte[] payload = records[3].getPayload();
                // The last record must decode under UTF-8 to exactly this package string.
                if (!"com.google.vr.vrcore".equals(new String(payload, NfcConstants.UTF8_CHARSET))) {
                    Log.w(NfcParams.TAG, "Invalid NFC content, application record string incorrect.");
                }
                else {
                    final byte[] payload2 = records[0].getPayload();
                    final byte[] payload3 = records[1].getPayload();
                    final byte[] payload4 = records[2].getPayload();
                    // Any one empty payload rejects the message and logs code 201; a proto parse
                    // failure below logs 202 instead.
                    if (payload2.length == 0 || payload3.length == 0 || payload4.length == 0) {
                        appInfoClient.logCode(7149, 201);
                        final int length = payload2.length;
                        final int length2 = payload3.length;
                        final int length3 = payload4.length;
                        Log.w(NfcParams.TAG, new StringBuilder(69).append("Invalid NFC content, empty payload").append(length).append(" ").append(length2).append(" ").append(length3).toString());
                    }
                    else {
                        Int32Message parsed;
                        try {
                            // Record 2 is parsed as the parameters, and an invalid encoding
                            // returns null at once.
                            parsed = (Int32Message)MessageNano.mergeFrom((MessageNano)new Int32Message(), payload4);
                        }
                        catch (InvalidProtocolBufferNanoException ex2) {
                            appInfoClient.logCode(7149, 202);
                            final InvalidProtocolBufferNanoException ex = ex2;
                            final String value = String.valueOf(ex);
                            Log.w(NfcParams.TAG, new StringBuilder(43 + String.valueOf(value).length()).append("Invalid proto value for NFC params update: ").append(value).toString());
                            return null;
                        }
                        try {
                            // The integer reads reject the message when record 0 or 1 holds fewer
                            // than four bytes.
                            nfcParams = new NfcParams(bytesToInt(payload2), bytesToInt(payload3), parsed);
                        }
                        catch (BufferUnderflowException ex3) {
                            Log.w(NfcParams.TAG, "Invalid NFC content, too few bytes in payload.");
                        }
                    }
                }
            }
        }
        return nfcParams;
    }
    
    /**
     * Reads the first four bytes as a big-endian int and ignores any extra; for example, {0, 0, 1,
     * 2} gives 258. Fewer than four bytes throws BufferUnderflowException.
     */
    private static int bytesToInt(final byte[] array) {
        final ByteBuffer wrap = ByteBuffer.wrap(array);
        wrap.order(NfcConstants.BYTE_ORDER);
        return wrap.getInt();
    }
}
