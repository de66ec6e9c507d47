package unnamed;

public final class PoseResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final PoseResultMessage DEFAULT_INSTANCE = new PoseResultMessage();
  public Object b;
  public int a = 0;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(PoseResultMessage.class, PoseResultMessage.DEFAULT_INSTANCE);
  }

  private PoseResultMessage() {}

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
        Object[] objArr = {"b", "a", ItemHolder.class, ServerStatus.class};
        return newMessageInfo(PoseResultMessage.DEFAULT_INSTANCE,
            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
            objArr);
      case 3:
        return new PoseResultMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return PoseResultMessage.DEFAULT_INSTANCE;
      case 6:
        Parser parser = PoseResultMessage.PARSER;
        if (parser == null) {
          synchronized (PoseResultMessage.class) {
            parser = PoseResultMessage.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(PoseResultMessage.DEFAULT_INSTANCE);
              PoseResultMessage.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
