/*
 * Starts the game, turns sound down with the right soft key on the prompt, waits for the menu and
 * starts a normal game. It then reads each listed private static music player by reflection and
 * checks that none is playing.
 */
package Game;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Sound turned down on the prompt: no track starts, on the menu or in play. */
public class MusicOffTest {

    @Test
    public void noTrackStartsWhenSoundWasTurnedDown() throws Exception {
        Emulator.startGame();
        Emulator.waitFor(SplashCanvas.class, 5000);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(GameView.class, 20000);
        MusicTest.startNormalGame();
        for (String track : new String[] {"musicPlayer0", "musicPlayer1", "musicPlayer2", "musicPlayer3", "musicPlayer5"}) {
            // The players are static fields, so the field is read with a null target.
            java.lang.reflect.Field field = DangerousMIDlet.class.getDeclaredField(track);
            field.setAccessible(true);
            assertFalse(track, MusicTest.playing((MusicPlayer) field.get(null)));
        }
    }
}
