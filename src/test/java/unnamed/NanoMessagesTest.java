/*
 * Checks nano protobuf messages at two levels: a Cardboard viewer profile stored through
 * SettingsStore, and raw wire bytes parsed into Int32Message. viewer() builds a profile with
 * nested, repeated and float-array parts, so a store-and-read round trip touches each kind of
 * field. SettingsStore writes the profile and its paramsProvider reads it back; a stored value
 * that no longer parses must read as null. The last two tests parse byte arrays directly with
 * MessageNano.mergeFrom.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DaydreamInternalParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$ScreenAlignmentMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NanoMessagesTest {
    private static CardboardDevice$DeviceParams viewer() {
        CardboardDevice$DeviceParams params = new CardboardDevice$DeviceParams()
                .setVendor("Vendor").setModel("Model").setInterLensDistance(0.064f);
        params.distortionCoefficients = new float[] {0.385f, 0.593f};
        params.daydreamInternal = new CardboardDevice$DaydreamInternalParams().setVersion(2);
        // Two default markers are enough to check that a repeated nested field keeps its length.
        params.daydreamInternal.alignmentMarkers = new CardboardDevice$ScreenAlignmentMarker[] {
                new CardboardDevice$ScreenAlignmentMarker(), new CardboardDevice$ScreenAlignmentMarker()};
        return params;
    }

    @Test
    public void viewerProfileKeptInSettingsReadsBackTheSame() {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        CardboardDevice$DeviceParams written = viewer();
        store.writeDeviceParams(written);

        CardboardDevice$DeviceParams read = store.paramsProvider.readDeviceParams();
        assertEquals("Vendor", read.getVendor());
        assertEquals(0.064f, read.getInterLensDistance(), 0f);
        assertArrayEquals(new float[] {0.385f, 0.593f}, read.distortionCoefficients, 0f);
        assertEquals(2, read.daydreamInternal.alignmentMarkers.length);
        // Comparing the serialized bytes catches any field the single asserts above do not look
        // at.
        assertArrayEquals(MessageNano.toByteArray(written), MessageNano.toByteArray(read));
    }

    @Test
    public void corruptStoredProfileReadsAsNone() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsStore store = new SettingsStore(app);
        byte[] bytes = MessageNano.toByteArray(viewer());
        // Encodes the real profile minus its last byte with URL-safe, unwrapped, unpadded Base64,
        // so only the proto inside is damaged.
        String truncated = android.util.Base64.encodeToString(
                java.util.Arrays.copyOf(bytes, bytes.length - 1),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
        // commit() writes synchronously, so the read below sees the damaged value under the key
        // the store uses for device params.
        store.sharedPreferences.edit()
                .putString(app.getString(StringResources.deviceParamsKey), truncated).commit();
        // The provider returns null instead of throwing when the stored bytes do not parse.
        assertNull(store.paramsProvider.readDeviceParams());
    }

    @Test
    public void messageKeepsUnknownFieldsAndNegativeVarints() throws Exception {
        // The value field holds -1 in the sign-extended form negative int32 varints take on the
        // wire, and the remaining bytes are fields Int32Message does not declare.
        byte[] bytes = {0x08, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01, 0x12, 0x02, 'h', 'i',
                0x1d, 1, 2, 3, 4};
        Int32Message message = MessageNano.mergeFrom(new Int32Message(), bytes);
        assertEquals(-1, message.value);
        // The exact bytes come back, so the unknown fields are kept and -1 is written again in its
        // long form.
        assertArrayEquals(bytes, MessageNano.toByteArray(message));
    }

    @Test
    public void truncatedBufferIsRejected() {
        // Each buffer stops partway through a field, and mergeFrom must throw rather than return a
        // partial message.
        for (byte[] bad : new byte[][] {{0x08, (byte) 0x80}, {26, 5, 8, 1}}) {
            try {
                MessageNano.mergeFrom(new Int32Message(), bad);
                fail("parsed a truncated buffer");
            } catch (InvalidProtocolBufferNanoException expected) {
            }
        }
    }
}
