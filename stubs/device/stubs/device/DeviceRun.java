/*
 * The start command's runner (stand-in for the phone, see Device): starts the backend stand-in,
 * points the app at it, launches the app and follows the script of device actions named by the
 * system property device.script, one a line.
 */
package stubs.device;

import com.telvatro.baselibrary.host.UrlContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRun {

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        UrlContainer.getBaseHost().setJavaServerUrl(server.url());
        Device device = new Device();
        device.launch();
        // Read line by line, so that a script typed on standard input can answer what the run
        // prints (the SMS code, the captcha in a shot).
        BufferedReader script = Files.newBufferedReader(Paths.get(System.getProperty("device.script")), StandardCharsets.UTF_8);
        for (String line; (line = script.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "tap": device.tap(arg); break;
                case "longtap": device.longTap(arg); break;
                case "type": {
                    String[] typed = arg.split("\\s+", 2);
                    device.type(typed[0], typed.length > 1 ? typed[1] : "");
                    break;
                }
                case "scroll": device.scroll(arg); break;
                case "photo": device.photo(arg); break;
                case "back": device.back(); break;
                case "wait": device.waitFor(Long.parseLong(arg)); break;
                case "screen": System.out.print(device.screen()); break;
                case "shot": device.shot(arg); break;
                case "launch": device.launch(); break;
                default: System.out.println("unknown action: " + parts[0]);
            }
        }
        server.stop();
    }
}
