/*
 * Starts the game with sound chosen and checks that the menu's track, index 0, is playing. It then
 * starts a normal game, which moves the music index to 2, and waits for the menu's player to stop.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Sound chosen on the prompt and Music on: the tracks follow the screens. */
public class MusicTest {

    /**
     * Reads the player's private playing flag by reflection.
     */
    static boolean playing(MusicPlayer player) throws Exception {
        return (Boolean) Emulator.field(player, "playing");
    }

    /**
     * FIRE takes New Game into the intro, the right soft key skips it onto the game menu, and FIRE
     * picks the entry that menu opens on.
     */
    static void startNormalGame() {
        Emulator.press(Emulator.FIRE);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameScreen.class, 5000);
    }

    @Test
    public void theMenuPlaysItsTrackAndAGameSwitchesToTheCombatTrack() throws Exception {
        Emulator.startToMenu();
        assertEquals(0, DangerousMIDlet.getMusicIndex());
        assertTrue(playing(DangerousMIDlet.getMusicPlayer()));
        startNormalGame();
        assertEquals(2, DangerousMIDlet.getMusicIndex());
        // The stop is polled for up to 2 seconds rather than asserted at once.
        Emulator.waitUntil("the menu track stops", 2000, () -> !playing(DangerousMIDlet.getMusicPlayer()));
        assertFalse(playing(DangerousMIDlet.getMusicPlayer()));
    }
}
