package unnamed;

/** The cast entry's click: opens the cast panel of the dashboard that runs. */
final class DataModuleAction implements Runnable {
  private final DataModule module;

  public DataModuleAction(DataModule module) {
    this.module = module;
  }

  @Override
  public final void run() {
    module.manager.dashboard.runner.castPresenter.show();
  }
}
