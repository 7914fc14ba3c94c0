/*
 * Drives a normal game from the main menu and checks level 1's script, a helicopter's rocket,
 * shooting a cannon for score and pausing. The play helper brings the game to a GameScreen, and
 * the other helpers build on it. firstCannon uses setTick to bring level 1's first launch near.
 * steerTo moves the jeep into that cannon's lane. scoreShown reads the score digit sprites back as
 * a number. Most state is read or written through DangerousMIDlet's static accessors or
 * reflection.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/** A normal game from the main menu: level 1's script, the jeep's shell and the in-game menu. */
public class PlayTest {

    /**
     * Stays -1 until play has started a game through the menu. A later call that finds a
     * GameScreen already showing leaves all three captured values as they were.
     */
    static int scoreAtStart = -1;
    static int stageAtStart;
    static boolean flagAtStart;

    // New Game, one intro page on, Skip, then Normal on the game menu. Leftovers of an earlier
    // game are put in first, for the start to clear.
    static GameScreen play() throws Exception {
        Emulator.startGame();
        // An emulator already in play is reused as it is, so only the first game started through
        // the menu sets leftovers and captures the reset values.
        if (!(Emulator.current() instanceof GameScreen)) {
            GameView menu = Emulator.startToMenu();
            // The menu's loop takes the keys from its next pass.
            Emulator.sleep(600);
            // A score, a stage and an upgrade flag that a new game has to clear; the test for
            // level 1 checks that they were reset.
            DangerousMIDlet.setScore(77);
            DangerousMIDlet.setLevel(4);
            DangerousMIDlet.getUpgradeFlags()[1] = true;
            Emulator.press(Emulator.FIRE);
            assertEquals(true, Emulator.field(menu, "inIntro"));
            Emulator.press(Emulator.LEFT_SOFT);
            assertEquals(1, Emulator.field(menu, "introStep"));
            Emulator.press(Emulator.RIGHT_SOFT);
            assertEquals("the game menu", 1, DangerousMIDlet.getMenuState());
            assertEquals("on Normal", 2, Emulator.field(menu, "selection"));
            Emulator.press(Emulator.FIRE);
            Emulator.waitFor(GameScreen.class, 5000);
            // Captured right after the GameScreen appears, before the level's play can change the
            // score.
            scoreAtStart = DangerousMIDlet.getScore();
            stageAtStart = DangerousMIDlet.getLevel();
            flagAtStart = DangerousMIDlet.getUpgradeFlags()[1];
        }
        return (GameScreen) Emulator.current();
    }

    /**
     * Writes the private static tally counter by reflection.
     */
    static void setTick(int tick) throws Exception {
        java.lang.reflect.Field tally = DangerousMIDlet.class.getDeclaredField("tally");
        tally.setAccessible(true);
        tally.setInt(null, tick);
    }

    /**
     * Returns the first active cannon in the array's order, or null if none is active.
     */
    static Cannon activeCannon() {
        for (Cannon cannon : DangerousMIDlet.getCannons()) {
            if (cannon.isActive()) {
                return cannon;
            }
        }
        return null;
    }

    // Level 1 launches its first cannon at tick 300; the wait starts just before it.
    static Cannon firstCannon() throws Exception {
        Emulator.waitUntil("a cannon", 8000, () -> {
            int tick = DangerousMIDlet.getTick();
            // The tick is only moved when it is outside 290 to 310. For example, at tick 12 it is
            // set to 295, so the launch at 300 comes five ticks later. Once the tick is inside the
            // window it is left to run, so repeated polls cannot keep pushing it back before 300.
            if (activeCannon() == null && (tick < 290 || tick > 310)) {
                setTick(295);
            }
            return activeCannon() != null;
        });
        return activeCannon();
    }

    // Left and right move the jeep one lane.
    static void steerTo(int lane) throws Exception {
        // The lane is read again on each pass, and the loop stops after four presses. The assert
        // below then fails if the jeep never reached the lane.
        for (int presses = 0; presses < 4 && DangerousMIDlet.player().getLane() != lane; presses++) {
            Emulator.press(DangerousMIDlet.player().getLane() > lane ? Emulator.LEFT : Emulator.RIGHT);
        }
        assertEquals(lane, DangerousMIDlet.player().getLane());
    }

    static int scoreShown() throws Exception {
        int value = 0;
        // Index 0 holds the ones digit, so the loop runs from index 4 down. With frames 3, 2, 1,
        // 0, 0 at indexes 0 to 4, value goes 0, 0, 1, 12, 123.
        for (int k = 4; k >= 0; k--) {
            value = value * 10 + ((Sprite) Emulator.field(DangerousMIDlet.getScoreDigits()[k], "sprite")).getFrame();
        }
        return value;
    }

    static Scenery movingScenery() {
        for (Scenery hole : DangerousMIDlet.getSmallHoles()) {
            // Only an active hole whose sprite lies below y 0 counts as one on the road.
            if (hole.isActive() && hole.getSprite().getY() > 0) {
                return hole;
            }
        }
        return null;
    }

    @Test
    public void newGameLeadsThroughTheIntroIntoLevelOneWhoseScriptSpawns() throws Exception {
        GameScreen screen = play();
        assertEquals("score reset", 0, scoreAtStart);
        assertEquals("stage reset", 1, stageAtStart);
        assertFalse("upgrades reset", flagAtStart);
        assertEquals("combat music", 2, DangerousMIDlet.getMusicIndex());
        assertTrue(DangerousMIDlet.isInGame());
        // The level runs on its own thread, which must be alive once the GameScreen shows.
        assertTrue(((Thread) Emulator.field(screen, "gameThread")).isAlive());
        // The menu's loop has ended: it would count the level's tick too.
        Emulator.waitUntil("the menu loop ends", 1000, () -> !DangerousMIDlet.getMenuThread(Emulator.midlet()).isAlive());
        // Tick 1 of level 1 sends a hole up the road in a random lane.
        Emulator.waitUntil("level 1's first hole", 3000, () -> movingScenery() != null);
        // The spawn row for level 1's scenery.
        assertEquals(340, DangerousMIDlet.getSpawnY());
    }

    @Test
    public void aHelicoptersRocketFliesOnAndLeavesTheScreen() throws Exception {
        play();
        // The helicopter is placed on screen at (200, 100) before it fires, so the rocket starts
        // from a visible point.
        DangerousMIDlet.getHelicopters()[0].show(200, 100);
        DangerousMIDlet.getHelicopters()[0].fire(0, 1);
        BulletSprite rocket = DangerousMIDlet.getRockets()[0];
        int x = rocket.getSprite().getX();
        // The rocket travels toward smaller x; after that it must turn inactive once it leaves the
        // screen.
        Emulator.waitUntil("the rocket moves", 2000, () -> rocket.getSprite().getX() < x);
        Emulator.waitUntil("the rocket leaves", 5000, () -> !rocket.isActive());
    }

    @Test
    public void aShellThatMeetsACannonAddsItsScoreAndTheDigitsCountToIt() throws Exception {
        play();
        // Set to 99 so that cannon hits taken while waiting do not end the game.
        DangerousMIDlet.player().limitLeft = 99;
        int before = DangerousMIDlet.getScore();
        Cannon cannon = firstCannon();
        steerTo(cannon.getLane());
        // Fire held: a shell leaves every 8 ticks down the jeep's lane.
        org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Emulator.FIRE);
        try {
            Emulator.waitUntil("the cannon is shot", 5000, () -> !cannon.isActive());
        } finally {
            org.microemu.MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(Emulator.FIRE);
        }
        // A cannon is worth at least 10 points.
        Emulator.waitUntil("the score counts up", 3000, () -> DangerousMIDlet.getScore() >= before + 10);
        Emulator.waitUntil("the digits show it", 3000, () -> scoreShown() == DangerousMIDlet.getScore());
        // The ones digit's sprite sits at (215, 280).
        Sprite ones = (Sprite) Emulator.field(DangerousMIDlet.getScoreDigits()[0], "sprite");
        assertEquals(215, ones.getX());
        assertEquals(280, ones.getY());
    }

    @Test
    public void aSoftKeyPausesTheGameAndResumeGoesOn() throws Exception {
        play();
        Emulator.waitUntil("something on the road", 3000, () -> movingScenery() != null);
        // The first soft key pauses the game, and the paused text is checked in the glyph columns
        // at x 110 and 24.
        Emulator.press(Emulator.LEFT_SOFT);
        assertTrue(DangerousMIDlet.isPaused());
        assertEquals("thegameispaused", ShopTest.textAt(110));
        assertEquals("resume", ShopTest.textAt(24));
        Scenery hole = movingScenery();
        int y = hole.getSprite().getY();
        // The hole's y must stay the same across 300 ms of pause.
        Emulator.sleep(300);
        assertEquals("nothing moves", y, hole.getSprite().getY());

        Emulator.press(Emulator.LEFT_SOFT);
        assertFalse(DangerousMIDlet.isPaused());
        // Resuming moves the text background out to x -300, off the screen.
        assertEquals(-300, DangerousMIDlet.getTextBackground().getX());
        Emulator.waitUntil("the road moves again", 2000, () -> hole.getSprite().getY() != y);
    }
}
