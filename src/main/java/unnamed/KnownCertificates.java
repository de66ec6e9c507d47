/*
 * Holds the fixed list of two known certificates: one built from a release string and one from a
 * debug string.
 */
package unnamed;

final class KnownCertificates {

    static final GoogleCertificate[] VALUES = new GoogleCertificate[] {
            new GoogleReleaseCertificate(GoogleCertificate.getLatin1Bytes("")),
            new GoogleDebugCertificate(GoogleCertificate.getLatin1Bytes(""))
    };

}
