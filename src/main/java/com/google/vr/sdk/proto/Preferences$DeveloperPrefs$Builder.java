/*
 * Builds Preferences$DeveloperPrefs messages by forwarding every read and write to the message
 * held in instance. Each has and get method reads that message directly. Each set, merge or clear
 * method first calls copyOnWrite and then calls the message's package-private mutator of the same
 * name, which also sets or clears one bit of bitField0_. The twelve fields run from field 1 (bit
 * 0x1) to field 12 (bit 0x800), and every mutator returns this so calls can chain.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Preferences$DeveloperPrefs$Builder extends ProtoBuilder implements Preferences$DeveloperPrefsOrBuilder {
    /**
     * Package-private, so outside code obtains a builder from
     * Preferences$DeveloperPrefs.newBuilder(). The message's dynamicMethod creates builders with
     * this constructor.
     */
    Preferences$DeveloperPrefs$Builder() {
        // Passes the shared default message to ProtoBuilder. That message has bitField0_ at 0, so
        // every has method on it reports false.
        super(Preferences$DeveloperPrefs.DEFAULT_INSTANCE);
    }
    /**
     * Tests bit 0x1 of the message's bitField0_. This tells an explicit false apart from a field
     * never set; getPerformanceMonitoringEnabled returns false in both cases.
     */
    @Override
    public final boolean hasPerformanceMonitoringEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasPerformanceMonitoringEnabled();
    }
    @Override
    public final boolean getPerformanceMonitoringEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getPerformanceMonitoringEnabled();
    }
    /**
     * Stores value and sets bit 0x1, so even false counts as present afterwards.
     */
    public final Preferences$DeveloperPrefs$Builder setPerformanceMonitoringEnabled(boolean value) {
        // Every mutator in this builder calls copyOnWrite before touching instance. Keep that
        // order when adding a mutator.
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setPerformanceMonitoringEnabled(value);
        return this;
    }
    /**
     * Clears bit 0x1 and resets the value to false, so has and get both read as on a fresh
     * builder.
     */
    public final Preferences$DeveloperPrefs$Builder clearPerformanceMonitoringEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearPerformanceMonitoringEnabled();
        return this;
    }
    /**
     * Field 2, bit 0x2. Example: on a fresh builder, setPerformanceHudEnabled(true) followed by
     * setFrameTrackerEnabled(false) leaves bitField0_ at 0x2 | 0x8 = 0xA.
     */
    @Override
    public final boolean hasPerformanceHudEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasPerformanceHudEnabled();
    }
    @Override
    public final boolean getPerformanceHudEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getPerformanceHudEnabled();
    }
    public final Preferences$DeveloperPrefs$Builder setPerformanceHudEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setPerformanceHudEnabled(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearPerformanceHudEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearPerformanceHudEnabled();
        return this;
    }
    /**
     * Field 3, bit 0x4.
     */
    @Override
    public final boolean hasMotophoPatchMode() {
        return ((Preferences$DeveloperPrefs) instance).hasMotophoPatchMode();
    }
    /**
     * Maps the stored number through MotophoPatchMode.forNumber and falls back to DISABLED when
     * that returns null. So any number other than 0 reads as DISABLED, while hasMotophoPatchMode
     * can still be true.
     */
    @Override
    public final Preferences$DeveloperPrefs$MotophoPatchMode getMotophoPatchMode() {
        return ((Preferences$DeveloperPrefs) instance).getMotophoPatchMode();
    }
    /**
     * Stores value.getNumber() and sets bit 0x4. A null value throws NullPointerException inside
     * the message's setter, after copyOnWrite has run.
     */
    public final Preferences$DeveloperPrefs$Builder setMotophoPatchMode(Preferences$DeveloperPrefs$MotophoPatchMode value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setMotophoPatchMode(value);
        return this;
    }
    /**
     * Clears bit 0x4 and resets the stored number to 0.
     */
    public final Preferences$DeveloperPrefs$Builder clearMotophoPatchMode() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearMotophoPatchMode();
        return this;
    }
    /**
     * Field 4, bit 0x8. Its set and clear behave like the other boolean fields.
     */
    @Override
    public final boolean hasFrameTrackerEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasFrameTrackerEnabled();
    }
    @Override
    public final boolean getFrameTrackerEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getFrameTrackerEnabled();
    }
    public final Preferences$DeveloperPrefs$Builder setFrameTrackerEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setFrameTrackerEnabled(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearFrameTrackerEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearFrameTrackerEnabled();
        return this;
    }
    /**
     * Field 5, bit 0x10.
     */
    @Override
    public final boolean hasOpenglKhrDebugEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasOpenglKhrDebugEnabled();
    }
    @Override
    public final boolean getOpenglKhrDebugEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getOpenglKhrDebugEnabled();
    }
    public final Preferences$DeveloperPrefs$Builder setOpenglKhrDebugEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setOpenglKhrDebugEnabled(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearOpenglKhrDebugEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearOpenglKhrDebugEnabled();
        return this;
    }
    /**
     * Field 6, bit 0x20.
     */
    @Override
    public final boolean hasSensorLoggingEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasSensorLoggingEnabled();
    }
    @Override
    public final boolean getSensorLoggingEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getSensorLoggingEnabled();
    }
    public final Preferences$DeveloperPrefs$Builder setSensorLoggingEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setSensorLoggingEnabled(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearSensorLoggingEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearSensorLoggingEnabled();
        return this;
    }
    /**
     * Field 7, bit 0x40.
     */
    @Override
    public final boolean hasDeveloperLoggingEnabled() {
        return ((Preferences$DeveloperPrefs) instance).hasDeveloperLoggingEnabled();
    }
    @Override
    public final boolean getDeveloperLoggingEnabled() {
        return ((Preferences$DeveloperPrefs) instance).getDeveloperLoggingEnabled();
    }
    public final Preferences$DeveloperPrefs$Builder setDeveloperLoggingEnabled(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setDeveloperLoggingEnabled(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearDeveloperLoggingEnabled() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearDeveloperLoggingEnabled();
        return this;
    }
    /**
     * Field 8, bit 0x80.
     */
    @Override
    public final boolean hasAllowArSessionUpdate() {
        return ((Preferences$DeveloperPrefs) instance).hasAllowArSessionUpdate();
    }
    @Override
    public final boolean getAllowArSessionUpdate() {
        return ((Preferences$DeveloperPrefs) instance).getAllowArSessionUpdate();
    }
    public final Preferences$DeveloperPrefs$Builder setAllowArSessionUpdate(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setAllowArSessionUpdate(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearAllowArSessionUpdate() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearAllowArSessionUpdate();
        return this;
    }
    /**
     * Field 9, bit 0x100. This reports presence even when the stored message is itself empty.
     */
    @Override
    public final boolean hasTrackingConfigurationParams() {
        return ((Preferences$DeveloperPrefs) instance).hasTrackingConfigurationParams();
    }
    /**
     * Never returns null. When the field is unset or cleared, the message's getter substitutes
     * Preferences$TrackingConfigurationParams.getDefaultInstance().
     */
    @Override
    public final Preferences$TrackingConfigurationParams getTrackingConfigurationParams() {
        return ((Preferences$DeveloperPrefs) instance).getTrackingConfigurationParams();
    }
    /**
     * A null value throws NullPointerException in the message's setter. Otherwise the given
     * message reference is stored and bit 0x100 is set.
     */
    public final Preferences$DeveloperPrefs$Builder setTrackingConfigurationParams(Preferences$TrackingConfigurationParams value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setTrackingConfigurationParams(value);
        return this;
    }
    /**
     * Stores the result of builderForValue.build() and sets bit 0x100. A null builder throws
     * NullPointerException from that call.
     */
    public final Preferences$DeveloperPrefs$Builder setTrackingConfigurationParams(Preferences$TrackingConfigurationParams$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setTrackingConfigurationParams(builderForValue);
        return this;
    }
    /**
     * If the current field is null or the default instance, value replaces it outright. Otherwise
     * the two are combined through newBuilder(current).mergeFrom(value).buildPartial(). Either way
     * bit 0x100 ends up set, and a null value throws NullPointerException.
     */
    public final Preferences$DeveloperPrefs$Builder mergeTrackingConfigurationParams(Preferences$TrackingConfigurationParams value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).mergeTrackingConfigurationParams(value);
        return this;
    }
    /**
     * Sets the field to null and clears bit 0x100, so getTrackingConfigurationParams then returns
     * the default instance.
     */
    public final Preferences$DeveloperPrefs$Builder clearTrackingConfigurationParams() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearTrackingConfigurationParams();
        return this;
    }
    /**
     * Field 10, bit 0x200. Its set, merge and clear follow the same null and default-instance
     * rules as the tracking configuration field.
     */
    @Override
    public final boolean hasPlayAreaSettings() {
        return ((Preferences$DeveloperPrefs) instance).hasPlayAreaSettings();
    }
    @Override
    public final Preferences$PlayAreaSettings getPlayAreaSettings() {
        return ((Preferences$DeveloperPrefs) instance).getPlayAreaSettings();
    }
    public final Preferences$DeveloperPrefs$Builder setPlayAreaSettings(Preferences$PlayAreaSettings value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setPlayAreaSettings(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder setPlayAreaSettings(Preferences$PlayAreaSettings$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setPlayAreaSettings(builderForValue);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder mergePlayAreaSettings(Preferences$PlayAreaSettings value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).mergePlayAreaSettings(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearPlayAreaSettings() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearPlayAreaSettings();
        return this;
    }
    /**
     * Field 11, bit 0x400. Its getter never returns null, and merging into an unset field stores
     * value unchanged.
     */
    @Override
    public final boolean hasSafetyCylinderParams() {
        return ((Preferences$DeveloperPrefs) instance).hasSafetyCylinderParams();
    }
    @Override
    public final Preferences$SafetyCylinderParams getSafetyCylinderParams() {
        return ((Preferences$DeveloperPrefs) instance).getSafetyCylinderParams();
    }
    public final Preferences$DeveloperPrefs$Builder setSafetyCylinderParams(Preferences$SafetyCylinderParams value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setSafetyCylinderParams(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder setSafetyCylinderParams(Preferences$SafetyCylinderParams$Builder builderForValue) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setSafetyCylinderParams(builderForValue);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder mergeSafetyCylinderParams(Preferences$SafetyCylinderParams value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).mergeSafetyCylinderParams(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearSafetyCylinderParams() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearSafetyCylinderParams();
        return this;
    }
    /**
     * Field 12, bit 0x800, the highest bit in use.
     */
    @Override
    public final boolean hasPerformanceLoggingActivated() {
        return ((Preferences$DeveloperPrefs) instance).hasPerformanceLoggingActivated();
    }
    @Override
    public final boolean getPerformanceLoggingActivated() {
        return ((Preferences$DeveloperPrefs) instance).getPerformanceLoggingActivated();
    }
    public final Preferences$DeveloperPrefs$Builder setPerformanceLoggingActivated(boolean value) {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).setPerformanceLoggingActivated(value);
        return this;
    }
    public final Preferences$DeveloperPrefs$Builder clearPerformanceLoggingActivated() {
        copyOnWrite();
        ((Preferences$DeveloperPrefs) instance).clearPerformanceLoggingActivated();
        return this;
    }
}
