// The host for running the app on this machine: runs one HostSession under Robolectric in this JVM
// (so standard input stays the terminal), started by start.sh. System properties it passes on:
// backend.base.url (the app's backend), robolectric.usePreinstrumentedJars, maven.repo.local.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class HostDriver {

    private HostDriver() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.aClass(HostSession.class));
        for (Failure failure : result.getFailures()) {
            System.out.println("the session ended with an error:");
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
