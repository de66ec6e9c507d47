package unnamed;

public final class AnchorHostState extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnchorHostState DEFAULT_INSTANCE = new AnchorHostState();
  public CreateAnchorResultV1Beta2 a;
  public ServerStatus b;
  public CreateAnchorResultV1Beta2 c;
  public RequestStats d;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AnchorHostState.class, AnchorHostState.DEFAULT_INSTANCE);
  }

  private AnchorHostState() {}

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
        Object[] objArr = {"a", "b", "c", "d"};
        return newMessageInfo(AnchorHostState.DEFAULT_INSTANCE,
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t",
            objArr);
      case 3:
        return new AnchorHostState();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return AnchorHostState.DEFAULT_INSTANCE;
      case 6:
        Parser parser = AnchorHostState.PARSER;
        if (parser == null) {
          synchronized (AnchorHostState.class) {
            parser = AnchorHostState.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(AnchorHostState.DEFAULT_INSTANCE);
              AnchorHostState.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
