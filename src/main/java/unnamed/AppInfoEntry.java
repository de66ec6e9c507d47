package unnamed;

public final class AppInfoEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AppInfoEntry DEFAULT_INSTANCE = new AppInfoEntry();
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(AppInfoEntry.class, DEFAULT_INSTANCE);
  }
  // Field names are looked up by the message info below.
  public int a;
  public String b = "";
  public long c;

  private AppInfoEntry() {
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
        objArr[1] = "b";
        objArr[2] = "c";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\b\u0000\u0002\u0002\u0001", objArr);
      case 3:
        return new AppInfoEntry();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AppInfoEntry.class) {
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
