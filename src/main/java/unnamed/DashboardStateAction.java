/*
 * Action that resumes the dashboard for one specific session. On execution it asks the input
 * source to show the app environment and then call a DashboardResumeCallback with the stored
 * target and transition flag.
 */
package unnamed;

final class DashboardStateAction implements DashboardAction {
  private final DashboardSessionManager owner;
  private final DashboardSession expected;
  private final DashboardTarget resumeState;
  private final boolean withTransition;

  public DashboardStateAction(
        DashboardSessionManager owner, DashboardSession expected, DashboardTarget resumeState, boolean withTransition) {
    this.owner = owner;
    this.expected = expected;
    this.resumeState = resumeState;
    this.withTransition = withTransition;
    }

  @Override
  public void execute() {
    DashboardSession current = owner.session;
    // This is an identity check. If another session has replaced the expected one, or the expected
    // one has closed, the action does nothing, so a stale action cannot resume a newer session.
    if (expected == current && !expected.isClosed()) {
      owner.worldLockedApp.inputSource.showAppEnvWhenReady(
              new DashboardResumeCallback(owner, resumeState, withTransition));
    }
  }
}
