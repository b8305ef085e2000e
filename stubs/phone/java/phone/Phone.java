// Stand-in for the phone: starts the server stand-in on 127.0.0.1, then boots Robolectric (the app's
// host) with the app's own manifest, resources and assets and hands the screen to PhoneSession.
// Usage (README): bash stubs/phone/start [data.json]
package phone;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Phone {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.setProperty("jdk.net.hosts.file", "stubs/phone/hosts");   // the phone's network
        }
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = server.Server.start(data, 0);
        System.setProperty(PhoneSession.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        Result result = new JUnitCore().run(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
