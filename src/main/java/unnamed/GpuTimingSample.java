package unnamed;

public final class GpuTimingSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final GpuTimingSample DEFAULT_INSTANCE = new GpuTimingSample();
   public int a;
   public long b;
   public float c;
   public float d;
   public float e;
   private static volatile Parser PARSER;

   private GpuTimingSample() {
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 2:
         Object[] fields = new Object[]{"a", "b", "c", "d", "e"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0001\u0001\u0003\u0001\u0002\u0004\u0001\u0003", fields);
      case 3:
         return new GpuTimingSample();
      case 4:
         // The typed nulls select the builder constructor for this message.
         return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if(parser == null) {
            synchronized(GpuTimingSample.class) {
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
      GeneratedMessageLite.registerDefaultInstance(GpuTimingSample.class, DEFAULT_INSTANCE);
   }
}
