package unnamed;

/**
 * A step the dashboard runs once something it waited for has happened, such as the result of a
 * VR transition.
 */
public interface DashboardAction {
  void execute();
}
