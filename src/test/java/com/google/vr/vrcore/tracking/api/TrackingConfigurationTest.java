/*
 * Checks that TrackingConfiguration crosses a Parcel as one byte array holding its proto form, and
 * what a receiver gets when those bytes are damaged. toBytes writes a configuration with
 * writeToParcel and reads the array back out. fromParcel wraps an array in a new Parcel and hands
 * it to CREATOR, so the two helpers mirror a send and a receive across a binder. The first test
 * round-trips a filled configuration. The second feeds bytes that the proto parser rejects and
 * expects an empty configuration rather than an exception.
 */
package com.google.vr.vrcore.tracking.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.vr.sdk.proto.TrackingConfigurationProtos$TrackingConfigurationInternal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.InvalidProtoException;
import unnamed.TrackingConfigMap;

@RunWith(RobolectricTestRunner.class)
public class TrackingConfigurationTest {
    /**
     * Rewinds to position 0 after writing, since the CREATOR reads from the current position and
     * would otherwise start at the end of the data.
     */
    private static TrackingConfiguration fromParcel(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.writeByteArray(bytes);
        parcel.setDataPosition(0);
        return (TrackingConfiguration) TrackingConfiguration.CREATOR.createFromParcel(parcel);
    }

    /**
     * The round trip below only works if writeToParcel writes exactly one byte array, which
     * createByteArray then reads back whole.
     */
    private static byte[] toBytes(TrackingConfiguration config) {
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel.createByteArray();
    }

    @Test
    public void configurationCrossesBindersAsProtoBytes() {
        TrackingConfiguration config = new TrackingConfiguration();
        config.getHeadsetProperties().setInt("Fps", 60);
        // Driver "A" is added twice so getDriverCounts must count duplicates, giving A=2 and B=1;
        // each Ids array includes a negative entry so signed values are carried too.
        for (String driver : new String[] {"A", "B", "A"}) {
            TrackingConfigMap controller = new TrackingConfigMap();
            controller.setString("ControllerDriver", driver);
            controller.setIntArray("Ids", new int[] {1, -2, 300});
            config.getControllerProperties().add(controller);
        }

        byte[] bytes = toBytes(config);
        TrackingConfiguration received = fromParcel(bytes);
        assertEquals(config, received);
        assertEquals(60, received.getHeadsetProperties().getInt("Fps"));
        assertEquals("{A=2, B=1}", String.valueOf(received.getDriverCounts()));

        // The proto keeps fields it does not know: they come back byte for byte.
        byte[] withUnknown = Arrays.copyOf(bytes, bytes.length + 3);
        withUnknown[bytes.length] = (byte) 0xa0;
        withUnknown[bytes.length + 1] = 0x06;
        withUnknown[bytes.length + 2] = 0x07;
        assertArrayEquals(withUnknown,
                TrackingConfigurationProtos$TrackingConfigurationInternal.parseFrom(withUnknown).toByteArray());
    }

    @Test
    public void malformedBytesLeaveAnEmptyConfiguration() {
        TrackingConfiguration config = new TrackingConfiguration();
        config.getHeadsetProperties().setInt("Fps", 60);
        byte[] bytes = toBytes(config);

        // One input is the valid message minus its last byte, the other a lone byte; both must
        // make parseFrom throw InvalidProtoException.
        for (byte[] bad : new byte[][] {Arrays.copyOf(bytes, bytes.length - 1), {0x0f}}) {
            try {
                TrackingConfigurationProtos$TrackingConfigurationInternal.parseFrom(bad);
                fail("parsed malformed bytes");
            } catch (InvalidProtoException expected) {
            }
            // The CREATOR absorbs the same failure and returns a configuration with no headset
            // properties instead of throwing.
            TrackingConfiguration received = fromParcel(bad);
            assertFalse(received.equals(config));
            assertEquals(0, received.getHeadsetProperties().size());
        }
    }
}
