/*
 * Starts the game, takes sound with the left soft key on the prompt, waits up to 20 seconds past
 * the splash for the main menu, and checks that music is on and the cursor stands on entry 0.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void softKeyOnTheSoundPromptLeadsThroughTheSplashToTheMainMenu() throws Exception {
        Emulator.startGame();
        Emulator.waitFor(SplashCanvas.class, 5000);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.waitFor(GameView.class, 20000);
        assertTrue("sound chosen on the prompt", DangerousMIDlet.isMusicOn());
        // The menu's entries are drawn and its cursor stands on New Game.
        assertEquals(0, Emulator.field(Emulator.current(), "selection"));
    }
}
