package unnamed;

/**
 * Listener interface for updates of the SUOTA status characteristic.
 *
 * @see SuotaController#statusListenerHolder
 */
interface StatusListener {
    /**
     * Receives the status as an unsigned byte, 0 to 255.
     */
    void onStatus(int i);
}
