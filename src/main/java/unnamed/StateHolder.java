package unnamed;

/** Holds the current node and notifies when switching to or from the session controller. */
public final class StateHolder {

  public Object current;
  public SessionController controller;
  public ComponentGroup componentGroup;
  public Runnable onChange;

  /**
   * Does nothing if the controller is already current. Otherwise it stops the group (unfocusing its
   * dialog if it was finished), makes the controller current and starts it. The bar restores its
   * focus only while active is false.
   */
  public final void activate() {
    if (current != controller) {
      ComponentGroup componentGroup = this.componentGroup;
      if (current == componentGroup) {
        if (componentGroup.finished) {
          componentGroup.finished = false;
          componentGroup.host.unfocusPanel();
        }
        componentGroup.stop();
      }
      setCurrent(controller);
      SessionController controller = this.controller;
      controller.start();
      if (!controller.active) {
        controller.active = true;
        controller.host.restoreFocus();
      }
      return;
    }
  }

  /**
   * Unlike activate, this stops the group even when the group is not the current node, and hides
   * the dialog at once and focuses the bar now.
   */
  public final void deactivate() {
    if (current != controller) {
      ComponentGroup componentGroup = this.componentGroup;
      if (componentGroup.finished) {
        componentGroup.finished = false;
        componentGroup.host.hidePanel();
      }
      componentGroup.stop();
      setCurrent(controller);
      SessionController controller = this.controller;
      controller.start();
      if (!controller.active) {
        controller.active = true;
        controller.host.focusNow();
      }
      return;
    }
  }

  /**
   * onChange fires only when the switch enters or leaves the controller. Other changes, and
   * setting the same node, are silent.
   */
  public final void setCurrent(Object node) {
    Object previous = current;
    if (previous != node) {
      SessionController controller = this.controller;
      boolean changed = node == controller || previous == controller;
      current = node;
      if (changed) {
        Runnable onChange = this.onChange;
        if (onChange != null) {
          onChange.run();
        }
      }
    }
  }

  /**
   * True whenever the controller is not the current node.
   */
  public final boolean isInactive() {
    return current != controller;
  }
}
