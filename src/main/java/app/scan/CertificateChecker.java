/*
 * Decides whether a package's signing certificates look bad. hasBadSignature parses each signature
 * into an X.509 certificate, flags a lone certificate that does not verify with its own key, then
 * runs every certificate through hasValidIssuerChain against the whole set. isSignedBy is the
 * shared check, turning any verify failure into false. Unparseable certificate data counts as not
 * bad.
 */
package app.scan;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;

// Kiểm tra chứng chỉ của ứng dụng xem có hợp lệ hay không
public final class CertificateChecker {

    // Thực hiện kiểm tra xem chứng chỉ của ứng dụng có hợp lê hay không
    public static boolean hasBadSignature(PackageInfo packageInfo) {
        try {
            boolean os = true;

            Signature[] arrSignature = packageInfo.signatures;
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // Precondition: packageInfo.signatures must be filled in, since its length is read
            // without a null check. An empty array skips both loops and returns false.
            int length = arrSignature.length;

            java.security.cert.X509Certificate[] certs = new X509Certificate[length];
            for (int i = 0; i < length; i++) {
                InputStream is = new ByteArrayInputStream(arrSignature[i].toByteArray());
                certs[i] = (X509Certificate) factory.generateCertificate(is);
            }

            // A single certificate must be self-signed, meaning its signature verifies with its
            // own public key.
            if (arrSignature.length == 1 && !isSignedBy(certs[0], certs[0]))
                return os;

            // Check từng chứng chỉ
            for (int i = 0; i < length; i++)
                if (!hasValidIssuerChain(certs[i], certs))
                    return os;

            os = false;
            return os;

        } catch (CertificateException e) {
            e.printStackTrace();
            // Malformed certificate bytes end the check with false, so the package is not flagged.
            return false;
        }
    }

    // kiểm tra chứng chỉ
    private static boolean isSignedBy(X509Certificate target, X509Certificate issuer) {
        try {
            // Wrong key, unknown algorithm and provider errors all land in the catch and become
            // false.
            target.verify(issuer.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false only when the certificate is self-issued, its issuer contains one of the two
     * listed names, and it fails to verify against some certificate in chain with the same issuer.
     * Every other certificate returns true.
     */
    private static boolean hasValidIssuerChain(X509Certificate certificate, X509Certificate[] chain) {

        boolean p_flag = true;
        if (!certificate.getSubjectDN().equals(certificate.getIssuerDN()))
            return p_flag;

        Principal issuerName = certificate.getIssuerDN();
        String issuer = issuerName.toString();
        if (!issuer.contains("Adobe Systems Incorporated") && !issuer.contains("Google Inc"))
            return p_flag;

        ArrayList<X509Certificate> certList = new ArrayList<X509Certificate>();
        for (int i = 0; i < chain.length; i++) {
            X509Certificate possibleParent = chain[i];
            if (possibleParent.getIssuerDN().equals(issuerName))
                certList.add(possibleParent);
        }

        if (certList.size() == 0)
            return p_flag;

        // Mọi chứng chỉ cùng issuer phải xác thực được chứng chỉ này
        Iterator<X509Certificate> iterator = certList.iterator();
        while (iterator.hasNext()) {
            X509Certificate possibleParent = iterator.next();
            // Example: if two certificates share the issuer name but have different keys,
            // verifying against the other key fails, this returns false, and the package is
            // flagged.
            if (!isSignedBy(certificate, possibleParent)) {
                p_flag = false;
                break;
            }
        }
        return p_flag;
    }
}
