package unnamed;

public final class ElementInfoProto extends GeneratedMessageLite
  implements MessageLiteOrBuilder
{
  private static volatile Parser PARSER;
  public static final ElementInfoProto DEFAULT_INSTANCE = new ElementInfoProto();
  public int a;
  public int b;
  public long d;
  public long e;
  public String c = "";

  static
  {
    GeneratedMessageLite.registerDefaultInstance(ElementInfoProto.class, DEFAULT_INSTANCE);
  }

  private ElementInfoProto() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke arg0, Object arg1, Object arg2) {
    // Cases follow the ordinal order of MethodToInvoke, starting at GET_MEMOIZED_IS_INITIALIZED.
    switch (arg0.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);

      case 1:
        return null;

      case 2:
        Object[] rawObjects = new Object[] { "a", "b", "c", "d", "e" };
        String protoInfo = "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0004\0\u0002\b\u0001\u0003\u0002\u0002\u0004\u0002\u0003";

        return newMessageInfo(DEFAULT_INSTANCE, protoInfo, rawObjects);

      case 3:
        return new ElementInfoProto();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser parser = ElementInfoProto.PARSER;
        if (parser == null)
          synchronized (ElementInfoProto.class)
          {
            parser = ElementInfoProto.PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              ElementInfoProto.PARSER = parser;
            }
          }
        return parser;

      default:
        throw new UnsupportedOperationException();
    }
  }
}
