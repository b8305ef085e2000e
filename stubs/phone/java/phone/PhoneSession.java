// Stand-in for the phone's screen and finger, run inside Robolectric: points the app's
// network_environment setting at the server stand-in, launches the manifest's MAIN/LAUNCHER
// activity, then reads commands from standard input and prints the screen after each.
package phone;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class PhoneSession {

    static final String SERVER_PROPERTY = "phone.server";

    @Test
    public void session() throws Exception {
        Screen screen = new Screen(System.out);
        screen.start(System.getProperty(SERVER_PROPERTY));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            screen.command(line);
        }
    }
}
