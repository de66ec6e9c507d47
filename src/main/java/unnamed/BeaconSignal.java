package unnamed;

/**
 * A received signal, with its strength summed over all reports of it.
 */
public final class BeaconSignal {
    public String driverName;

    public String deviceAddress;

    /**
     * Sum of the signal strengths of all reports.
     */
    public int rssi;

    /**
     * The number of reports summed into rssi.
     */
    public int reportCount;

    public BeaconSignal(String driverName, String deviceAddress, int rssi) {
        this.driverName = driverName;
        this.deviceAddress = deviceAddress;
        this.rssi = rssi;
        // Starts at one report so that averageRssi() never divides by zero.
        reportCount = 1;
    }

    /**
     * Integer division truncates toward zero. For example, a sum of -130 over 2 reports gives -65,
     * and -131 also gives -65.
     */
    final int averageRssi() {
        return rssi / reportCount;
    }

    @Override
    public final String toString() {
        String deviceAddress = this.deviceAddress;
        String driverName = this.driverName;
        int averageRssi = averageRssi();
        int reportCount = this.reportCount;
        int length = String.valueOf(deviceAddress).length() + 41 + String.valueOf(driverName).length();
        return new StringBuilder(length).append(deviceAddress).append(" (").append(driverName).append(") @")
                .append(averageRssi).append("dBm (").append(reportCount).append(" reports)")
                .toString();
    }
}
