package Game;

import org.microemu.app.Headless;

/**
 * Test helper: starts MicroEmulator headless, once per test JVM, with a 240x320 device and
 * record stores in memory, so that images, sprites and layers can be made.
 */
final class Emulator {

    private static boolean started;

    private Emulator() {
    }

    static synchronized void start() {
        if (!started) {
            Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320", "--appclassloader", "system"});
            started = true;
        }
    }
}
