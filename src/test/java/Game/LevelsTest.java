package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The six patrol levels one after another, each through its briefing and the shop. */
public class LevelsTest {

    static final int[] LAST_TICK = {0, 1060, 2000, 2100, 2000, 2400, 1900};

    // Something the level's script has just sent up the road from below the screen.
    static boolean freshSpawn() {
        Scenery[][] pools = {DangerousMIDlet.getSmallHoles(), DangerousMIDlet.getBigHoles(), DangerousMIDlet.getObstacleBases(),
            DangerousMIDlet.getObstacleTops()};
        for (Scenery[] pool : pools) {
            for (Scenery scenery : pool) {
                if (scenery.isActive() && scenery.getSprite().getY() > 250) {
                    return true;
                }
            }
        }
        return false;
    }

    // At the end the jeep drives off down its lane; first it takes a lane with no big hole below,
    // since a big hole swallows it whatever its armour.
    static int laneWithoutBigHoles() {
        for (int lane : new int[] {1, 0, 2}) {
            boolean free = true;
            for (Scenery hole : DangerousMIDlet.getBigHoles()) {
                free &= !(hole.isActive() && hole.getLane() == lane && hole.getSprite().getY() > -60);
            }
            if (free) {
                return lane;
            }
        }
        return 1;
    }

    // The level runs on to its last scripted tick (set again should a frame step past it).
    static void finishLevel(int level) throws Exception {
        Emulator.waitUntil("the end of level " + level, 10000, () -> {
            int tick = DangerousMIDlet.getTick();
            if (!DangerousMIDlet.isPatrolComplete() && (tick < LAST_TICK[level] - 5 || tick > LAST_TICK[level])) {
                PlayTest.setTick(LAST_TICK[level] - 3);
            }
            return !DangerousMIDlet.isInGame();
        });
    }

    @Test
    public void eachLevelRunsItsScriptAndEndsThroughTheBriefingAndTheShop() throws Exception {
        GameScreen screen = PlayTest.play();
        for (int level = 1; level <= 6; level++) {
            assertEquals(level, DangerousMIDlet.getLevel());
            DangerousMIDlet.player().limitLeft = 99;
            Emulator.waitUntil("level " + level + "'s first spawns", 3000, LevelsTest::freshSpawn);
            if (DangerousMIDlet.player().getLane() != laneWithoutBigHoles()) {
                PlayTest.steerTo(laneWithoutBigHoles());
            }
            if (level == 6) {
                // Tick 905 lays a mine in a random lane, one of the three.
                for (MineSprite mine : DangerousMIDlet.getMines()) {
                    mine.hide();
                }
                PlayTest.setTick(903);
                Emulator.waitUntil("tick 906", 3000, () -> DangerousMIDlet.getTick() > 905);
                boolean laid = false;
                for (MineSprite mine : DangerousMIDlet.getMines()) {
                    laid |= mine.isActive();
                }
                assertTrue("the mine of tick 905", laid);
            }
            finishLevel(level);
            // Planes take more hits from level 3 on, and more again from level 5.
            assertEquals((level + 1) / 2, Emulator.field(DangerousMIDlet.getAirplanes()[0], "dropMode"));
            assertTrue(Emulator.field(screen, "briefingActive").equals(true));
            assertEquals("startingsecuresatcomlink", ShopTest.textAt(135));
            Emulator.press(Emulator.LEFT_SOFT);
            assertEquals(1, Emulator.field(screen, "briefingPage"));
            boolean places = DangerousMIDlet.getScore() > DangerousMIDlet.getHighscore5();
            Emulator.press(Emulator.RIGHT_SOFT);
            if (level == 6) {
                // The last briefing ends the game: name entry for a placing score, else the menu.
                Emulator.waitFor(GameView.class, 5000);
                Emulator.waitUntil("the menu state", 2000, () -> DangerousMIDlet.getMenuState() == (places ? 3 : 0));
                return;
            }
            Emulator.waitFor(ShopScreen.class, 5000);
            // Leaving the shop starts the next level at once; the test keeps up with it.
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Emulator.RIGHT_SOFT);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(Emulator.RIGHT_SOFT);
            int next = level + 1;
            Emulator.waitUntil("level " + next, 3000, () -> DangerousMIDlet.isInGame() && DangerousMIDlet.getLevel() == next);
        }
    }
}
