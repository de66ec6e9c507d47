/*
 * Pairs a yes/no compatibility verdict with a text reason for it.
 */
package unnamed;

public final class DonDecision {
    public boolean isCompatible;
    public String reason;

    public DonDecision(boolean isCompatible, String reason) {
        this.isCompatible = isCompatible;
        this.reason = reason;
    }
}
