/*
 * Wi-Fi states, each with an int code equal to its ordinal; the last, kNumWifiStates, holds 14,
 * the count of states before it.
 */
package unnamed;

public enum WifiState {
    kWifiUnknown(0),
    kWifiDisabled(1),
    kWifiDisconnected(2),
    kWifiEnabling(3),
    kWifi0NoData(4),
    kWifi1NoData(5),
    kWifi2NoData(6),
    kWifi3NoData(7),
    kWifi4NoData(8),
    kWifi0(9),
    kWifi1(10),
    kWifi2(11),
    kWifi3(12),
    kWifi4(13),
    kNumWifiStates(14);
    
    public int value;

    private WifiState(int i) {
        this.value = i;
    }
}
