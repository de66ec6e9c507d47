package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PairingConfigBuilder {
  public int retryLimit;
  public PairHelperListener callback;
  public boolean resetBluetooth;

  /**
   * Null until setBlacklist is called; PairingConfig turns a null set into an empty one.
   */
  private Set blacklist;
  private Set whitelist;
  public int minRssi = -90;
  /** Driver names, or null for the default driver list. */
  public String[] drivers;

  /** @see #blacklist */
  public void setBlacklist(Set blacklist) {
    // Copies the argument, so a null set throws NullPointerException here, unlike setWhitelist.
    this.blacklist = new HashSet<>(blacklist);
  }

  /** @see #whitelist */
  public void setWhitelist(Set whitelist) {
    if (whitelist != null) {
      this.whitelist = new HashSet<>(whitelist);
    } else {
      // This empty set is immutable, but build never changes it because an empty whitelist leaves
      // no overlap.
      this.whitelist = Collections.emptySet();
    }
  }

  public PairingConfig build() {
    // Check whether the prepared blacklist and whitelist have
    // any overlapping entries. If they do, remove them from
    // the whitelist and signal a warning.
    if (blacklist != null && whitelist != null) {
      Set overlap = new HashSet<>(blacklist);
      overlap.retainAll(whitelist);
      if (!overlap.isEmpty()) {
        Log.w("VrCtl.PairHelper", "Conflicting entries in black and whitelists. "
            + "Prioritizing blacklist.");
        // Changes only this builder's copy, never the set passed to setWhitelist.
        whitelist.removeAll(overlap);
      }
    }

    return new PairingConfig(resetBluetooth, retryLimit, drivers, blacklist, whitelist, minRssi,
        callback);
  }
}
