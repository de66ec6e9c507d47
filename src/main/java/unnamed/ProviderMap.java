package unnamed;

import android.util.ArrayMap;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import java.util.Map;

/**
 * Map of Daydream viewer models to the params built for each of them.
 */
public final class ProviderMap {
  /**
   * Holds only keys 3 and 4, each built once from the same GConfigManager at construction.
   */
  public final Map<Integer, CardboardDevice$DeviceParams> providers = new ArrayMap<>();

  public ProviderMap(GConfigManager cfgMgr) {
    providers.put(3,
        DaydreamViewerParamsFactory.buildParams(cfgMgr, 3));
    providers.put(4,
        DaydreamViewerParamsFactory.buildParams(cfgMgr,
            4));
  }
}
