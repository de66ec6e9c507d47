// Stand-in for the lite form of the maker's VR analytics logging proto (com.google.common.logging,
// whose lite form the first commit names Vr$VREvent), which may not be fetched.
// the memory use of an app (PSS and dirty pages, in kB), in a dashboard session event and in
// a performance (Primes) memory event.
// A lite message with only the fields its callers set; presence bits follow the callers' masks,
// the field numbers are this project's own.
package unnamed;

public final class MemoryPss extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MemoryPss DEFAULT_INSTANCE;
    private static volatile Parser parser;

    static {
        DEFAULT_INSTANCE = new MemoryPss();
        GeneratedMessageLite.registerDefaultInstance(MemoryPss.class, DEFAULT_INSTANCE);
    }

    // Field names are read reflectively through the message info below; bit n of bitField0 marks
    // the field with presence bit n as set.
    public int bitField0;
    public int dalvikPss;
    public int nativePss;
    public int otherPss;
    public int dalvikPrivateDirty;
    public int nativePrivateDirty;
    public int otherPrivateDirty;
    public int totalPrivateClean;
    public int totalSharedDirty;
    public int totalSwappablePss;
    public int javaHeap;
    public int code;
    public int stack;
    public int graphics;
    public int privateOther;
    public int system;
    public int availMemKb;
    public int totalMemMb;

    private MemoryPss() {

    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2: {
            Object[] objects = {"bitField0", "dalvikPss", "nativePss", "otherPss", "dalvikPrivateDirty", "nativePrivateDirty", "otherPrivateDirty", "totalPrivateClean", "totalSharedDirty", "totalSwappablePss", "javaHeap", "code", "stack", "graphics", "privateOther", "system", "availMemKb", "totalMemMb"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0011\u0000\u0001\u0001\u0011\u0011\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u0004\u0003\u0005\u0004\u0004\u0006\u0004\u0005\u0007\u0004\u0007\u0008\u0004\u0008\u0009\u0004\u0009\n\u0004\u000b\u000b\u0004\u000c\u000c\u0004\r\r\u0004\u000e\u000e\u0004\u000f\u000f\u0004\u0010\u0010\u0004\u0011\u0011\u0004\u0012", objects);
        }
        case 3:
            return new MemoryPss();
        case 4:
            return new MemoryPssBuilder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6: {
            Parser parser = MemoryPss.parser;
            if (parser == null) {
                synchronized (MemoryPss.class) {
                    parser = MemoryPss.parser;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        MemoryPss.parser = parser;
                    }
                }
            }
            return parser;
        }
        default:
            throw new UnsupportedOperationException();
        }
    }
}
