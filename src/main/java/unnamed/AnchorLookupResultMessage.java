package unnamed;

public final class AnchorLookupResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnchorLookupResultMessage DEFAULT_INSTANCE = new AnchorLookupResultMessage();
  public Object b;
  public int a = 0;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AnchorLookupResultMessage.class, AnchorLookupResultMessage.DEFAULT_INSTANCE);
  }

  private AnchorLookupResultMessage() {}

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
        Object[] objArr = {"b", "a", ResolveAnchorResponse.class, ServerStatus.class};
        return newMessageInfo(AnchorLookupResultMessage.DEFAULT_INSTANCE,
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
            objArr);
      case 3:
        return new AnchorLookupResultMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return AnchorLookupResultMessage.DEFAULT_INSTANCE;
      case 6:
        Parser parser = AnchorLookupResultMessage.PARSER;
        if (parser == null) {
          synchronized (AnchorLookupResultMessage.class) {
            parser = AnchorLookupResultMessage.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(AnchorLookupResultMessage.DEFAULT_INSTANCE);
              AnchorLookupResultMessage.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
