/*
 * Integer-keyed map seeded with the device parameters from a GConfig under key 3.
 */
package unnamed;

import java.util.Map;

public final class EventBundle
{
    public Map values;
    
    public EventBundle(final GConfig gConfig) {
        (this.values = new CompactMap()).put(3, DefaultDeviceParams.getDeviceParams(gConfig));
    }
}
