/*
 * Base for lite messages. Each subclass answers dynamicMethod requests for its schema, a new
 * instance, a parser or a builder, and this class caches the default instance and schema per
 * class. It then serializes, compares and parses through that schema. Fields it does not know are
 * kept as raw bytes in unknownFields and count toward equals and hashCode. Static helpers hand out
 * shared immutable empty lists and mutable copies for repeated fields, and every parseFrom
 * overload funnels into one parse call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. Each message describes its fields once, through
 * newMessageInfo, and this class serializes, parses, merges and compares it from that description.
 */
public abstract class GeneratedMessageLite extends AbstractMessageLite implements MessageLiteOrBuilder {
    /**
     * Default instances keyed by message class: registerDefaultInstance fills this map and
     * defaultInstanceOf reads it.
     */
    private static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();
    /**
     * Schemas keyed by message class, built lazily by schemaFor; ConcurrentHashMap lets threads
     * read and fill both maps at once.
     */
    private static final Map<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    /**
     * Shared empty lists created with mutable set to false and handed out by the empty* helpers;
     * to add elements, go through mutableCopy.
     */
    private static final ProtobufList<?> EMPTY_LIST = new ProtobufList<>(Collections.emptyList(), false);
    private static final IntList EMPTY_INT_LIST = new IntList(Collections.emptyList(), false);
    private static final LongList EMPTY_LONG_LIST = new LongList(Collections.emptyList(), false);
    private static final FloatList EMPTY_FLOAT_LIST = new FloatList(Collections.emptyList(), false);
    private static final DoubleList EMPTY_DOUBLE_LIST = new DoubleList(Collections.emptyList(), false);
    private static final BooleanList EMPTY_BOOLEAN_LIST = new BooleanList(Collections.emptyList(), false);

    /** Fields read that the message does not know, kept as their raw encoding. */
    byte[] unknownFields = new byte[0];

    /**
     * The single entry point a subclass implements: the MethodToInvoke value selects what it
     * returns, and every call in this class passes null for both Object arguments.
     */
    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    protected static Object newMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return new MessageSchema(defaultInstance.getClass(), info, objects);
    }

    /** The registered default instance of a message class, initializing the class if needed. */
    public static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        GeneratedMessageLite instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Forcing class initialization runs the message's static initializer, which is
                // where a subclass can call registerDefaultInstance. A class that still has not
                // registered gives IllegalStateException.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(type);
            if (instance == null) {
                throw new IllegalStateException("No default instance for " + type.getName());
            }
        }
        return instance;
    }

    static MessageSchema schemaFor(GeneratedMessageLite message) {
        MessageSchema schema = schemas.get(message.getClass());
        if (schema == null) {
            // On a cache miss the message builds its own MessageSchema. Concurrent first calls may
            // each build one, and the later put replaces the earlier.
            schema = (MessageSchema) message.dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
            schemas.put(message.getClass(), schema);
        }
        return schema;
    }

    final GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Freezes the repeated and map fields, so a built message cannot change. */
    final void makeImmutable() {
        schemaFor(this).makeImmutable(this);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    public final ProtoBuilder createBuilder() {
        return (ProtoBuilder) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
    }

    /**
     * Starts from an empty builder of this type and merges the prototype's fields into it;
     * toBuilder copies a message this way.
     */
    protected final ProtoBuilder createBuilder(GeneratedMessageLite prototype) {
        return createBuilder().mergeFrom(prototype);
    }

    public final ProtoBuilder toBuilder() {
        return createBuilder(this);
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        schemaFor(this).writeTo(this, out);
        return out.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Messages of different classes are never equal, even when their bytes are identical.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        GeneratedMessageLite that = (GeneratedMessageLite) other;
        // Known fields are compared by the schema and unknown fields byte for byte, so a message
        // holding extra unknown bytes differs from one that holds none.
        return schemaFor(this).fieldsEqual(this, that) && Arrays.equals(unknownFields, that.unknownFields);
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares, so equal messages get equal hashes.
        return 31 * schemaFor(this).fieldsHashCode(this) + Arrays.hashCode(unknownFields);
    }

    public static <E> ProtobufList<E> emptyProtobufList() {
        return (ProtobufList<E>) EMPTY_LIST;
    }

    public static IntList emptyIntList() {
        return EMPTY_INT_LIST;
    }

    public static LongList emptyLongList() {
        return EMPTY_LONG_LIST;
    }

    public static FloatList emptyFloatList() {
        return EMPTY_FLOAT_LIST;
    }

    public static DoubleList emptyDoubleList() {
        return EMPTY_DOUBLE_LIST;
    }

    public static BooleanList emptyBooleanList() {
        return EMPTY_BOOLEAN_LIST;
    }

    /**
     * Each overload delegates to the list's own mutableCopy, which on DoubleList and FloatList
     * builds a new list marked mutable.
     */
    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        return list.mutableCopy();
    }

    public static IntList mutableCopy(IntList list) {
        return list.mutableCopy();
    }

    public static LongList mutableCopy(LongList list) {
        return list.mutableCopy();
    }

    public static FloatList mutableCopy(FloatList list) {
        return list.mutableCopy();
    }

    public static DoubleList mutableCopy(DoubleList list) {
        return list.mutableCopy();
    }

    public static BooleanList mutableCopy(BooleanList list) {
        return list.mutableCopy();
    }

    /**
     * Every parseFrom overload ends here: the type's parser reads the input through
     * parsePartialFrom with the empty registry.
     */
    private static GeneratedMessageLite parse(GeneratedMessageLite defaultInstance, CodedInputStream input) {
        return (GeneratedMessageLite) defaultInstance.getParserForType()
                .parsePartialFrom(input, ExtensionRegistryLite.getEmptyRegistry());
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) {
        return parse(defaultInstance, CodedInputStream.newInstance(data));
    }

    /**
     * The registry argument is ignored in these overloads, and the empty registry is used instead.
     */
    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data,
            ExtensionRegistryLite extensionRegistry) {
        return parseFrom(defaultInstance, data);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteBuffer data) {
        return parse(defaultInstance, CodedInputStream.newInstance(data));
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) {
        return parseFrom(defaultInstance, data);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data) {
        return parse(defaultInstance, CodedInputStream.newInstance(data.internalBytes()));
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data,
            ExtensionRegistryLite extensionRegistry) {
        return parseFrom(defaultInstance, data);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, InputStream input) {
        return parse(defaultInstance, CodedInputStream.newInstance(input));
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, InputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return parseFrom(defaultInstance, input);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, CodedInputStream input) {
        return parse(defaultInstance, input);
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return parse(defaultInstance, input);
    }

    /** Reads one length-prefixed message; returns null when the stream is already at its end. */
    public static GeneratedMessageLite parseDelimitedFrom(GeneratedMessageLite defaultInstance, InputStream input) {
        try {
            // A clean end of stream before any length byte means there are no more messages, not
            // that an error occurred.
            int first = input.read();
            if (first == -1) {
                return null;
            }
            // The length is a base-128 varint, low seven bits first. For the bytes 0xAC 0x02 the
            // loop gives 0x2C plus 2 shifted left by 7, that is 44 + 256 = 300.
            long size = 0;
            int shift = 0;
            int b = first;
            while (true) {
                size |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
                shift += 7;
                b = input.read();
                // End of stream inside the varint is rejected, and so is shift reaching 70, which
                // means an eleventh length byte.
                if (b == -1 || shift >= 64) {
                    throw new InvalidProtoException("Truncated or malformed message length.");
                }
            }
            // A length with bit 63 set comes out negative. That, and any length beyond
            // Integer.MAX_VALUE, cannot size a byte array.
            if (size < 0 || size > Integer.MAX_VALUE) {
                throw new InvalidProtoException("Invalid message length.");
            }
            byte[] data = new byte[(int) size];
            int read = 0;
            // InputStream.read may return fewer bytes than asked, so the loop keeps reading until
            // the body is complete; running out before then counts as truncation.
            while (read < data.length) {
                int count = input.read(data, read, data.length - read);
                if (count == -1) {
                    throw new InvalidProtoException("Truncated message.");
                }
                read += count;
            }
            // The body is parsed on its own, which leaves the stream just past this message, ready
            // for the next call.
            return parseFrom(defaultInstance, data);
        } catch (IOException e) {
            // I/O failures surface as InvalidProtoException, with the original exception as the
            // cause.
            throw new InvalidProtoException(e.getMessage(), e);
        }
    }

    public static GeneratedMessageLite parseDelimitedFrom(GeneratedMessageLite defaultInstance, InputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return parseDelimitedFrom(defaultInstance, input);
    }
}
