/*
 * Runs the client launcher in a child JVM with or without WAYLAND_DISPLAY, pipes events to it and
 * checks which ones the handlers print.
 */
package com.prinotor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WaylandGuardTest {

    private static String launch(String wayland, String events) throws Exception {
        ProcessBuilder client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.neoforged.fml.loading.ClientLauncher");
        // Removed first so that a null argument means no Wayland, even when the test's own
        // environment sets it.
        client.environment().remove("WAYLAND_DISPLAY");
        if (wayland != null) client.environment().put("WAYLAND_DISPLAY", wayland);
        Process process = client.redirectErrorStream(true).start();
        process.getOutputStream().write(events.getBytes());
        // Closing stdin ends the input, so the child can exit and the read below returns.
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }

    @Test
    public void dropsOutOfRangeEventsOnlyUnderWayland() throws Exception {
        // Under Wayland, scancodes -1 and 201 and buttons -1 and 8 are dropped, while 0, 200, 0
        // and 7 pass.
        assertEquals("key 1 0 1\nkey 2 200 0\nmouse 0 1\nmouse 7 0\n", launch("wayland-0",
                "key 1 -1 1 key 1 0 1 key 2 201 1 key 2 200 0 mouse -1 1 mouse 0 1 mouse 8 1 mouse 7 0"));
        assertEquals("key 2 201 1\nmouse 8 1\n", launch(null, "key 2 201 1 mouse 8 1"));
    }
}
