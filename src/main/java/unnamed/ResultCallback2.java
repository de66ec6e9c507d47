/*
 * Callback interface that delivers an OtaService2 value through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(OtaService2 object);
}
