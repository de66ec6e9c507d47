package unnamed;

import java.util.ArrayList;

final class PacketRouter
{
  public PacketRouter()
  {
    this.routes = new ArrayList();
    // Both start null: no route is current and no fallback is set.
    this.currentRoute = null;
    this.fallbackRoute = null;
    
    // One shared listener is installed on every target passed to addRoute.
    this.listener = new ReferenceClearer(this);
  }
  
  /** Registers a route for the given pattern and target, and hooks the target up to this router. */
  public final void addRoute(int[] paramArrayOfInt, SnackbarState paramSnackbarState) {
	  
	ArrayPair localArrayPair = new ArrayPair(paramArrayOfInt, paramSnackbarState);
    paramSnackbarState.setListener(this.listener);
    this.routes.add(localArrayPair);
  }
  
  final ArrayList routes;
  
  ArrayPair currentRoute;
  
  SnackbarState fallbackRoute;
  
  private final AnimatorRes listener;
  
}
