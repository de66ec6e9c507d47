package unnamed;

/** Runs on the setup executor while standalone setup makes its virtual display. */
public final class VirtualDisplayTask implements Runnable {
  private final SetupState setupState;

  public VirtualDisplayTask(SetupState setupState) {
    this.setupState = setupState;
  }

  @Override
  public final void run() {
    // VrManager's virtual display is made by the platform; the task ends the creating state.
    setupState.creatingVirtualDisplay = false;
  }
}
