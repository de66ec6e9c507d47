package unnamed;

public final class ContextHolder {
   public ActivityContext activityContext;

   private ContextHolder() {
   }

   // The array argument is not used.
   public ContextHolder(byte[] marker) {
   }
}
