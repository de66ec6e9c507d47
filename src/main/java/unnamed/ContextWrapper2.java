/*
 * Holds one final ActivityContext reference and has no other state or behavior.
 */
package unnamed;

public final class ContextWrapper2 {
   public final ActivityContext activityContext;

   public ContextWrapper2(ActivityContext activityContext) {
      this.activityContext = activityContext;
   }
}
