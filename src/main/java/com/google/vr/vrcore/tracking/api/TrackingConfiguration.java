/*
 * Holds a tracking configuration as a tracking-property map, a headset-property map and an ordered
 * list of per-controller maps, and carries it across processes as serialized proto bytes. An
 * instance built from a Parcel only stores the received bytes; parsePendingProto turns them into
 * the maps on the first call that needs them and then drops the bytes, which is why every
 * accessor, equals, hashCode and toString call it first. writeToParcel forwards still-pending
 * bytes unchanged and otherwise builds a fresh proto from the maps. The pending bytes are read and
 * written under the instance lock.
 */
package com.google.vr.vrcore.tracking.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.vr.sdk.proto.TrackingConfigurationProtos$ConfigurationMap;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$TrackingConfigurationInternal;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$TrackingConfigurationInternal$Builder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.InvalidProtoException;
import unnamed.TrackingConfigMap;
import unnamed.TrackingConfigurationCreator;

public class TrackingConfiguration implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrackingConfigurationCreator();
    /**
     * One TrackingConfigMap per controller; position matters, because equals, hashCode and
     * matchesConfiguration compare by index and toString prints the index as controllerId.
     */
    private final ArrayList controllerProperties;
    /**
     * Proto bytes received from a Parcel but not yet parsed; while non-null the three collections
     * have not been filled from them yet, and it is null after parsing or when the object was
     * built locally.
     */
    private byte[] lastIpcProto;
    private final TrackingConfigMap trackingProperties;
    private final TrackingConfigMap headsetProperties;

    public TrackingConfiguration() {
        super();
        this.trackingProperties = new TrackingConfigMap();
        this.headsetProperties = new TrackingConfigMap();
        this.controllerProperties = new ArrayList();
    }

    /**
     * Forces the source to parse first, otherwise its pending bytes would not be reflected in the
     * maps being copied; the copy gets a new list and new TrackingConfigMap instances built from
     * each source map, and its pending bytes stay null.
     */
    public TrackingConfiguration(TrackingConfiguration source) {
        source.parsePendingProto();
        this.trackingProperties = new TrackingConfigMap(source.trackingProperties);
        this.headsetProperties = new TrackingConfigMap(source.headsetProperties);
        this.controllerProperties = new ArrayList(source.controllerProperties.size());

        ArrayList sourceControllers = source.controllerProperties;

        for(int i = 0; i < sourceControllers.size(); ++i) {
            TrackingConfigMap controllerMap = (TrackingConfigMap)sourceControllers.get(i);
            this.controllerProperties.add(new TrackingConfigMap(controllerMap));
        }

    }

    public TrackingConfiguration(Parcel parcel) {
        this.trackingProperties = new TrackingConfigMap();
        this.headsetProperties = new TrackingConfigMap();
        this.controllerProperties = new ArrayList();
        // Parsing is deferred: only the bytes are kept here and the maps stay empty until
        // parsePendingProto runs.
        this.setLastIpcProto(parcel.createByteArray());
    }

    /**
     * Parses eagerly, unlike the Parcel constructor, so the returned object has no pending bytes.
     */
    static TrackingConfiguration buildFromProto(byte[] lastIpcProto) {
        TrackingConfiguration trackingConfiguration = new TrackingConfiguration();
        trackingConfiguration.parseFromBytes(lastIpcProto);
        return trackingConfiguration;
    }

    public static boolean sameConfigMaps(TrackingConfigMap firstMap, TrackingConfigMap secondMap) {
        // Returns false whenever either side is null, including when both are null.
        if (firstMap != null && secondMap != null) {
            return firstMap.sameValuesAs(secondMap);
        }
        return false;
    }

    /**
     * On a parse failure it logs and returns, leaving all maps as they were; tracking and headset
     * maps are only loaded when present in the proto, while the controller list is always cleared
     * and rebuilt, skipping null entries.
     */
    private final void parseFromBytes(byte[] lastIpcProto) {
        TrackingConfigurationProtos$TrackingConfigurationInternal internalProto;
        try {
            internalProto = TrackingConfigurationProtos$TrackingConfigurationInternal.parseFrom(lastIpcProto);
        } catch (InvalidProtoException e) {
            String exceptionString = String.valueOf(e);
            // The builder capacity 24 is the length of "Unable to parse buffer: " so the message
            // fits without regrowing.
            Log.w("TrackingConfiguration", new StringBuilder(24 + String.valueOf(exceptionString).length()).append("Unable to parse buffer: ").append(exceptionString).toString());
            return;
        }

        if (internalProto.hasTrackingProperties()) {
            TrackingConfigurationProtos$ConfigurationMap trackingMap = internalProto.getTrackingProperties();
            this.trackingProperties.loadProto(trackingMap);
        }

        if (internalProto.hasHeadsetProperties()) {
            TrackingConfigurationProtos$ConfigurationMap headsetMap = internalProto.getHeadsetProperties();
            this.headsetProperties.loadProto(headsetMap);
        }

        // Cleared first so that parsing again replaces the controllers instead of appending
        // duplicates.
        this.controllerProperties.clear();
        List controllerMaps = internalProto.getControllerPropertiesList();

        for(int i = 0; i < controllerMaps.size(); ++i) {
            TrackingConfigurationProtos$ConfigurationMap controllerMap = (TrackingConfigurationProtos$ConfigurationMap)controllerMaps.get(i);
            if (controllerMap != null) {
                TrackingConfigMap controllerConfig = new TrackingConfigMap(controllerMap);
                this.controllerProperties.add(controllerConfig);
            }
        }

    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other != null && other instanceof TrackingConfiguration) {
            TrackingConfiguration otherConfiguration = (TrackingConfiguration)other;
            this.parsePendingProto();
            otherConfiguration.parsePendingProto();
            // Size checks on every map are a cheap early rejection; the value comparison itself is
            // left to matchesConfiguration.
            if (this.trackingProperties.size() == otherConfiguration.trackingProperties.size() && this.headsetProperties.size() == otherConfiguration.headsetProperties.size()) {
                int size = this.controllerProperties.size();
                if (size != otherConfiguration.controllerProperties.size()) {
                    return false;
                } else {
                    for (int i = 0; i < size; ++i) {
                        if (((TrackingConfigMap) this.controllerProperties.get(i)).size() != ((TrackingConfigMap) otherConfiguration.controllerProperties.get(i)).size()) {
                            return false;
                        }
                    }

                    return matchesConfiguration(otherConfiguration);
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final ArrayList getControllerProperties() {
        // Returns the live list, not a copy, so caller changes affect this object and are
        // serialized by writeToParcel when no bytes are pending.
        this.parsePendingProto();
        return this.controllerProperties;
    }

    /**
     * Counts controllers per driver name in first-seen order, e.g. controllers with drivers A, B,
     * A give {A=2, B=1}; controllers without a driver name are skipped, and null is returned when
     * there are no controllers or none has a name.
     */
    public final LinkedHashMap getDriverCounts() {
        parsePendingProto();
        if (controllerProperties.size() == 0) {
            Log.e("TrackingConfiguration", "Error: controller config is empty!");
            return null;
        } else {
            LinkedHashMap driverCounts = new LinkedHashMap();
            int i = 0;
            for(int size = controllerProperties.size(); i < size; i++) {
                String driverName = getDriverName((TrackingConfigMap)controllerProperties.get(i));
                if (driverName != null) {
                    int count;

                    if (driverCounts.containsKey(driverName)) {
                        count = ((Integer) driverCounts.get(driverName)).intValue();
                    } else {
                        count = 0;
                    }

                    driverCounts.put(driverName, count + 1);
                }
            }
            if (driverCounts.size() != 0) {
                return driverCounts;
            }
            return null;
        }
    }

    public final String getDriverName(TrackingConfigMap controllerMap) {
        if (controllerMap == null) {
            // A null entry is treated as a broken state rather than a missing driver; a map
            // without a "ControllerDriver" string yields null, since null is passed as the
            // default.
            throw new IllegalStateException("Cannot obtain driver name for a controller with no configuration.");
        }
        return controllerMap.getString("ControllerDriver", null);
    }

    public final TrackingConfigMap getHeadsetProperties() {
        this.parsePendingProto();
        return this.headsetProperties;
    }

    public final TrackingConfigMap getTrackingProperties() {
        this.parsePendingProto();
        return this.trackingProperties;
    }

    public final int hashCode() {
        this.parsePendingProto();
        // Starts from 51 and folds in the maps in order, so controller order changes the result,
        // e.g. tracking hash 1, headset hash 2 and one controller with hash 3 gives (51+1)*31+2 =
        // 1614, then 1614*13+3 = 20985.
        int hash = ((51 + this.trackingProperties.hashCode()) * 31) + this.headsetProperties.hashCode();
        ArrayList controllers = this.controllerProperties;
        int size = controllers.size();

        for (int j = 0; j < size; ++j) {
            hash = hash * 13 + ((TrackingConfigMap) controllers.get(j)).hashCode();
        }

        return hash;
    }

    public final boolean matchesConfiguration(TrackingConfiguration other) {
        this.parsePendingProto();
        other.parsePendingProto();
        // Each map of the other configuration is asked to compare itself with this one's map, and
        // controllers are compared index by index, so the same maps in a different order do not
        // match.
        if (other.trackingProperties.sameValuesAs(this.trackingProperties)
         && other.headsetProperties.sameValuesAs(this.headsetProperties)) {
            int size = this.controllerProperties.size();
            if (size == other.controllerProperties.size()) {
                for (int i = 0; i < size; ++i) {
                    if (!((TrackingConfigMap) other.controllerProperties.get(i)).sameValuesAs((TrackingConfigMap) this.controllerProperties.get(i))) {
                        return false;
                    }
                }

                return true;
            }
        }
        return false;
    }

    public final String toString() {
        this.parsePendingProto();
        StringBuilder builder = new StringBuilder();
        builder.append("[\n  trackingProperties=\n").append(this.trackingProperties.toStringWithIndent("    ")).append("\n  headsetProperties=\n").append(this.headsetProperties.toStringWithIndent("    ")).append("\n  controllerProperties=");
        // An empty controller list prints "None"; each controller otherwise gets a header with its
        // index and deeper indentation than the top-level maps.
        if (this.controllerProperties.size() == 0) {
            builder.append("\n    None\n");
        }

        for (int i = 0; i < this.controllerProperties.size(); ++i) {
            TrackingConfigMap controllerMap = (TrackingConfigMap)this.controllerProperties.get(i);
            builder.append("\n    controllerId=").append(i).append("\n").append(controllerMap.toStringWithIndent("      "));
        }

        builder.append("\n]");
        return builder.toString();
    }

    // Parses the proto bytes received over IPC on first access.
    private final synchronized void parsePendingProto() {
        // The bytes are cleared after parsing so each received buffer is parsed at most once;
        // synchronization keeps two threads from parsing the same buffer concurrently.
        if (this.lastIpcProto != null) {
            this.parseFromBytes(this.lastIpcProto);
            this.lastIpcProto = null;
        }

    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Still-pending bytes are written back as received without parsing them.
        byte[] protoBytes = getLastIpcProto();
        if (protoBytes == null) {
            parsePendingProto();
            TrackingConfigurationProtos$TrackingConfigurationInternal$Builder internalProtoBuilder = TrackingConfigurationProtos$TrackingConfigurationInternal.newBuilder();
            // Tracking and headset maps are always set, even when empty, and controllers are added
            // in list order so indices survive the round trip.
            internalProtoBuilder.setTrackingProperties(trackingProperties.toProto());
            internalProtoBuilder.setHeadsetProperties(headsetProperties.toProto());
            ArrayList controllerProperties = this.controllerProperties;
            int size = controllerProperties.size();
            for (int x = 0; x < size; x++) {
                internalProtoBuilder.addControllerProperties(((TrackingConfigMap)controllerProperties.get(x)).toProto());
            }
            protoBytes = ((TrackingConfigurationProtos$TrackingConfigurationInternal)internalProtoBuilder.build()).toByteArray();
        }
        parcel.writeByteArray(protoBytes);
    }

    public synchronized byte[] getLastIpcProto() {
        return this.lastIpcProto;
    }

    private synchronized void setLastIpcProto(byte[] bytes) {
        this.lastIpcProto = bytes;
    }
}
