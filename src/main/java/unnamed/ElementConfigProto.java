package unnamed;

public final class ElementConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final ElementConfigProto DEFAULT_INSTANCE = new ElementConfigProto();
  public int b;
  public long c;
  public long d;
  public int e;
  public boolean h;
  private byte memoizedIsInitialized = 2;
  public ByteString f;
  public long g;

  static {
    GeneratedMessageLite.registerDefaultInstance(ElementConfigProto.class, DEFAULT_INSTANCE);
  }

  private ElementConfigProto() {
    emptyProtobufList();
    this.f = ByteString.EMPTY;
    this.g = 180000L;
    emptyIntList();
    emptyIntList();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
    // Cases follow the ordinal order of MethodToInvoke, starting at GET_MEMOIZED_IS_INITIALIZED.
    switch (method.ordinal()) {
      case 0:
        return memoizedIsInitialized;

      case 1:
        memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
        return null;

      case 2:
        Object[] rawObjects = new Object[] { "b", "c", "f", "e", "g", "d", "h" };
        String protoInfo = "\u0001\u0006\0\u0001\u0001\u0019\u0006\0\0\0\u0001\u0002\0\u0006\n\n\u000b\u0004\u0004\u000f\u0010\u0010\u0011\u0002\u0001\u0019\u0007\u0017";

        return newMessageInfo(ElementConfigProto.DEFAULT_INSTANCE, protoInfo, rawObjects);

      case 3:
        return new ElementConfigProto();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return ElementConfigProto.DEFAULT_INSTANCE;

      case 6:
        Parser parser = ElementConfigProto.PARSER;
        if (parser == null)
          synchronized (ElementConfigProto.class)
          {
            parser = ElementConfigProto.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              ElementConfigProto.PARSER = parser;
            }
          }
        return parser;

      default:
        throw new UnsupportedOperationException();
    }
  }
}
