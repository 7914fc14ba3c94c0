package Game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the game in MicroEmulator, headless and in-process, once per test JVM, with
 * a 240x320 device and record stores in memory, and presses keys as the device does.
 */
final class Emulator {

    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;

    private static boolean started;

    private Emulator() {
    }

    /** Starts DangerousMIDlet; it shows the splash screens. */
    static synchronized void startGame() {
        startGame(240, 320);
    }

    /** Starts DangerousMIDlet on a device of the given size, unless it runs already. */
    static synchronized void startGame(int width, int height) {
        if (!started) {
            Headless.main(new String[] {"--rms", "memory", "--resizableDevice", String.valueOf(width), String.valueOf(height),
                    "--appclassloader", "system", "Game.DangerousMIDlet"});
            started = true;
        }
    }

    /** Starts the game and answers the sound prompt with the left soft key, then waits for the menu. */
    static GameView startToMenu() {
        startGame();
        if (!(current() instanceof GameView)) {
            waitFor(SplashCanvas.class, 5000);
            press(LEFT_SOFT);
            waitFor(GameView.class, 20000);
        }
        return (GameView) current();
    }

    static DangerousMIDlet midlet() {
        return (DangerousMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    static void waitFor(Class<?> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(current())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + screen.getSimpleName() + ", showing " + current());
            }
            sleep(50);
        }
    }

    /** Waits until the condition holds, or fails. */
    static void waitUntil(String what, long millis, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Presses and releases a key, leaving the game's loops time to see it. */
    static void press(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        sleep(150);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
        sleep(250);
    }

    /**
     * Taps a key with no hold. A loop that polls the latched key states then sees it on one pass
     * only; press() holds it over two passes of the menu's loop.
     */
    static void tap(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
        sleep(300);
    }

    static int keyCode(int gameAction) {
        return ((Canvas) current()).getKeyCode(gameAction);
    }

    /** Reads a private field of the game's own code. */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
