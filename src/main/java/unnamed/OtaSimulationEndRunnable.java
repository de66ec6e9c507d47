package unnamed;

/**
 * Ends the simulated OTA with the simulator's target code.
 */
final class OtaSimulationEndRunnable implements Runnable {
  private final OtaSimulator simulator;

  @Override
  public final void run() {
    OtaSimulator otaSimulator = this.simulator;
    otaSimulator.service.finishWithError(otaSimulator.targetCode);
  }

  public OtaSimulationEndRunnable(OtaSimulator otaSimulator) {
    this.simulator = otaSimulator;
  }
}
