/*
 * Chooses Hard from the menu, holds Left to swerve the jeep into lane 0 and lets go, then waits
 * for it to return to lane 1 at x 20.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.microemu.MIDletBridge;
import org.junit.Test;

/** Hard game: the jeep only swerves out of the middle lane and comes back. */
public class HardGameTest {

    @Test
    public void hardGameSwervesTheJeepOutAndBackIntoTheMiddleLane() throws Exception {
        GameView menu = Emulator.startToMenu();
        Emulator.sleep(600);
        Emulator.press(Emulator.FIRE);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.tap(Emulator.LEFT);
        assertEquals("on Hard", 3, Emulator.field(menu, "selection"));
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameScreen.class, 5000);
        assertTrue(DangerousMIDlet.isInGame());
        assertEquals(1, DangerousMIDlet.player().getLane());

        // Left is pressed without a release, so the key stays held until lane 0 is reached;
        // releasing it is what lets the jeep come back.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Emulator.LEFT);
        Emulator.waitUntil("the swerve", 2000, () -> DangerousMIDlet.player().getLane() == 0);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(Emulator.LEFT);
        Emulator.waitUntil("back in the middle", 2000, () -> DangerousMIDlet.player().getLane() == 1
                && DangerousMIDlet.player().getSprite().getX() == 20);
    }
}
