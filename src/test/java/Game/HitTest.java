package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Hits on the jeep: health first, then the last life, the game-over menu and its Restart. */
public class HitTest {

    static int shieldsShown() {
        int shown = 0;
        for (Scenery shield : DangerousMIDlet.getHealthShields()) {
            shown += shield.isActive() ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void aHitCostsHealthThenTheLastLifeEndsTheGameWhoseMenuRestartsOrOpensTheNameEntry() throws Exception {
        PlayTest.play();
        Emulator.waitUntil("four shields", 2000, () -> shieldsShown() == 4);
        assertEquals(4, DangerousMIDlet.player().limitLeft);
        Cannon cannon = PlayTest.firstCannon();
        PlayTest.steerTo(cannon.getLane());

        // Not shot at, the cannon's fire or the cannon itself runs into the jeep: 3 health.
        Emulator.waitUntil("a hit", 8000, () -> DangerousMIDlet.player().limitLeft < 4);
        assertEquals(1, DangerousMIDlet.player().limitLeft);
        assertEquals(1, DangerousMIDlet.getLives());
        // The cannon follows its fire up the lane; it is taken off, so that the blink is seen
        // before the next hit.
        cannon.hide();
        // The last shield blinks.
        Emulator.waitUntil("shield shown", 2000, () -> shieldsShown() == 1);
        Emulator.waitUntil("shield hidden", 2000, () -> shieldsShown() == 0);

        // The planes that follow bomb the jeep's lane; the next hit costs the only life.
        Emulator.waitUntil("the last life lost", 20000, () -> DangerousMIDlet.isGameOver());
        assertEquals(0, DangerousMIDlet.getLives());
        Emulator.waitUntil("the game-over menu", 3000, () -> DangerousMIDlet.getTextBackground().getX() == 10);
        assertEquals("yourjeepwasdestroyed", ShopTest.textAt(110));
        assertEquals("restart", ShopTest.textAt(24));

        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.waitUntil("level 1 again", 5000, () -> DangerousMIDlet.isInGame() && !DangerousMIDlet.isGameOver()
                && DangerousMIDlet.getTick() < 100);
        assertTrue(Emulator.current() instanceof GameScreen);
        assertEquals(1, DangerousMIDlet.getLevel());
        assertEquals(1, DangerousMIDlet.getLives());
        assertEquals(4, DangerousMIDlet.player().limitLeft);
        // MicroEmulator hides and shows the screen as the level restarts, which pauses the game;
        // Resume goes on.
        Emulator.sleep(300);
        if (DangerousMIDlet.isPaused()) {
            Emulator.press(Emulator.LEFT_SOFT);
        }

        // Lost again with a score that places: Menu, then Menu again past the offer to save,
        // opens the high-score name entry.
        PlayTest.steerTo(PlayTest.firstCannon().getLane());
        Emulator.waitUntil("lost again", 30000, () -> DangerousMIDlet.isGameOver());
        DangerousMIDlet.setScore(DangerousMIDlet.getHighscore1() + 100);
        // The menu's canvas still latches the Fire that chose Normal; read it off, so that no letter
        // taken from it redraws the name entry below.
        ((GameView) Emulator.field(Emulator.midlet(), "gameView")).getKeyStates();
        Emulator.press(Emulator.RIGHT_SOFT);
        assertEquals("presssaveifyouwish", ShopTest.textAt(130));
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(GameView.class, 3000);
        Emulator.waitUntil("the name entry", 2000, () -> Emulator.field(Emulator.current(), "enteringName").equals(true));
        // The name entry shows its own text, and the lost game draws no pause menu over it.
        Emulator.sleep(500);
        assertEquals("congratulationsyou", ShopTest.textAt(200));
        assertEquals("", ShopTest.textAt(110));
    }
}
