/*
 * Settings dialog listener that only holds the group it was built for.
 */
package unnamed;

public final class StateListener implements SettingsDialogListener {

  public final ComponentGroup componentGroup;

  public StateListener(ComponentGroup componentGroup) {
    this.componentGroup = componentGroup;
  }
}
