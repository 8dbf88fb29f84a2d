/*
 * Command-line helper that prints, for each certificate file, the Base64 of the SHA-256 hash of
 * its encoded public key, the form used for public-key pins such as OkHttp's sha256/ pins.
 */
package com.talvabex.shared.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import okio.ByteString;

public class CertificatePinning {

    public static void main(String[] args) throws Exception {
        // Paths are relative to the working directory and use Windows separators.
        printSha256Base64("certificates\\DER_app.example.cer");
        printSha256Base64("certificates\\DER_app.example_backup.cer");
    }

    private static void printSha256Base64(String path) throws CertificateException, FileNotFoundException {
        X509Certificate cert = CertificatePinning.fromStringToX509Certificate(path);
        ByteString bs = ByteString.of(cert.getPublicKey().getEncoded());
        System.out.println(bs.sha256().base64());
    }

    /**
     * Loads one X.509 certificate from a file; the stream is closed in the finally block even when
     * parsing throws, and errors from closing are ignored.
     */
    public static X509Certificate fromStringToX509Certificate(String path) throws CertificateException, FileNotFoundException {
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        InputStream in = new FileInputStream(path);
        try {
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);

            return cert;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
