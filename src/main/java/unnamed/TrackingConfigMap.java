/*
 * Key-value configuration store in which every value is an array: primitive arrays, String[] or
 * byte[], with single ints and strings kept as one-element arrays. It converts to and from the
 * ConfigurationMap protobuf message, whose per-type maps (int, long, float, double, string, bool,
 * bytes) become array values keyed by name. equals, hashCode and toString compare or print arrays
 * by content rather than by reference. Typed getters fall back to a default or -1 when a key is
 * missing, holds another array type or has the wrong length.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.vr.sdk.proto.TrackingConfigurationProtos$BoolEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$BoolEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$BytesEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$BytesEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$ConfigurationMap;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$ConfigurationMap$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$DoubleEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$DoubleEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$FloatEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$FloatEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$IntEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$IntEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$LongEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$LongEntry$Builder;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$StringEntry;
import com.google.vr.sdk.proto.TrackingConfigurationProtos$StringEntry$Builder;

import java.util.Map;
import java.util.Set;

public final class TrackingConfigMap
{
    /**
     * Maps String keys to array values; the copy constructor and toStringWithIndent cast any value
     * that is not a primitive array to Object[], so a non-array value would throw
     * ClassCastException there.
     */
    private final ArrayMap values = new ArrayMap<>();

    public TrackingConfigMap()
    {
    }

    /**
     * Same as calling loadProto on an empty map; throws IllegalStateException if a key appears
     * under two value types.
     */
    public TrackingConfigMap(final TrackingConfigurationProtos$ConfigurationMap map) {
        this.loadProto(map);
    }

    /**
     * Gives the copy its own arrays, so writing into an array of one map never changes the other;
     * Object[] copies are shallow, so String elements are shared.
     */
    public TrackingConfigMap(final TrackingConfigMap trackingConfigMap) {
        this.values.clear();
        this.values.ensureCapacity(trackingConfigMap.size());
        // Iterates the source's entries directly, so the copy holds the same keys with a fresh
        // array per value.
        for (Map.Entry entry : (Set<Map.Entry>) trackingConfigMap.values.entrySet())
        {
            final Object value = entry.getValue();
            // A null value stays null rather than being copied.
            if (value == null)
            {
                this.values.put(entry.getKey(), null);
            }
            else
            {
                Object copy;
                if (value instanceof int[])
                {
                    final int[] array = (int[])value;
                    // copyOf with the full length yields a new array with equal contents.
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof byte[])
                {
                    final byte[] array = (byte[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof float[])
                {
                    final float[] array = (float[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof double[])
                {
                    final double[] array = (double[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof char[])
                {
                    final char[] array = (char[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof boolean[])
                {
                    final boolean[] array = (boolean[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof long[])
                {
                    final long[] array = (long[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else if (value instanceof short[])
                {
                    final short[] array = (short[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                else
                {
                    // Every remaining value, such as String[], is copied through Object[]; a
                    // non-array value would fail this cast.
                    final Object[] array = (Object[])value;
                    copy = java.util.Arrays.copyOf(array, array.length);
                }
                this.values.put(entry.getKey(), copy);
            }
        }
    }

    public final boolean sameValuesAs(final TrackingConfigMap trackingConfigMap) {
        // Checks in one direction only: every key of the other map must exist here with an equal
        // value, while extra keys in this map are ignored; equals adds the size check that makes
        // it two-way.
        for (final String key : (Set<String>) trackingConfigMap.keys()) {
            // A key missing here fails at once, even when the other side stores null for it.
            if (!this.values.containsKey(key)) {
                return false;
            }
            final Object otherValue = trackingConfigMap.getValue(key);
            final Object ownValue = this.getValue(key);
            // The same reference, including both being null, counts as equal without further
            // checks.
            if (otherValue == ownValue) {
                continue;
            }
            if (otherValue == null) {
                return false;
            }
            if (ownValue == null) {
                return false;
            }
            // The own value's class must be the other's class or a subclass of it, so an int[]
            // against a long[] returns false here.
            if (!otherValue.getClass().isAssignableFrom(ownValue.getClass())) {
                return false;
            }
            if (otherValue.getClass().isArray()) {
                // Arrays compare element by element; float[] and double[] compare bit patterns, so
                // NaN matches NaN but 0.0 and -0.0 differ.
                if (otherValue instanceof int[] && java.util.Arrays.equals((int[])otherValue, (int[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof long[] && java.util.Arrays.equals((long[])otherValue, (long[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof float[] && java.util.Arrays.equals((float[])otherValue, (float[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof double[] && java.util.Arrays.equals((double[])otherValue, (double[])ownValue)) {
                    continue;
                }
                // byte[] also compares by content, so two maps loaded from the same bytes entry
                // match.
                if (otherValue instanceof byte[] && java.util.Arrays.equals((byte[])otherValue, (byte[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof short[] && java.util.Arrays.equals((short[])otherValue, (short[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof char[] && java.util.Arrays.equals((char[])otherValue, (char[])ownValue)) {
                    continue;
                }
                if (otherValue instanceof boolean[] && java.util.Arrays.equals((boolean[])otherValue, (boolean[])ownValue)) {
                    continue;
                }
                // String[] uses deepEquals; any array type not listed above, such as a plain
                // Object[], falls through to false even with equal contents.
                if (otherValue instanceof String[] && java.util.Arrays.deepEquals((Object[])otherValue, (Object[])ownValue)) {
                    continue;
                }
                return false;
            }
            // Non-array values fall back to their own equals.
            if (otherValue.equals(ownValue)) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        // With equal sizes and every key of o found here, both maps have the same key set, so the
        // one-way sameValuesAs check becomes symmetric.
        return this == o || (o instanceof TrackingConfigMap && this.size() == ((TrackingConfigMap)o).size() && this.sameValuesAs((TrackingConfigMap)o));
    }

    /**
     * Returns the stored array itself, not a copy, or null for a missing key or a stored null.
     */
    public final Object getValue(final String key) {
        return this.values.get(key);
    }

    public final TrackingConfigurationProtos$ConfigurationMap toProto() {
        // A new message is built on each call, and this map is left unchanged.
        final TrackingConfigurationProtos$ConfigurationMap$Builder builder = TrackingConfigurationProtos$ConfigurationMap.newBuilder();
        final TrackingConfigurationProtos$IntEntry$Builder intEntryBuilder = TrackingConfigurationProtos$IntEntry.newBuilder();
        final TrackingConfigurationProtos$LongEntry$Builder longEntryBuilder = TrackingConfigurationProtos$LongEntry.newBuilder();
        final TrackingConfigurationProtos$FloatEntry$Builder floatEntryBuilder = TrackingConfigurationProtos$FloatEntry.newBuilder();
        final TrackingConfigurationProtos$DoubleEntry$Builder doubleEntryBuilder = TrackingConfigurationProtos$DoubleEntry.newBuilder();
        final TrackingConfigurationProtos$StringEntry$Builder stringEntryBuilder = TrackingConfigurationProtos$StringEntry.newBuilder();
        final TrackingConfigurationProtos$BoolEntry$Builder boolEntryBuilder = TrackingConfigurationProtos$BoolEntry.newBuilder();
        final TrackingConfigurationProtos$BytesEntry$Builder bytesEntryBuilder = TrackingConfigurationProtos$BytesEntry.newBuilder();
        // Each type keeps one reusable builder that is cleared before every key, so values from
        // the previous key of that type never leak into the next entry; build() snapshots the
        // builder's state at that moment.
        for (final Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            final String key = (String)entry.getKey();
            final Object value = entry.getValue();
            // Only int[], long[], float[], double[], String[], boolean[] and byte[] map to proto
            // fields; char[], short[], other arrays and null reach the throw below.
            if (value instanceof int[]) {
                final int[] array = (int[])value;
                intEntryBuilder.clear();
                int i = 0;
                // Values are added in array order, so the proto keeps the element order that the
                // element-wise comparisons rely on.
                while (i < array.length) {
                    intEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putIntValues(key, intEntryBuilder.build());
            }
            else if (value instanceof long[]) {
                final long[] array = (long[])value;
                longEntryBuilder.clear();
                int i = 0;
                while (i < array.length) {
                    longEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putLongValues(key, longEntryBuilder.build());
            }
            else if (value instanceof float[]) {
                final float[] array = (float[])value;
                floatEntryBuilder.clear();
                int i = 0;
                while (i < array.length) {
                    floatEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putFloatValues(key, floatEntryBuilder.build());
            }
            else if (value instanceof double[]) {
                final double[] array = (double[])value;
                doubleEntryBuilder.clear();
                int i = 0;
                while (i < array.length) {
                    doubleEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putDoubleValues(key, doubleEntryBuilder.build());
            }
            else if (value instanceof String[]) {
                final String[] array = (String[])value;
                stringEntryBuilder.clear();
                int i = 0;
                while (i < array.length) {
                    stringEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putStringValues(key, stringEntryBuilder.build());
            }
            else if (value instanceof boolean[]) {
                final boolean[] array = (boolean[])value;
                boolEntryBuilder.clear();
                int i = 0;
                while (i < array.length) {
                    boolEntryBuilder.addValue(array[i]);
                    ++i;
                }
                builder.putBoolValues(key, boolEntryBuilder.build());
            }
            else {
                // For example, a null value ends here with the message "Invalid type in
                // ConfigurationMap: null".
                if (!(value instanceof byte[])) {
                    final StringBuilder sb = new StringBuilder(34 + String.valueOf(value).length());
                    sb.append("Invalid type in ConfigurationMap: ");
                    sb.append(String.valueOf(value));
                    throw new IllegalStateException(sb.toString());
                }
                final byte[] array = (byte[])value;
                bytesEntryBuilder.clear();
                // A byte[] is stored as a single value through setValue, unlike the repeated
                // addValue calls for the other types.
                bytesEntryBuilder.setValue(ByteString.copyFrom(array));
                builder.putByteValues(key, bytesEntryBuilder.build());
            }
        }
        return (TrackingConfigurationProtos$ConfigurationMap)builder.build();
    }

    public final int getInt(final String key) {
        // getTypedValue returns null for a missing key or a wrong type, and that null then fails
        // the check below.
        final int[] array = (int[])this.getTypedValue(key, (Class)int[].class);
        int value;
        // A single-element int[] yields its element; a missing key, another type or any other
        // length yields -1, which cannot be told apart from a stored -1.
        if (array != null && array.length == 1) {
            value = array[0];
        }
        else {
            value = -1;
        }
        return value;
    }

    /**
     * Like getInt, but falls back to the caller's defaultValue when the key is missing, not a
     * String[], or not exactly one element long.
     */
    public final String getString(final String key, final String defaultValue) {
        // A wrong type also logs a warning through getTypedValue before the default is returned.
        final String[] array = (String[])this.getTypedValue(key, (Class)String[].class);
        if (array != null && array.length == 1) {
            return array[0];
        }
        return defaultValue;
    }

    @Override
    public final int hashCode() {
        // Folds each key and its value hash as hash = 31 * (17 * hash + key hash) + value hash,
        // starting at 3; e.g. one key "a" (hash 97) holding null gives 31 * (51 + 97) + 3 = 4591,
        // and an empty map gives 3.
        int hash = 3;
        for (final String key : (Set<String>) this.keys()) {
            final int accumulator = 17 * hash + key.hashCode();
            final Object value = this.values.get(key);
            int valueHash = 3;
            hash = 31 * accumulator;
            if (value != null) {
                // Arrays hash by content, matching the content comparison in sameValuesAs.
                if (value.getClass().isArray()) {
                    if (value instanceof int[]) {
                        valueHash = java.util.Arrays.hashCode((int[])value);
                    }
                    else if (value instanceof byte[]) {
                        valueHash = java.util.Arrays.hashCode((byte[])value);
                    }
                    else if (value instanceof float[]) {
                        valueHash = java.util.Arrays.hashCode((float[])value);
                    }
                    else if (value instanceof double[]) {
                        valueHash = java.util.Arrays.hashCode((double[])value);
                    }
                    else if (value instanceof char[]) {
                        valueHash = java.util.Arrays.hashCode((char[])value);
                    }
                    else if (value instanceof boolean[]) {
                        valueHash = java.util.Arrays.hashCode((boolean[])value);
                    }
                    else if (value instanceof long[]) {
                        valueHash = java.util.Arrays.hashCode((long[])value);
                    }
                    else if (value instanceof short[]) {
                        valueHash = java.util.Arrays.hashCode((short[])value);
                    }
                    else {
                        // Object arrays such as String[] hash deeply, matching the deepEquals
                        // check used for String[].
                        valueHash = java.util.Arrays.deepHashCode((Object[])value);
                    }
                }
                else {
                    // Non-array values use their own hashCode, mirroring the equals fallback in
                    // sameValuesAs.
                    valueHash = value.hashCode();
                }
            }
            hash += valueHash;
        }
        return hash;
    }

    public final Set keys() {
        return this.values.keySet();
    }

    /**
     * Stored as a one-element int[], the shape getInt requires.
     */
    public final void setInt(final String key, final int value) {
        this.setIntArray(key, new int[] { value });
    }

    public final void setIntArray(final String key, final int[] array) {
        // The caller's array is stored as is, so later writes to it change this map's value too.
        this.values.put(key, array);
    }

    public final void setString(final String key, final String value) {
        // Wrapped in a one-element array so that getString can read it back.
        final String[] array = { value };
        this.values.put(key, array);
    }

    /**
     * Counts keys, including keys that hold null.
     */
    public final int size() {
        return this.values.size();
    }

    @Override
    public final String toString() {
        // Equivalent to toStringWithIndent with no indent, giving the bracketed multi-line form.
        return this.toStringWithIndent("");
    }

    /**
     * Every line starts with indent. Example with indent "" and key "a" holding int[]{1, 2}:
     * "[\n  a=[1, 2],\n]".
     */
    public final String toStringWithIndent(final String indent) {
        final StringBuilder sb = new StringBuilder();
        sb.append(indent);
        sb.append("[\n");
        for (final Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            final String key = (String) entry.getKey();
            final Object value = entry.getValue();
            String formatted = null;
            // The labeled block lets each matched primitive type break out before the deepToString
            // fallback at its end.
            formatValue:
            {
                if (value instanceof int[]) {
                    formatted = java.util.Arrays.toString((int[])value);
                }
                else {
                    if (value instanceof byte[]) {
                        formatted = java.util.Arrays.toString((byte[])value);
                        break formatValue;
                    }
                    if (value instanceof float[]) {
                        formatted = java.util.Arrays.toString((float[])value);
                        break formatValue;
                    }
                    if (value instanceof double[]) {
                        formatted = java.util.Arrays.toString((double[])value);
                        break formatValue;
                    }
                    if (value instanceof char[]) {
                        formatted = java.util.Arrays.toString((char[])value);
                        break formatValue;
                    }
                    if (value instanceof boolean[]) {
                        formatted = java.util.Arrays.toString((boolean[])value);
                        break formatValue;
                    }
                    if (value instanceof long[]) {
                        formatted = java.util.Arrays.toString((long[])value);
                        break formatValue;
                    }
                    if (value instanceof short[]) {
                        formatted = java.util.Arrays.toString((short[])value);
                        break formatValue;
                    }
                    // String[] and other object arrays print through deepToString; a null value
                    // also lands here and prints as null.
                    formatted = java.util.Arrays.deepToString((Object[])value);
                }
            }
            // Each entry line is indented two spaces deeper than the brackets and ends with a
            // comma, including the last line.
            sb.append(indent);
            sb.append("  ");
            sb.append(key);
            sb.append("=");
            sb.append(formatted);
            sb.append(",\n");
        }
        sb.append(indent);
        sb.append("]");
        return sb.toString();
    }

    public final void loadProto(final TrackingConfigurationProtos$ConfigurationMap configurationMap) {
        // Clearing first means the result holds only the message's entries, even if this map was
        // filled before.
        this.values.clear();
        final Map intValues = configurationMap.getIntValuesMap();
        final Map longValues = configurationMap.getLongValuesMap();
        final Map floatValues = configurationMap.getFloatValuesMap();
        final Map doubleValues = configurationMap.getDoubleValuesMap();
        final Map stringValues = configurationMap.getStringValuesMap();
        final Map boolValues = configurationMap.getBoolValuesMap();
        final Map byteValues = configurationMap.getByteValuesMap();
        // The sum of the seven type map sizes equals the final size whenever no key repeats across
        // types.
        this.values.ensureCapacity(intValues.size() + longValues.size() + floatValues.size() + doubleValues.size() + stringValues.size() + boolValues.size() + byteValues.size());
        // Int entries are loaded first, so an int key is never the one reported as a duplicate;
        // the clash is raised by whichever later type repeats the key.
        for (final Map.Entry entry : (Set<Map.Entry>) intValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$IntEntry intEntry = (TrackingConfigurationProtos$IntEntry)entry.getValue();
            final int[] array = new int[intEntry.getValueCount()];
            // Each proto entry's repeated values are copied into a fresh array of matching length;
            // an entry with no values becomes an empty array, for which getInt returns -1.
            for (int i = 0; i < array.length; ++i) {
                array[i] = intEntry.getValue(i);
            }
            // put returns the previous value, which is non-null only when the same key already
            // came from an earlier type map; the map is then left holding the entries loaded so
            // far.
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        // Long values land as long[]; getInt does not read them, since only int[] passes its type
        // check.
        for (final Map.Entry entry : (Set<Map.Entry>) longValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$LongEntry longEntry = (TrackingConfigurationProtos$LongEntry)entry.getValue();
            final long[] array = new long[longEntry.getValueCount()];
            for (int i = 0; i < array.length; ++i) {
                array[i] = longEntry.getValue(i);
            }
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) floatValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$FloatEntry floatEntry = (TrackingConfigurationProtos$FloatEntry)entry.getValue();
            final float[] array = new float[floatEntry.getValueCount()];
            for (int i = 0; i < array.length; ++i) {
                array[i] = floatEntry.getValue(i);
            }
            // For example, a key present in both the int and the float maps is stored as int[]
            // first and throws here.
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) doubleValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$DoubleEntry doubleEntry = (TrackingConfigurationProtos$DoubleEntry)entry.getValue();
            final double[] array = new double[doubleEntry.getValueCount()];
            for (int i = 0; i < array.length; ++i) {
                array[i] = doubleEntry.getValue(i);
            }
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) stringValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$StringEntry stringEntry = (TrackingConfigurationProtos$StringEntry)entry.getValue();
            final String[] array = new String[stringEntry.getValueCount()];
            for (int i = 0; i < array.length; ++i) {
                array[i] = stringEntry.getValue(i);
            }
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        // Bool entries land as boolean[], which toProto sends back to the bool map.
        for (final Map.Entry entry : (Set<Map.Entry>) boolValues.entrySet()) {
            final String key = (String)entry.getKey();
            final TrackingConfigurationProtos$BoolEntry boolEntry = (TrackingConfigurationProtos$BoolEntry)entry.getValue();
            final boolean[] array = new boolean[boolEntry.getValueCount()];
            for (int i = 0; i < array.length; ++i) {
                array[i] = boolEntry.getValue(i);
            }
            if (this.values.put(key, array) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
        for (final Map.Entry entry : (Set<Map.Entry>) byteValues.entrySet()) {
            final String key = (String)entry.getKey();
            // Each bytes entry holds a single value whose whole content becomes the stored byte[].
            if (this.values.put(key, ((TrackingConfigurationProtos$BytesEntry)entry.getValue()).getValue().toByteArray()) != null) {
                final StringBuilder sb = new StringBuilder(54);
                sb.append("Duplicate proto keys with different value types for ");
                sb.append(key);
                throw new IllegalStateException(sb.toString());
            }
        }
    }

    private final Object getTypedValue(final String key, final Class clazz) {
        final Object value = this.values.get(key);
        // A missing key or a stored null returns null silently; a value of another type is logged
        // as a warning under the ConfigurationMap tag and also returns null.
        if (value != null) {
            if (clazz.isInstance(value)) {
                return value;
            }
            String message;
            // The message names the key, so the log shows which entry held the wrong type.
            if (key.length() != 0) {
                message = "Incorrect type for ".concat(key);
            }
            else {
                message = new String("Incorrect type for ");
            }
            android.util.Log.w("ConfigurationMap", message);
        }
        return null;
    }
}
