/*
 * Component interface with one accessor for the SysUiSubcomponent.
 */
package unnamed;

public interface SysUiComponent2 {
    SysUiSubcomponent sysUiSubcomponent();
}
