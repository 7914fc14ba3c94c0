package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit ends the MIDlet, so it has a run of its own. */
public class MenuExitTest {

    @Test
    public void exitThanksThePlayerThenTheMidletEndsItself() throws Exception {
        MenuTest.open(6);
        final DangerousMIDlet midlet = Emulator.midlet();
        assertEquals("thank-you message", -100, MenuTest.selection());
        assertTrue(DangerousMIDlet.isInfoScreen());
        // The emulator drops the MIDlet's context once it has notified that it is destroyed.
        Emulator.waitUntil("the MIDlet closed", 10000, () -> MIDletBridge.getMIDletContext(midlet) == null);
        // The menu loop clears its flag just after it notifies that the MIDlet is destroyed.
        Emulator.waitUntil("the menu loop ended", 2000, () -> !DangerousMIDlet.isMenuRunning());
    }
}
