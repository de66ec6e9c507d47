/*
 * Empty EmulatorAnchor implementation with only a no-argument constructor.
 */
package unnamed;

final class  EmulatorAnchorImpl implements EmulatorAnchor
{
    public EmulatorAnchorImpl() {}
}
