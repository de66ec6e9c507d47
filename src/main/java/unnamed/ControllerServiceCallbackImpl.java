/*
 * Implements ControllerServiceCallback by keeping a public reference to the given
 * ControllerService; it declares no other behavior.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerServiceCallbackImpl implements ControllerServiceCallback
{
    public final ControllerService service;

    public ControllerServiceCallbackImpl( ControllerService controllerService )
    {
        this.service = controllerService;
    }
}
