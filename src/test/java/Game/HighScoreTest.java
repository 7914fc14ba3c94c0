package Game;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/** High-score name entry after a lost game, and the table it fills. */
public class HighScoreTest {

    static GameView view;

    // Ends a game with this score the way GameScreen's lost game does, back to the menu canvas.
    static void loseWith(int score) throws Exception {
        view = Emulator.startToMenu();
        DangerousMIDlet midlet = Emulator.midlet();
        DangerousMIDlet.setScore(score);
        if (DangerousMIDlet.recordHighScore(midlet)) {
            DangerousMIDlet.changeMusic(midlet, 5);
            DangerousMIDlet.setMenuState(3);
        }
        midlet.CommandoVoltar();
        Emulator.waitUntil("name entry", 2000, () -> Emulator.field(view, "enteringName").equals(true));
        // The menu's loop from before ends at its next pass; the new one reads the keys from then on.
        Emulator.sleep(300);
    }

    // Steps to each letter with left (one further along the alphabet) and takes it with fire.
    static void typeName(String name) throws Exception {
        for (char c : name.toCharArray()) {
            while (DangerousMIDlet.getCharset()[(Integer) Emulator.field(view, "selection")] != c) {
                Emulator.tap(Emulator.LEFT);
            }
            Emulator.tap(Emulator.FIRE);
        }
    }

    static void enterName(int score, String name) throws Exception {
        loseWith(score);
        typeName(name);
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals("back on the main menu", 0, DangerousMIDlet.getMenuState());
    }

    @Test
    public void aPlacingScoreIsNamedAndTakesItsRankWithTheOthersMovedDown() throws Exception {
        int top = Math.max(DangerousMIDlet.getHighscore1(), 1000);
        enterName(top + 300, "ab");
        enterName(top + 100, "b");
        enterName(top + 200, "c");
        MenuTest.open(4);
        assertEquals("table shown", -150, Emulator.field(view, "selection"));
        assertEquals(top + 300, DangerousMIDlet.getHighscore1());
        assertEquals("ab    ", DangerousMIDlet.getHighscoreName1());
        assertEquals(top + 200, DangerousMIDlet.getHighscore2());
        assertEquals("c", DangerousMIDlet.getHighscoreName2().trim());
        assertEquals("moved down", top + 100, DangerousMIDlet.getHighscore3());
        assertEquals("b", DangerousMIDlet.getHighscoreName3().trim());
        Emulator.press(Emulator.LEFT_SOFT);
    }

    @Test
    public void doneWithoutALetterIsRefused() throws Exception {
        loseWith(DangerousMIDlet.getHighscore1() + 100);
        assertEquals("no Done softkey", -100, DangerousMIDlet.getLeftSoftkey().getX());
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals("still entering", 3, DangerousMIDlet.getMenuState());
        assertEquals(true, Emulator.field(view, "enteringName"));
        typeName("d");
        assertEquals("Done shown", 20, DangerousMIDlet.getLeftSoftkey().getX());
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals(0, DangerousMIDlet.getMenuState());
    }

    @Test
    public void aLetterDeletedWithUpIsNotStored() throws Exception {
        loseWith(DangerousMIDlet.getHighscore1() + 100);
        typeName("jox");
        Emulator.tap(Emulator.UP);
        Emulator.press(Emulator.LEFT_SOFT);
        assertEquals("jo    ", DangerousMIDlet.getHighscoreName1());
    }

    @Test
    public void theTableIsReadBackFromTheRecordStoreOnANewStart() throws Exception {
        int score = DangerousMIDlet.getHighscore1() + 100;
        enterName(score, "e");
        DangerousMIDlet midlet = Emulator.midlet();
        // Forget the table in memory (all zero and empty names), then read it as startApp does.
        midlet.changeFromByteArrayscore(new byte[30]);
        assertEquals(0, DangerousMIDlet.getHighscore1());
        Method loadScores = DangerousMIDlet.class.getDeclaredMethod("loadScores");
        loadScores.setAccessible(true);
        assertEquals(true, loadScores.invoke(midlet));
        assertEquals(score, DangerousMIDlet.getHighscore1());
        assertEquals("e", DangerousMIDlet.getHighscoreName1().trim());
    }
}
