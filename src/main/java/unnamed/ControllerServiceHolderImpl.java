/*
 * Implements ControllerServiceHolder by keeping a public reference to the given ControllerService.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerServiceHolderImpl implements ControllerServiceHolder
{
    public final ControllerService service;

    public ControllerServiceHolderImpl( ControllerService service )
    {
        this.service = service;
    }
}
