package unnamed;

/**
 * A received signal, with its strength summed over all reports of it.
 */
public final class BeaconSignal {
    public String address;

    public String name;

    /**
     * Sum of the signal strengths of all reports.
     */
    public int rssi;

    /**
     * The number of reports summed into rssi.
     */
    public int reportCount;

    public BeaconSignal(String address, String name, int rssi) {
        this.address = address;
        this.name = name;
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
        String name = this.name;
        String address = this.address;
        int averageRssi = averageRssi();
        int reportCount = this.reportCount;
        int length = String.valueOf(name).length() + 41 + String.valueOf(address).length();
        return new StringBuilder(length).append(name).append(" (").append(address).append(") @")
                .append(averageRssi).append("dBm (").append(reportCount).append(" reports)")
                .toString();
    }
}
