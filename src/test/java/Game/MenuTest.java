/*
 * Drives the main menu with the emulator's key presses and reads the menu canvas's private
 * selection field to see where it stands, with values such as negative page numbers for About,
 * -150 for the high-score table and 12 for the no-save notice. open and selection share the static
 * view, so selection only works after open or startToMenu has set it. Entries are reached by
 * tapping, since a tap is seen on one pass of the menu's loop and moves the selection by one.
 */
package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The main menu's entries as a player uses them. Each test starts and ends on New Game. */
public class MenuTest {

    static GameView view;

    // Goes from New Game down to the entry (left steps down the menu when the phone is held
    // sideways) and chooses it.
    static void open(int entry) throws Exception {
        view = Emulator.startToMenu();
        assertEquals("starts on New Game", 0, selection());
        // entry taps of Left step the selection from 0 to entry, and Fire then opens it.
        for (int i = 0; i < entry; i++) {
            Emulator.tap(Emulator.LEFT);
        }
        Emulator.tap(Emulator.FIRE);
    }

    static int selection() throws Exception {
        return (Integer) Emulator.field(view, "selection");
    }

    /**
     * The main menu means menu state 0, no info screen, New Game selected and music track 0.
     */
    static void assertBackOnMainMenu() throws Exception {
        assertEquals(0, DangerousMIDlet.getMenuState());
        assertFalse(DangerousMIDlet.isInfoScreen());
        assertEquals(0, selection());
        assertEquals(0, DangerousMIDlet.getMusicIndex());
    }

    @Test
    public void cursorFollowsTheSelectionWhichWrapsAroundExit() throws Exception {
        view = Emulator.startToMenu();
        Emulator.tap(Emulator.LEFT);
        assertEquals(1, selection());
        // The cursor's x follows the entry: 198 on New Game, 168 on Load, 18 on Exit.
        assertEquals("cursor on Load", 168, DangerousMIDlet.getMenu().cursor.getX());
        Emulator.tap(Emulator.RIGHT);
        // Two steps right from Load go to New Game and then wrap to 6, Exit.
        Emulator.tap(Emulator.RIGHT);
        assertEquals("New Game up to Exit", 6, selection());
        assertEquals("cursor on Exit", 18, DangerousMIDlet.getMenu().cursor.getX());
        Emulator.tap(Emulator.LEFT);
        assertEquals("Exit down to New Game", 0, selection());
        assertEquals(198, DangerousMIDlet.getMenu().cursor.getX());
    }

    @Test
    public void optionsToggleTheSettingsAndDoneAppliesTheVolume() throws Exception {
        boolean enhanced = DangerousMIDlet.isEnhancedMoves();
        boolean vibration = DangerousMIDlet.isVibrationOn();
        open(2);
        assertEquals("options open on Music", 2, DangerousMIDlet.getMenuState());
        assertEquals(2, selection());
        // Options opens on Music at 2, and Fire toggles it off and on; Right then moves to 1,
        // enhanced moves, two Lefts go on to 3, vibration, and one more to 4.
        Emulator.tap(Emulator.FIRE);
        assertFalse(DangerousMIDlet.isMusicOn());
        Emulator.tap(Emulator.FIRE);
        assertTrue(DangerousMIDlet.isMusicOn());
        Emulator.tap(Emulator.RIGHT);
        Emulator.tap(Emulator.FIRE);
        assertEquals(!enhanced, DangerousMIDlet.isEnhancedMoves());
        Emulator.tap(Emulator.LEFT);
        Emulator.tap(Emulator.LEFT);
        Emulator.tap(Emulator.FIRE);
        assertEquals(!vibration, DangerousMIDlet.isVibrationOn());
        Emulator.tap(Emulator.LEFT);
        assertEquals("on Volume", 4, selection());
        // One step more than up to 100: the volume stays at 100.
        for (int steps = (100 - DangerousMIDlet.getVolume()) / 10 + 1; steps > 0; steps--) {
            Emulator.tap(Emulator.DOWN);
        }
        assertEquals(100, DangerousMIDlet.getVolume());
        Emulator.tap(Emulator.UP);
        assertEquals(90, DangerousMIDlet.getVolume());
        // One more Left and Fire close the options and apply the volume to both music players
        // checked below.
        Emulator.tap(Emulator.LEFT);
        Emulator.tap(Emulator.FIRE);
        assertBackOnMainMenu();
        assertFalse("softkeys work again", DangerousMIDlet.isInGame());
        assertEquals("cursor on New Game", 198, DangerousMIDlet.getMenu().cursor.getX());
        assertEquals(90, Emulator.field(DangerousMIDlet.getMusicPlayer(), "volume"));
        assertEquals(90, Emulator.field(Emulator.field(Emulator.midlet(), "musicPlayer1"), "volume"));
    }

    @Test
    public void aboutPagesFollowOneAnotherAndMenuGoesBack() throws Exception {
        open(3);
        assertTrue(DangerousMIDlet.isInfoScreen());
        assertEquals("credits track", 1, DangerousMIDlet.getMusicIndex());
        // About pages run from -7 up to -2, one left soft key per page; the right soft key leaves
        // from the last.
        for (int page = -7; page <= -3; page++) {
            assertEquals(page, selection());
            Emulator.press(Emulator.LEFT_SOFT);
        }
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals("last page", -2, selection());
        assertEquals(true, Emulator.field(view, "atLastPage"));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertBackOnMainMenu();
    }

    @Test
    public void helpShowsItsPagesAndMenuGoesBack() throws Exception {
        open(5);
        assertTrue("welcome page", DangerousMIDlet.isInfoScreen());
        // Help pages run from 0 to 4, with the right soft key leaving from the last.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, selection());
            Emulator.press(Emulator.LEFT_SOFT);
        }
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals("last page", 4, selection());
        Emulator.press(Emulator.RIGHT_SOFT);
        assertBackOnMainMenu();
    }

    @Test
    public void highScoresAreEmptyOnAFirstRun() throws Exception {
        // High scores play track 5, and with a fresh in-memory record store all five scores add up
        // to 0.
        open(4);
        assertEquals(-150, selection());
        assertEquals(5, DangerousMIDlet.getMusicIndex());
        assertEquals(0, DangerousMIDlet.getHighscore1() + DangerousMIDlet.getHighscore2() + DangerousMIDlet.getHighscore3()
                + DangerousMIDlet.getHighscore4() + DangerousMIDlet.getHighscore5());
        Emulator.press(Emulator.LEFT_SOFT);
        assertBackOnMainMenu();
    }

    @Test
    public void loadWithNothingSavedShowsTheNotice() throws Exception {
        open(1);
        // With nothing in the in-memory record store, Load shows the notice as selection 12 and
        // stays on the menu canvas.
        assertEquals("no-save notice", 12, selection());
        assertTrue(DangerousMIDlet.isInfoScreen());
        assertEquals(GameView.class, Emulator.current().getClass());
        Emulator.press(Emulator.LEFT_SOFT);
        assertBackOnMainMenu();
        // The notice's last dot goes with it.
        assertEquals("", ShopTest.textAt(100));
    }
}
