package unnamed;

public final class AnchorStatusMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnchorStatusMessage DEFAULT_INSTANCE = new AnchorStatusMessage();
  public Object b;
  public int a = 0;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AnchorStatusMessage.class, AnchorStatusMessage.DEFAULT_INSTANCE);
  }

  private AnchorStatusMessage() {}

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
        Object[] objArr = {"b", "a", ItemGroup.class, ServerStatus.class};
        return newMessageInfo(AnchorStatusMessage.DEFAULT_INSTANCE,
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
            objArr);
      case 3:
        return new AnchorStatusMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return AnchorStatusMessage.DEFAULT_INSTANCE;
      case 6:
        Parser parser = AnchorStatusMessage.PARSER;
        if (parser == null) {
          synchronized (AnchorStatusMessage.class) {
            parser = AnchorStatusMessage.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(AnchorStatusMessage.DEFAULT_INSTANCE);
              AnchorStatusMessage.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
