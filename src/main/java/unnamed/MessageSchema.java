/*
 * Turns a message's info string and objects into one FieldInfo per field, holding reflective Field
 * handles, the field's kind, base type and presence bit, then uses that table for every
 * wire-format task. writeTo walks the fields in ascending number order, while mergeFrom reads
 * tags, finds each field by number in byNumber and keeps anything unknown or mismatched as raw
 * bytes appended to the message's unknownFields. merge, makeImmutable, fieldsEqual and
 * fieldsHashCode walk the same table. Frozen lists and maps are swapped for mutable copies before
 * they are written, and a nested message is rebuilt as a new instance rather than changed in
 * place.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A lite message's field layout, read from the info string and objects that the message hands to
 * newMessageInfo, and the wire format work done from it.
 *
 * <p>The info string is a list of numbers, one char each (chars from 0xD800 up carry 13 bits and
 * continue in the next char): flags (bit 0: fields have presence bits), field count, then, when
 * there are fields, oneof count, presence-bit word count, lowest and highest field number, entry
 * count, map count, repeated count, required count; then per field its number, its type (low
 * byte; 0x200 asks for strict UTF-8) and, for a oneof member its oneof's index, for a singular
 * field with presence its bit index. Types 0..17 are singular (double, float, int64, uint64,
 * int32, fixed64, fixed32, bool, string, message, bytes, uint32, enum, sfixed32, sfixed64,
 * sint32, sint64, group), 18..34 repeated, 35..48 packed (no string, message or bytes), 49
 * repeated group, 50 map, 51..68 oneof members. The objects name, in order, each oneof's value
 * and case fields, the presence-bit words, then each field (oneof members take none) followed by
 * the element class of a repeated message, the entry of a map, or (with presence bits) the
 * verifier of an enum; a oneof message member takes only its class.
 */
final class MessageSchema {
    /**
     * How a field is stored: SINGULAR holds one value, LIST and PACKED a ProtobufList, MAP a
     * MapFieldLite, and a ONEOF member shares its value field with the other members and is told
     * apart by the case field.
     */
    private static final int SINGULAR = 0;
    private static final int LIST = 1;
    private static final int PACKED = 2;
    private static final int MAP = 3;
    private static final int ONEOF = 4;

    /**
     * One field's layout. base is the singular type number 0..17 that the value or each element
     * uses, whatever the kind; hasBitMask picks the field's single bit in the int word that
     * hasBitsField names.
     */
    private static final class FieldInfo {
        int number;
        int base;
        int kind;
        boolean checkUtf8;
        Field field;
        Field caseField;
        Field hasBitsField;
        int hasBitMask;
        Class<?> messageClass;
        EnumVerifier verifier;
        MapEntryLite<?, ?> mapEntry;
    }

    /**
     * Sorted by field number once the constructor ends, so writeTo emits fields in ascending
     * number order.
     */
    private final FieldInfo[] fields;
    /**
     * Filled before the sort, which only reorders the same FieldInfo objects, so both views stay
     * in step.
     */
    private final Map<Integer, FieldInfo> byNumber = new HashMap<>();

    MessageSchema(Class<?> type, String info, Object[] objects) {
        int[] values = decode(info);
        // p is the cursor into the decoded numbers and o, below, the cursor into objects; each
        // branch must advance them in exactly the order the message laid them out, or every later
        // read and cast lands on the wrong entry.
        int p = 0;
        boolean hasPresenceBits = (values[p++] & 1) != 0;
        int fieldCount = values[p++];
        fields = new FieldInfo[fieldCount];
        // A message without fields has no further header, so reading stops after the count.
        if (fieldCount == 0) {
            return;
        }
        int oneofCount = values[p++];
        int hasBitsCount = values[p++];
        // Skips the six header numbers this class does not use: lowest and highest field number,
        // entry count, map count, repeated count and required count.
        p += 6;
        int o = 0;
        Field[] oneofValues = new Field[oneofCount];
        Field[] oneofCases = new Field[oneofCount];
        for (int i = 0; i < oneofCount; i++) {
            oneofValues[i] = field(type, (String) objects[o++]);
            oneofCases[i] = field(type, (String) objects[o++]);
        }
        Field[] hasBits = new Field[hasBitsCount];
        for (int i = 0; i < hasBitsCount; i++) {
            hasBits[i] = field(type, (String) objects[o++]);
        }
        for (int i = 0; i < fieldCount; i++) {
            FieldInfo f = new FieldInfo();
            f.number = values[p++];
            int typeAndFlags = values[p++];
            int t = typeAndFlags & 0xFF;
            f.checkUtf8 = (typeAndFlags & 0x200) != 0;
            // Oneof member: the next number is the oneof index that picks the shared value and
            // case fields. Example: type 60 gives base 60 - 51 = 9, a message member, which then
            // takes its class from objects.
            if (t >= 51) {
                f.kind = ONEOF;
                f.base = t - 51;
                int index = values[p++];
                f.field = oneofValues[index];
                f.caseField = oneofCases[index];
                if (f.base == 9 || f.base == 17) {
                    f.messageClass = (Class<?>) objects[o++];
                } else if (f.base == 12 && hasPresenceBits) {
                    // With presence bits, an enum oneof member also takes its verifier.
                    f.verifier = (EnumVerifier) objects[o++];
                }
            } else {
                // Every field outside a oneof names its own Java field in objects before any extra
                // object it takes.
                f.field = field(type, (String) objects[o++]);
                if (t == 50) {
                    f.kind = MAP;
                    f.mapEntry = (MapEntryLite<?, ?>) objects[o++];
                } else if (t >= 18) {
                    if (t >= 35 && t <= 48) {
                        f.kind = PACKED;
                        // Packed types 35..42 map to bases 0..7 and 43..48 to 11..16, skipping
                        // string, message and bytes; for example 43 gives 11 (uint32) and 48 gives
                        // 16 (sint64).
                        f.base = t - 35 <= 7 ? t - 35 : t - 32;
                    } else {
                        f.kind = LIST;
                        // Type 49, the repeated group, maps to base 17; 18..34 map to 0..16, so 27
                        // gives 9 (message).
                        f.base = t == 49 ? 17 : t - 18;
                    }
                    if (f.base == 9 || f.base == 17) {
                        f.messageClass = (Class<?>) objects[o++];
                    } else if (f.base == 12 && hasPresenceBits) {
                        f.verifier = (EnumVerifier) objects[o++];
                    }
                } else {
                    f.kind = SINGULAR;
                    f.base = t;
                    if (hasPresenceBits) {
                        // The bit index splits into a word and a bit: index 37 selects hasBits[1]
                        // with mask 1 << 5.
                        int bit = values[p++];
                        f.hasBitsField = hasBits[bit / 32];
                        f.hasBitMask = 1 << (bit % 32);
                        // A singular enum takes a verifier only when presence bits are on; without
                        // them the verifier stays null and any number is stored.
                        if (t == 12) {
                            f.verifier = (EnumVerifier) objects[o++];
                        }
                    }
                    // A singular message or group class comes from the Java field's declared type,
                    // so it takes no entry in objects.
                    if (t == 9 || t == 17) {
                        f.messageClass = f.field.getType();
                    }
                }
            }
            fields[i] = f;
            byNumber.put(f.number, f);
        }
        Arrays.sort(fields, Comparator.comparingInt(f -> f.number));
    }

    /**
     * Each char is one number, except that a char at or above 0xD800 gives its low 13 bits and
     * continues into the next char, and the first char below 0xD800 ends the chain with the
     * highest bits. Example: chars 0xE001, 0x0002 give 1 | 2 << 13 = 16385.
     */
    private static int[] decode(String info) {
        // There are never more numbers than chars, so the array is sized to the string and trimmed
        // to count at the end.
        int[] values = new int[info.length()];
        int count = 0;
        for (int i = 0; i < info.length(); ) {
            int value = info.charAt(i++);
            if (value >= 0xD800) {
                value &= 0x1FFF;
                int shift = 13;
                int next;
                while ((next = info.charAt(i++)) >= 0xD800) {
                    value |= (next & 0x1FFF) << shift;
                    shift += 13;
                }
                value |= next << shift;
            }
            values[count++] = value;
        }
        return Arrays.copyOf(values, count);
    }

    /**
     * Looks up a declared, possibly private, field and opens it for reflection; a name the class
     * lacks means the info and the class disagree, and construction fails with the field and class
     * named.
     */
    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("Field " + name + " not found in " + type.getName(), e);
        }
    }

    /**
     * Reflection errors become unchecked so callers need no try blocks; field() has already made
     * the field accessible.
     */
    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maps a base type to its wire type: 1 for 64-bit fixed (double, fixed64, sfixed64), 5 for
     * 32-bit fixed (float, fixed32, sfixed32), 2 for length-delimited (string, message, bytes), 3
     * for a group start, and 0 (varint) for every other base.
     */
    private static int wireType(int base) {
        switch (base) {
            case 0:
            case 5:
            case 14:
                return 1;
            case 1:
            case 6:
            case 13:
                return 5;
            case 8:
            case 9:
            case 10:
                return 2;
            case 17:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * A oneof member is present only while the case field holds its own number; a list or map when
     * not empty; a singular field by its presence bit if it has one, otherwise by holding a
     * non-default value.
     */
    private boolean isPresent(FieldInfo f, Object message) {
        switch (f.kind) {
            case ONEOF:
                return (Integer) get(f.caseField, message) == f.number;
            case LIST:
            case PACKED:
                return !((List<?>) get(f.field, message)).isEmpty();
            case MAP:
                return !((Map<?, ?>) get(f.field, message)).isEmpty();
            default:
                if (f.hasBitsField != null) {
                    return ((Integer) get(f.hasBitsField, message) & f.hasBitMask) != 0;
                }
                // Without presence bits, a field set to its default (0, false, empty) counts as
                // absent, so it is neither written nor compared.
                return !isDefault(f.base, get(f.field, message));
        }
    }

    /**
     * Floating values are compared by raw bits, so -0.0 is not default and is written; messages
     * and groups count as default only when null.
     */
    private static boolean isDefault(int base, Object value) {
        if (value == null) {
            return true;
        }
        switch (base) {
            case 0:
                return Double.doubleToRawLongBits((Double) value) == 0;
            case 1:
                return Float.floatToRawIntBits((Float) value) == 0;
            case 7:
                return !(Boolean) value;
            case 8:
                return ((String) value).isEmpty();
            case 10:
                return ((ByteString) value).isEmpty();
            case 9:
            case 17:
                return false;
            default:
                // Every remaining base holds a boxed Integer or Long, where only zero is default.
                return ((Number) value).longValue() == 0;
        }
    }

    // Serializing.

    void writeTo(GeneratedMessageLite message, ByteArrayOutputStream out) {
        // Fields go out in ascending number order because of the constructor's sort, and the kept
        // unknown bytes follow them at the end.
        for (FieldInfo f : fields) {
            if (!isPresent(f, message)) {
                continue;
            }
            Object value = get(f.field, message);
            switch (f.kind) {
                case LIST:
                    // Unpacked repeated fields write one tag per element.
                    for (Object element : (List<?>) value) {
                        writeField(out, f.number, f.base, element);
                    }
                    break;
                case PACKED:
                    // Packed elements are written without tags into a scratch buffer first,
                    // because the length prefix has to come before them; then one wire-type-2 tag
                    // and the length-prefixed bytes follow.
                    ByteArrayOutputStream packed = new ByteArrayOutputStream();
                    for (Object element : (List<?>) value) {
                        writeValue(packed, f.base, element);
                    }
                    WireWriter.writeTag(out, f.number, 2);
                    WireWriter.writeBytes(out, packed.toByteArray());
                    break;
                case MAP:
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        // Each map entry becomes its own length-delimited record, key as field 1
                        // and value as field 2, using each FieldType's typeNumber as the base; key
                        // and value are written even when they hold defaults.
                        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
                        writeField(encoded, 1, f.mapEntry.keyType.typeNumber, entry.getKey());
                        writeField(encoded, 2, f.mapEntry.valueType.typeNumber, entry.getValue());
                        WireWriter.writeTag(out, f.number, 2);
                        WireWriter.writeBytes(out, encoded.toByteArray());
                    }
                    break;
                default:
                    writeField(out, f.number, f.base, value);
            }
        }
        // Unknown bytes kept from parsing or merging are copied as they are.
        out.write(message.unknownFields, 0, message.unknownFields.length);
    }

    private static void writeField(ByteArrayOutputStream out, int number, int base, Object value) {
        WireWriter.writeTag(out, number, wireType(base));
        writeValue(out, base, value);
    }

    private static void writeValue(ByteArrayOutputStream out, int base, Object value) {
        switch (base) {
            case 0:
                WireWriter.writeFixed64(out, Double.doubleToRawLongBits((Double) value));
                break;
            case 1:
                WireWriter.writeFixed32(out, Float.floatToRawIntBits((Float) value));
                break;
            case 2:
            case 3:
                WireWriter.writeVarint(out, (Long) value);
                break;
            case 4:
            case 12:
                // int32 and enum values are widened with sign extension, so -1 is written as the
                // 64-bit value with all bits set.
                WireWriter.writeVarint(out, (long) (Integer) value);
                break;
            case 11:
                // uint32 is masked to its unsigned 32-bit value, so the int -1 goes out as
                // 4294967295.
                WireWriter.writeVarint(out, (Integer) value & 0xFFFFFFFFL);
                break;
            case 5:
            case 14:
                WireWriter.writeFixed64(out, (Long) value);
                break;
            case 6:
            case 13:
                WireWriter.writeFixed32(out, (Integer) value);
                break;
            case 7:
                WireWriter.writeVarint(out, (Boolean) value ? 1 : 0);
                break;
            case 8:
                WireWriter.writeString(out, (String) value);
                break;
            case 9:
                WireWriter.writeBytes(out, ((GeneratedMessageLite) value).toByteArray());
                break;
            case 10:
                WireWriter.writeBytes(out, ((ByteString) value).internalBytes());
                break;
            case 15:
                int n = (Integer) value;
                // ZigZag turns small magnitudes of either sign into small numbers: 0 gives 0, -1
                // gives 1, 1 gives 2, -2 gives 3; the mask keeps the 32-bit result from being
                // sign-extended.
                WireWriter.writeVarint(out, ((n << 1) ^ (n >> 31)) & 0xFFFFFFFFL);
                break;
            case 16:
                long l = (Long) value;
                // The 64-bit ZigZag, needing no mask since the varint takes all 64 bits.
                WireWriter.writeVarint(out, (l << 1) ^ (l >> 63));
                break;
            default:
                // Base 17 (group) lands here, so writing a message with a present group field
                // throws.
                throw new UnsupportedOperationException("Groups are not supported");
        }
    }

    // Parsing.

    void mergeFrom(GeneratedMessageLite message, CodedInputStream input) {
        // Unknown and mismatched fields collect here and are appended to the message once, after
        // the loop.
        ByteArrayOutputStream unknown = new ByteArrayOutputStream();
        int tag;
        // A tag of 0 ends the input; the field number sits above the three wire-type bits, so tag
        // 18 is field 2 with wire type 2.
        while ((tag = input.readTag()) != 0) {
            FieldInfo f = byNumber.get(tag >>> 3);
            if (f == null || !readField(message, f, tag & 7, input, unknown)) {
                // An end-group tag at this level has no group to close, and groups are not read,
                // so the parse fails instead of skipping it.
                if ((tag & 7) == 4) {
                    throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
                }
                // The bytes skipField returns are kept unchanged so writeTo can emit them again.
                byte[] raw = input.skipField(tag);
                unknown.write(raw, 0, raw.length);
            }
        }
        if (unknown.size() > 0) {
            // Appended after unknown bytes already held, so repeated merges accumulate them.
            message.unknownFields = concat(message.unknownFields, unknown.toByteArray());
        }
    }

    /**
     * Returns a new array holding first followed by second; neither input is changed.
     */
    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Only numeric scalar types may arrive packed; strings, messages, bytes and groups always come
     * one per tag.
     */
    private static boolean packable(int base) {
        return base != 8 && base != 9 && base != 10 && base != 17;
    }

    /** Reads one occurrence of a known field; false when its wire type does not fit the field. */
    private boolean readField(GeneratedMessageLite message, FieldInfo f, int wireType, CodedInputStream input,
            ByteArrayOutputStream unknown) {
        switch (f.kind) {
            case LIST:
            case PACKED: {
                // A repeated scalar field accepts both encodings whichever way it was declared: a
                // length-delimited run of packed values, or one tagged element.
                if (wireType == 2 && packable(f.base)) {
                    CodedInputStream packed = input.readLengthDelimited();
                    List<Object> list = mutableList(message, f);
                    // The loop runs until the packed span is used up, adding one element per value
                    // read.
                    while (!packed.isAtEnd()) {
                        // An enum value the verifier rejects goes to the unknown bytes under the
                        // same field number instead of into the list.
                        addChecked(list, f, readValue(packed, f, null), unknown);
                    }
                    return true;
                }
                // A wire type that fits neither form returns false, so mergeFrom keeps the bytes
                // as unknown.
                if (wireType != wireType(f.base)) {
                    return false;
                }
                addChecked(mutableList(message, f), f, readValue(input, f, null), unknown);
                return true;
            }
            case MAP: {
                // Map entries only come length-delimited.
                if (wireType != 2) {
                    return false;
                }
                readMapEntry(message, f, input.readLengthDelimited());
                return true;
            }
            default: {
                if (wireType != wireType(f.base)) {
                    return false;
                }
                // For a message that is already present, the new occurrence is merged into it
                // instead of replacing it; for a oneof, the stored value is only passed on when
                // this member is the active case, and readValue also checks its class.
                Object existing = isPresent(f, message) ? get(f.field, message) : null;
                Object value = readValue(input, f, existing);
                // An out-of-range enum leaves the field and its presence untouched and is kept as
                // an unknown varint.
                if (f.verifier != null && !f.verifier.isInRange((Integer) value)) {
                    keepUnknownEnum(unknown, f.number, (Integer) value);
                    return true;
                }
                set(f.field, message, value);
                // Making this member the oneof case also marks any previously active member
                // absent; a field with a presence bit has its bit or-ed into its word.
                if (f.kind == ONEOF) {
                    set(f.caseField, message, f.number);
                } else if (f.hasBitsField != null) {
                    set(f.hasBitsField, message, (Integer) get(f.hasBitsField, message) | f.hasBitMask);
                }
                return true;
            }
        }
    }

    /**
     * Re-encodes the value as a varint field under its original number, so writing the message
     * back keeps it, though after the known fields.
     */
    private static void keepUnknownEnum(ByteArrayOutputStream unknown, int number, int value) {
        WireWriter.writeTag(unknown, number, 0);
        WireWriter.writeVarint(unknown, (long) value);
    }

    /**
     * Shared by both repeated encodings, so the enum check is the same whether the elements came
     * packed or one per tag.
     */
    private static void addChecked(List<Object> list, FieldInfo f, Object value, ByteArrayOutputStream unknown) {
        if (f.verifier != null && !f.verifier.isInRange((Integer) value)) {
            keepUnknownEnum(unknown, f.number, (Integer) value);
        } else {
            list.add(value);
        }
    }

    /**
     * A frozen list is replaced in the message by a mutable copy before anything is added; a list
     * that is already modifiable is written in place.
     */
    private static List<Object> mutableList(Object message, FieldInfo f) {
        ProtobufList<Object> list = (ProtobufList<Object>) get(f.field, message);
        if (!list.isModifiable()) {
            list = list.mutableCopy();
            set(f.field, message, list);
        }
        return list;
    }

    /**
     * Same rule as mutableList, for map fields.
     */
    private static MapFieldLite<Object, Object> mutableMap(Object message, FieldInfo f) {
        MapFieldLite<Object, Object> map = (MapFieldLite<Object, Object>) get(f.field, message);
        if (!map.isMutable) {
            map = map.mutableCopy();
            set(f.field, message, map);
        }
        return map;
    }

    /**
     * Only a message (base 9) reuses an existing value, and only if it is of the field's class;
     * every other base is read fresh, which means the last occurrence of a scalar wins.
     */
    private Object readValue(CodedInputStream input, FieldInfo f, Object existing) {
        if (f.base == 9) {
            return readMessage(input, f.messageClass, f.messageClass.isInstance(existing) ? existing : null);
        }
        return readScalar(input, f.base, f.checkUtf8);
    }

    /**
     * Builds a new mutable instance from the type's default, copies in any existing value, then
     * parses the length-delimited body on top, so later scalars override and later lists extend;
     * the result is frozen before it is returned.
     */
    private static Object readMessage(CodedInputStream input, Class<?> type, Object existing) {
        CodedInputStream body = input.readLengthDelimited();
        GeneratedMessageLite message = GeneratedMessageLite.defaultInstanceOf(type).newMutableInstance();
        MessageSchema schema = GeneratedMessageLite.schemaFor(message);
        if (existing != null) {
            schema.merge(message, (GeneratedMessageLite) existing);
        }
        schema.mergeFrom(message, body);
        message.makeImmutable();
        return message;
    }

    private static Object readScalar(CodedInputStream input, int base, boolean checkUtf8) {
        switch (base) {
            case 0:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case 1:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            case 2:
            case 3:
                return input.readRawVarint64();
            case 4:
            case 11:
            case 12:
                // int32, uint32 and enum are read as 64-bit varints and cut to their low 32 bits,
                // so a sign-extended -1 comes back as -1.
                return (int) input.readRawVarint64();
            case 5:
            case 14:
                return input.readRawLittleEndian64();
            case 6:
            case 13:
                return input.readRawLittleEndian32();
            case 7:
                // Any nonzero varint reads as true.
                return input.readRawVarint64() != 0;
            case 8:
                return input.readString(checkUtf8);
            case 10:
                return input.readBytes();
            case 15:
                int n = (int) input.readRawVarint64();
                // Undoes ZigZag: 3 gives (3 >>> 1) ^ -(3 & 1) = 1 ^ -1 = -2.
                return (n >>> 1) ^ -(n & 1);
            case 16:
                long l = input.readRawVarint64();
                return (l >>> 1) ^ -(l & 1);
            default:
                throw new InvalidProtoException("Groups are not supported");
        }
    }

    private void readMapEntry(GeneratedMessageLite message, FieldInfo f, CodedInputStream entry) {
        MapEntryLite<?, ?> layout = f.mapEntry;
        // Starts from the layout defaults, so an entry that lacks its key or its value still
        // stores the default for the missing part.
        Object key = layout.defaultKey;
        Object value = layout.defaultValue;
        int tag;
        while ((tag = entry.readTag()) != 0) {
            int number = tag >>> 3;
            FieldType type = number == 1 ? layout.keyType : number == 2 ? layout.valueType : null;
            // Numbers other than 1 and 2, or a wrong wire type, are skipped and their bytes
            // dropped rather than kept as unknown.
            if (type == null || (tag & 7) != wireType(type.typeNumber)) {
                entry.skipField(tag);
                continue;
            }
            // A message value's class comes from the default value's runtime class; scalar keys
            // and values are always read with strict UTF-8 checking.
            Object read = type == FieldType.MESSAGE
                    ? readMessage(entry, layout.defaultValue.getClass(), null)
                    : readScalar(entry, type.typeNumber, true);
            if (number == 1) {
                key = read;
            } else {
                value = read;
            }
        }
        // A later entry with the same key replaces the earlier one.
        mutableMap(message, f).put(key, value);
    }

    // Merging, freezing and comparing.

    void merge(GeneratedMessageLite target, GeneratedMessageLite source) {
        // Copies each field present in source into target: lists append, maps overwrite by key,
        // scalars replace, and a message present on both sides is combined in a new instance.
        for (FieldInfo f : fields) {
            if (!isPresent(f, source)) {
                continue;
            }
            Object value = get(f.field, source);
            switch (f.kind) {
                case LIST:
                case PACKED:
                    mutableList(target, f).addAll((List<?>) value);
                    break;
                case MAP:
                    mutableMap(target, f).putAll((Map<?, ?>) value);
                    break;
                default:
                    // Neither current nor value is changed: both are merged in order into a new
                    // instance, so source's fields win where both are set.
                    if (f.base == 9 && isPresent(f, target)) {
                        GeneratedMessageLite current = (GeneratedMessageLite) get(f.field, target);
                        GeneratedMessageLite merged = current.newMutableInstance();
                        MessageSchema schema = GeneratedMessageLite.schemaFor(merged);
                        schema.merge(merged, current);
                        schema.merge(merged, (GeneratedMessageLite) value);
                        merged.makeImmutable();
                        value = merged;
                    }
                    set(f.field, target, value);
                    // Presence is recorded the same way as when parsing: the oneof case or the
                    // field's presence bit.
                    if (f.kind == ONEOF) {
                        set(f.caseField, target, f.number);
                    } else if (f.hasBitsField != null) {
                        set(f.hasBitsField, target, (Integer) get(f.hasBitsField, target) | f.hasBitMask);
                    }
            }
        }
        // Source's unknown bytes follow target's own.
        if (source.unknownFields.length > 0) {
            target.unknownFields = concat(target.unknownFields, source.unknownFields);
        }
    }

    /**
     * Freezes the containers of repeated and map fields; null containers are skipped and other
     * fields are left as they are.
     */
    void makeImmutable(GeneratedMessageLite message) {
        for (FieldInfo f : fields) {
            if (f.kind == LIST || f.kind == PACKED) {
                Object list = get(f.field, message);
                if (list != null) {
                    ((ProtobufList<?>) list).makeImmutable();
                }
            } else if (f.kind == MAP) {
                Object map = get(f.field, message);
                if (map != null) {
                    ((MapFieldLite<?, ?>) map).isMutable = false;
                }
            }
        }
    }

    /**
     * Messages are equal when each field is present in both or in neither and present values are
     * equal; unknown bytes are not compared. Boxed Double and Float equals compares bits, so NaN
     * equals NaN while 0.0 differs from -0.0.
     */
    boolean fieldsEqual(GeneratedMessageLite a, GeneratedMessageLite b) {
        for (FieldInfo f : fields) {
            boolean present = isPresent(f, a);
            if (present != isPresent(f, b)) {
                return false;
            }
            if (present && !Objects.equals(get(f.field, a), get(f.field, b))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes each present field's number and value hash in field-number order; absent fields and
     * unknown bytes add nothing, so messages that fieldsEqual accepts hash alike.
     */
    int fieldsHashCode(GeneratedMessageLite message) {
        int hash = 0;
        for (FieldInfo f : fields) {
            if (isPresent(f, message)) {
                hash = 31 * hash + f.number;
                hash = 53 * hash + Objects.hashCode(get(f.field, message));
            }
        }
        return hash;
    }
}
