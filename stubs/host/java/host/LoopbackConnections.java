// The sign-in server's TLS, on the phone: AppAuth's DefaultConnectionBuilder (the app's AuthorizationService
// uses it for the token and discovery requests) opens https connections only, and the backend stand-in
// (stubs/backend) speaks plain http on this machine. This shadow lets http through for loopback hosts only
// (127.0.0.1, localhost, ::1); every other address keeps AppAuth's own https-only rule. Set up through
// robolectric.properties (instrumentedPackages=net.openid.appauth.connectivity, shadows=host.LoopbackConnections).
package host;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(DefaultConnectionBuilder.class)
public class LoopbackConnections {

    private static final int TIMEOUT_MS = 15000;

    @RealObject private DefaultConnectionBuilder real;

    @Implementation
    protected HttpURLConnection openConnection(Uri uri) throws IOException {
        if (!"http".equals(uri.getScheme()) || !loopback(uri.getHost())) {
            return reflector(Builder.class, real).openConnection(uri);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(false);
        return conn;
    }

    private static boolean loopback(String host) {
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "[::1]".equals(host) || "::1".equals(host);
    }

    @ForType(DefaultConnectionBuilder.class)
    interface Builder {
        @Direct
        HttpURLConnection openConnection(Uri uri) throws IOException;
    }
}
