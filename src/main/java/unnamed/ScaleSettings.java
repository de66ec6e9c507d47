package unnamed;

public final class ScaleSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final ScaleSettings DEFAULT_INSTANCE = new ScaleSettings();
   public int a;
   public float b;
   public float c;
   private static volatile Parser PARSER;

   private ScaleSettings() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 2:
         Object[] fields = new Object[]{"a", "b", "c"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0001\u0001\u0003\u0001\u0002", fields);
      case 3:
         return new ScaleSettings();
      case 4:
         // The typed nulls select the builder constructor for this message.
         return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(ScaleSettings.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ScaleSettings.class, DEFAULT_INSTANCE);
   }
}
