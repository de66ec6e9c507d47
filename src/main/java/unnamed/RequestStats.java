package unnamed;

public final class RequestStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final RequestStats DEFAULT_INSTANCE = new RequestStats();
  public double a;
  public double b;
  public int c;
  public double d;
  public int e;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(RequestStats.class, RequestStats.DEFAULT_INSTANCE);
  }

  private RequestStats() {
    ByteString empty = ByteString.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    MethodToInvoke memoizedIsInitialized = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {"a", "b", "c", "d", "e"};
        return newMessageInfo(RequestStats.DEFAULT_INSTANCE,
            "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0000\u0003\u0000\u0004\u000b\u0005\u0000\u0006\u000b",
            objArr);
      case 3:
        return new RequestStats();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return RequestStats.DEFAULT_INSTANCE;
      case 6:
        Parser parser = RequestStats.PARSER;
        if (parser == null) {
          synchronized (RequestStats.class) {
            parser = RequestStats.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(RequestStats.DEFAULT_INSTANCE);
              RequestStats.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
