/*
 * A certificate result created as not successful, whose execute runs the stored callable and
 * rethrows any exception from it wrapped in an unchecked RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CallableCertificate extends CertificateResult {

    private final Callable callable;

    public CallableCertificate(Callable callable) {
        super(false, null);
        this.callable = callable;
    }

    @Override
    public final void execute() {
        try {
            String result = (String) callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
