package unnamed;

public final class AnchorResolveState extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnchorResolveState DEFAULT_INSTANCE = new AnchorResolveState();
  public PoseResultMessage a;
  public ServerStatus b;
  public AnchorStatusMessage c;
  public RequestStats d;
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AnchorResolveState.class, AnchorResolveState.DEFAULT_INSTANCE);
  }

  private AnchorResolveState() {}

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
        return newMessageInfo(AnchorResolveState.DEFAULT_INSTANCE,
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t",
            objArr);
      case 3:
        return new AnchorResolveState();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return AnchorResolveState.DEFAULT_INSTANCE;
      case 6:
        Parser parser = AnchorResolveState.PARSER;
        if (parser == null) {
          synchronized (AnchorResolveState.class) {
            parser = AnchorResolveState.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(AnchorResolveState.DEFAULT_INSTANCE);
              AnchorResolveState.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
