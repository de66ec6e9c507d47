/*
 * Supplies header names and values that HeaderInjectingCall adds to each call.
 */
package unnamed;

import java.util.Map;

public interface AnchorHeaderProvider {
  Map getHeaders();
}
