package unnamed;

public final class AppInfoList extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AppInfoList DEFAULT_INSTANCE = new AppInfoList();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AppInfoList.class, DEFAULT_INSTANCE);
  }
  // Field names are looked up by the message info below.
  public ProtobufList a = GeneratedMessageLite.emptyProtobufList();
  public ProtobufList b = GeneratedMessageLite.emptyProtobufList();

  private AppInfoList() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = new Object[3];
        objArr[0] = "a";
        objArr[1] = AppInfoEntry.class;
        objArr[2] = "b";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001a", objArr);
      case 3:
        return new AppInfoList();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AppInfoList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
