package com.oblanor.jxlcam;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-ins of stubs/ (the camera, the servers) for the tests that talk to them, once per
 * test JVM, unless they already run; they stop with the JVM.
 */
public final class StandIns {

    public static void camera() {
        start(8060, "stubs/camera/camera.py");
    }

    public static void server() {
        start(18080, "stubs/server/server.py");
    }

    private static synchronized void start(int port, String script) {
        if (up(port)) {
            return;
        }
        try {
            String name = new File(script).getParentFile().getName();
            Process p = new ProcessBuilder("python3", "-u", script)
                    .redirectErrorStream(true).redirectOutput(new File("target/" + name + ".log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            for (int i = 0; i < 100 && !up(port); i++) {
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in " + script + " did not start", e);
        }
    }

    private static boolean up(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private StandIns() {
    }
}
