/*
 * A checked exception with no message or fields, raised for certificate failures.
 */
package unnamed;

public final class CertificateException extends Exception {
}
