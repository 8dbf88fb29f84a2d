// The backend stand-in for tests: one per JVM, reached through the system property
// backend.base.url that MyApplication reads (the app keeps the first URL it sees for the process,
// so every test class calls url() before its first test).
package host;

import backend.BackendServer;

import java.net.URI;

public final class LocalBackend {

    private static final String PROPERTY = "backend.base.url";
    private static BackendServer server;

    private LocalBackend() {
    }

    /** Starts the stand-in (on the port the property names, else on a free one) and returns its URL. */
    public static synchronized String url() {
        if (server == null && System.getProperty(PROPERTY) == null) {
            server = BackendServer.start(0);
            System.setProperty(PROPERTY, server.baseUrl());
        } else if (server == null && !answers(System.getProperty(PROPERTY))) {
            server = BackendServer.start(URI.create(System.getProperty(PROPERTY)).getPort());
        }
        return System.getProperty(PROPERTY);
    }

    private static boolean answers(String url) {
        URI uri = URI.create(url);
        try (java.net.Socket s = new java.net.Socket(uri.getHost(), uri.getPort())) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
