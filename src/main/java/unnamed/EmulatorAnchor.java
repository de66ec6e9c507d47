/*
 * Interface with no members; ControllerEmulator keeps an instance as its anchor.
 */
package unnamed;

interface EmulatorAnchor {
}
