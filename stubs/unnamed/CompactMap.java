// Stand-in for the support library's ArrayMap, which the code names CompactMap: a map of few
// entries. The platform's ArrayMap is final, so a HashMap does the work.
package unnamed;

import java.util.HashMap;

public class CompactMap extends HashMap {
}
